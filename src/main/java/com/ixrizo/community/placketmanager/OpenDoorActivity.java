/*
 * Screen that shows a door's open code as a QR image. onCreate sets the tip text and calls
 * initData, which styles the two panels and asks the presenter for a code using the door id taken
 * from the launching Intent. The presenter answers through placketManagerCodeSuf, which turns the
 * returned string into a bitmap. Tapping the refresh text repeats the same request, so each answer
 * overwrites the image already shown.
 */
package com.ixrizo.community.placketmanager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.placketmanager.presenter.impl.OpenDoorDetailPresenterImpl;
import com.ixrizo.community.placketmanager.view.OpenDoorDetailView;
import com.ixrizo.community.util.CustomClickUtil;
import com.ixrizo.community.util.QRCodeUtil;
import com.ixrizo.community.util.ShadowUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;

/**
 * Description:This is OpenDoorActivity
 */
public class OpenDoorActivity extends LeKaActivity<OpenDoorDetailView, OpenDoorDetailPresenterImpl>
        implements OpenDoorDetailView {

    @BindView(R.id.iv_common_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_code_image)
    ImageView ivCodeImage;
    @BindView(R.id.tv_refresh_code)
    TextView tv_refresh_code;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_kai_men)
    TextView tvKaiMen;
    @BindView(R.id.tip_content)
    TextView tipContent;

    /**
     * The fields above are bound by id, so each of those ids is expected in this layout.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_open_door;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tip tells the user that the code expires and that tapping refreshes it; it is fixed
        // text and does not come from the presenter.
        tipContent.setText("为保障您的居家安全，二维码会随机生成有效期，如无法使用，请点击图片 刷新。长按保存二维码，可发送给访客使用。");
        initData();
    }

    @Override
    protected void createPresenter() {
        presenter = new OpenDoorDetailPresenterImpl();
    }

    /**
     * Safe to call again: it redraws both shadows and asks for a fresh open code, whose QR bitmap
     * replaces the one shown.
     */
    private void initData() {
        //设置阴影
        ShadowUtil.setShadowBg(activity, activity.getResources()
                        .getColor(R.color.white)
                , activity.getResources().getColor(R.color.me_time_bg)
                , llSpecial);
        ShadowUtil.setShadowBg(activity, activity.getResources()
                        .getColor(R.color.white)
                , activity.getResources().getColor(R.color.me_time_bg)
                , llRefresh);
        // The door's open code is asked for the door id PlacketManagerActivity put; the answer is
        // drawn by placketManagerCodeSuf.
        presenter.placketManagerCodeData(getIntent().getStringExtra(Const.PLACKETMANAGER_DOORID));
    }

    /**
     * When CustomClickUtil.isFastClick reports a fast click, the tap is dropped before any case
     * runs, so quick repeated refresh taps do not each send a request.
     */
    @OnClick({R.id.iv_common_back, R.id.iv_code_image, R.id.tv_refresh_code, R.id.tv_kai_men})
    public void onClick(View view) {
        //快速点击
        if (CustomClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.iv_code_image:
                break;
            case R.id.tv_kai_men:
                break;
            case R.id.tv_refresh_code:
                //刷新二维码
                initData();
                break;
            default:
                break;
        }
    }


    /**
     * The url string is encoded as-is into a QR bitmap sized 129 by 119 dp, converted to pixels
     * for this screen by dp2px, and it replaces whatever image was shown before.
     */
    @Override
    public void placketManagerCodeSuf(String url) {
        Bitmap qrcodeBitmap = QRCodeUtil.createQRImage(url, DisplayUtil.dp2px(this,
                129), DisplayUtil.dp2px(this, 119));
        ivCodeImage.setImageBitmap(qrcodeBitmap);
    }
}
