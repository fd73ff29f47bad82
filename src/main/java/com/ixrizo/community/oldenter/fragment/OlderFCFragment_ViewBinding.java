/*
 * Binds the player, share input and action views of an OlderFCFragment from a root view and routes
 * clicks on tv_favorite, tv_comments, the avatar and img_share to its onClick(View). The
 * tv_favorite view is stored in the fragment field tvPraise, while this class keeps it as
 * tvFavoriteView for unbind(). unbind() nulls five fields, detaches four listeners, and throws if
 * called again.
 */
package com.ixrizo.community.oldenter.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.oldenter.view.AliyunVodListPlayerView;

/**
 * Binds the views of OlderFCFragment and routes its clicks.
 */
public class OlderFCFragment_ViewBinding implements Unbinder {
  private OlderFCFragment target;

  private View tvFavoriteView;
  private View tvCommentsView;
  private View imgAvatarView;
  private View imgShareView;

  @UiThread
  public OlderFCFragment_ViewBinding(final OlderFCFragment target, View source) {
    this.target = target;

    View view;
    // The layout must hold an AliyunVodListPlayerView at ali_video. A view of any other class
    // makes this lookup throw IllegalStateException.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.ali_video, "field 'playerView'", AliyunVodListPlayerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ed_share, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_favorite, "field 'tvPraise' and method 'onClick'");
    target.tvPraise = Utils.castView(view, R.id.tv_favorite, "field 'tvPraise'", TextView.class);
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tvComments' and method 'onClick'");
    target.tvComments = Utils.castView(view, R.id.tv_comments, "field 'tvComments'", TextView.class);
    tvCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_share has no field on the fragment, and the reference kept here exists only so that
    // unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OlderFCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // playerView is only dropped here, not stopped or paused, so any playback handling is left to
    // the fragment.
    target.playerView = null;
    target.mEditText = null;
    target.tvPraise = null;
    target.tvComments = null;
    target.imgAvatar = null;

    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
    tvCommentsView.setOnClickListener(null);
    tvCommentsView = null;
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
