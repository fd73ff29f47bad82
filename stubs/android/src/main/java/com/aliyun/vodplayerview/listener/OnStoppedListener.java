// Stand-in for the Aliyun player-view module's OnStoppedListener: told when the player view stops playing.
package com.aliyun.vodplayerview.listener;

public interface OnStoppedListener {
    void onStop();
}
