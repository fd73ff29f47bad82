/*
 * Wraps a single platform VideoView that fills the frame and plays one URI at a time, taken from
 * the UrlSource passed in. autoPlay is read when a source is set and loop when the media is
 * prepared, so both setters must run before setLocalSource to affect that video. onStop pauses
 * only a playing video, and onResume restarts only when a non-empty URI is held.
 */
package com.ixrizo.community.oldenter.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

/**
 * The one-at-a-time video player of OlderFCFragment, on the platform VideoView. Playing caches and
 * themes are not kept.
 */
public class AliyunVodListPlayerView extends FrameLayout {

    private final VideoView videoView;
    private String uri;
    private boolean autoPlay;
    private boolean loop;

    public AliyunVodListPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is applied once per prepared media, so changing loop after this point
                // affects only the next source.
                mp.setLooping(loop);
            }
        });
    }

    /**
     * Stops the current video and forgets its source.
     */
    public void reset() {
        videoView.stopPlayback();
        uri = null;
    }

    public void setLocalSource(UrlSource source) {
        // A null or empty source clears uri and returns without calling stopPlayback. The old
        // video stays in the VideoView, but start() and onResume() no longer play it.
        uri = source == null ? null : source.getUri();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        videoView.setVideoURI(Uri.parse(uri));
        if (autoPlay) {
            videoView.start();
        }
    }

    public void start() {
        if (!TextUtils.isEmpty(uri)) {
            videoView.start();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setTheme(AliyunVodPlayerView.Theme theme) {
    }

    public void onStop() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void onResume() {
        start();
    }
}
