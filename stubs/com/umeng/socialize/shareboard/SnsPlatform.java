// Stand-in for the Umeng share SDK (com.umeng.socialize), which the registry doesn't serve.
// Here: one entry of a share board: a platform, or a custom button added with addButton.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mKeyword;
    /** Null for a custom button. */
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mPlatform = platform;
    }
}
