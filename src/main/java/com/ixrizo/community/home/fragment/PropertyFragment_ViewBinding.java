/*
 * Looks up the views PropertyFragment uses in the inflated layout by id, stores them in the
 * fragment's fields, and clears those fields again on unbind. The constructor does every lookup,
 * so the fragment's view tree must already exist when it runs. unbind nulls each field and may run
 * only once.
 */
package com.ixrizo.community.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrizo.community.R;
import com.ixrizo.community.common.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of PropertyFragment.
 */
public class PropertyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PropertyFragment target;

  @UiThread
  public PropertyFragment_ViewBinding(PropertyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error, so a layout mismatch fails here instead
    // of later inside the fragment.
    target.slsRefresh = Utils.findRequiredViewAsType(source, R.id.sls_refresh, "field 'slsRefresh'", SmartRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'xBanner'", XBanner.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NoScrollListView.class);
    target.rlZhuFang = Utils.findRequiredViewAsType(source, R.id.rl_zhufang, "field 'rlZhuFang'", RelativeLayout.class);
    target.rlMaiFang = Utils.findRequiredViewAsType(source, R.id.rl_maifang, "field 'rlMaiFang'", RelativeLayout.class);
    // Field llCall is filled from id btn_call, so renaming either side must keep this pairing.
    target.llCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'llCall'", LinearLayout.class);
    // These fields are typed TextView although their names begin with iv, so the layout items must
    // be a TextView or a subclass.
    target.ivBaoxiu = Utils.findRequiredViewAsType(source, R.id.iv_baoxiu, "field 'ivBaoxiu'", TextView.class);
    target.ivJf = Utils.findRequiredViewAsType(source, R.id.iv_jf, "field 'ivJf'", TextView.class);
    target.ivPaotui = Utils.findRequiredViewAsType(source, R.id.iv_paotui, "field 'ivPaotui'", TextView.class);
    target.ivTuoguan = Utils.findRequiredViewAsType(source, R.id.iv_tuoguan, "field 'ivTuoguan'", TextView.class);
    target.ivYjfk = Utils.findRequiredViewAsType(source, R.id.iv_yjfk, "field 'ivYjfk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; fragment code
    // running after unbind sees null here.
    target.slsRefresh = null;
    target.xBanner = null;
    target.tvCommunity = null;
    target.sv = null;
    target.rlZhuFang = null;
    target.rlMaiFang = null;
    target.llCall = null;
    target.ivBaoxiu = null;
    target.ivJf = null;
    target.ivPaotui = null;
    target.ivTuoguan = null;
    target.ivYjfk = null;
  }
}
