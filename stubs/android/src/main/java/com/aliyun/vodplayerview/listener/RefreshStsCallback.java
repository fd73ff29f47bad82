// Stand-in for the Aliyun player-view module's RefreshStsCallback (STS credentials; no VOD service here).
package com.aliyun.vodplayerview.listener;

import com.aliyun.player.source.VidSts;

public interface RefreshStsCallback {
    VidSts refreshSts(String vid, String quality, String format, String title, boolean encript);
}
