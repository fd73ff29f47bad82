/*
 * Inflates its layout into itself and starts hidden. show picks an icon and default text from the
 * page constant, stores the listener, makes the layout visible and raises it above its siblings. A
 * retry click hides the page before calling the listener, so the listener may call show again
 * without its result being undone.
 */
package com.jalsarex.rootlibs.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.R;

/**
 * A full page laid over a screen's content: empty, network error or server error, with a retry
 * button when a listener is given. It swallows touches so the content below cannot be used.
 */
public class ThrowLayout extends FrameLayout {
    /**
     * Any other value, including 0, shows the empty page.
     */
    public static final int PAGE_EMPTY = 1;
    public static final int PAGE_NET_ERROR = 2;
    public static final int PAGE_SYS_ERROR = 3;

    public interface OnRetryListener {
        void onRetry();
    }

    private final ImageView iconIv;
    private final TextView msgTv;
    private final Button retryBtn;
    private OnRetryListener retryListener;

    public ThrowLayout(Context context) {
        this(context, null);
    }

    public ThrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rl_throw_layout, this, true);
        iconIv = findViewById(R.id.rl_throw_icon);
        msgTv = findViewById(R.id.rl_throw_msg);
        retryBtn = findViewById(R.id.rl_throw_retry);
        retryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is copied first because hide clears the field.
                OnRetryListener listener = retryListener;
                hide();
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
        // A clickable layout consumes touches, so views underneath get none.
        setClickable(true);
        setVisibility(GONE);
    }

    /** Shows a page; msg replaces the page's default text when not empty. */
    public void show(int page, String msg, OnRetryListener listener) {
        int icon;
        int text;
        // A non-empty msg overrides the text chosen here; the icon always follows the page.
        if (page == PAGE_NET_ERROR) {
            icon = R.drawable.rl_throw_net_error;
            text = R.string.rl_throw_net_error;
        } else if (page == PAGE_SYS_ERROR) {
            icon = R.drawable.rl_throw_sys_error;
            text = R.string.rl_throw_sys_error;
        } else {
            icon = R.drawable.rl_throw_empty;
            text = R.string.rl_throw_empty;
        }
        iconIv.setImageResource(icon);
        if (msg == null || msg.length() == 0) {
            msgTv.setText(text);
        } else {
            msgTv.setText(msg);
        }
        retryListener = listener;
        // Without a listener the retry button is hidden, so nothing can call onRetry.
        retryBtn.setVisibility(listener == null ? GONE : VISIBLE);
        setVisibility(VISIBLE);
        // bringToFront moves this view to the top of its parent's drawing order.
        bringToFront();
    }

    public void hide() {
        // Clearing the listener stops a later click from calling an earlier page's callback.
        retryListener = null;
        setVisibility(GONE);
    }
}
