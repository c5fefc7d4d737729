// Stand-in for Tencent LiteAV's SuperPlayer demo module (com.tencent.liteav.demo.superplayer), which the registry doesn't serve.
// Here: what to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public String url;
}
