// Stand-in for the Aliyun player-view module's ViewAction: the hide type the app sets (stored by AliyunVodPlayerView).
package com.aliyun.vodplayerview.view.interfaces;

public interface ViewAction {

    enum HideType { full }
}
