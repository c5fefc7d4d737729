// Stand-in for the Umeng share SDK (com.umeng.socialize), which the registry doesn't serve.
// Here: called when an entry of an open share board is clicked (media is null for a custom button).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media);
}
