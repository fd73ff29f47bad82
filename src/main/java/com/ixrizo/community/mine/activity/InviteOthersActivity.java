/*
 * Shows the invite-others page and opens a share sheet for it. onCreate requests the invite data
 * from InviteCodeImpl and colours the title bar. The presenter's getInviteBean callback sets the
 * title, stores the share link and loads the background image with Glide. Tapping the button shows
 * a ShareInviteDialog sliding in from the bottom, holding whatever link is stored at that moment.
 */
package com.ixrizo.community.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.InviteBean;
import com.ixrizo.community.mine.presenter.impl.InviteCodeImpl;
import com.ixrizo.community.mine.view.IInviteView;
import com.ixrizo.community.widget.ShareInviteDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.image.GlideApp;

public class InviteOthersActivity extends LeKaActivity<IInviteView, InviteCodeImpl> implements IInviteView {

    @BindView(R.id.title)
    View title;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    /**
     * This stays null until getInviteBean has run. The dialog receives its value at tap time.
     */
    String shareUrl;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_invite;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new InviteCodeImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack(R.mipmap.back_white_icon);
        presenter.initInvite();
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.btn_red));
    }

    @OnClick(R.id.btn)
    public void onClick() {
        // Dragging is disabled, so the sheet cannot be dismissed by swiping it.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .enableDrag(false)
                .asCustom(new ShareInviteDialog(this, shareUrl)).show();
    }

    @Override
    public void getInviteBean(InviteBean inviteBean) {
        tvTitle.setText(inviteBean.getTitle());
        shareUrl = inviteBean.getShareUrl();
        // The background image address comes from getInviteRebate.
        GlideApp.with(this).load(inviteBean.getInviteRebate()).into(imgBg);
    }
}
