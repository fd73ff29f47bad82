// Stand-in for the Aliyun player-view module's ControlView: the listener types of the control bar that AliyunVodPlayerView draws.
package com.aliyun.vodplayerview.view.control;

public class ControlView {

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    public interface GetDurationListener {
        void getDuration(String duration);
    }
}
