// Stand-in for the Umeng share SDK (com.umeng.socialize), which the registry doesn't serve.
// Here: the share targets the app offers on its share boards.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, QQ, WEIXIN, WEIXIN_CIRCLE
}
