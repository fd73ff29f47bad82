/*
 * Lets the owner write a complaint with a title, body and photos and submit it through the
 * presenter. The photo grid and the picker share the pics list: onUpload opens the gallery with
 * the current selection, onActivityResult replaces pics with the result and refreshes the grid,
 * and the commit click validates the fields before handing pics to the presenter. When
 * payComplaintData reports success, the picker's image cache is cleared and the screen closes.
 */
package com.ixrizo.community.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.NoScrollGridView;
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.owner.presenter.impl.OwnerComplaintPresenterImpl;
import com.ixrizo.community.owner.view.OwnerComplaintView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OwnerComplaintActivity extends LeKaActivity<OwnerComplaintView, OwnerComplaintPresenterImpl> implements OwnerComplaintView, GridAdapter.UpdateListener {
    GridAdapter adapter;
    @BindView(R.id.gv_pic)
    NoScrollGridView rvPhoto;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.ed_content_detail)
    EditText edContentDetail;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private int maxSelectNum = 9;
    private int themeId = R.style.picture_default_style;
    /**
     * Shared with the grid adapter, so it is changed in place rather than reassigned; a new list
     * here would leave the grid showing the old one.
     */
    List<LocalMedia> pics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("意见");
        initGoBack();
        tvTip.setText(R.string.tousu_tip);
        // The adapter holds this same pics instance and is given a limit of 9, matching
        // maxSelectNum.
        adapter = new GridAdapter(pics, this, true, this, 9);
        rvPhoto.setAdapter(adapter);
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerComplaintPresenterImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the current photos as
        // they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> moduleImg = PictureSelector.obtainMultipleResult(data);
                    // Clearing first makes pics equal to exactly the returned selection instead of
                    // adding to what was there.
                    pics.clear();
                    pics.addAll(moduleImg);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_owner_complaint;
    }


    @OnClick({R.id.iv_common_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_commit:
                // Checks run in order content, title, photos, and the first failure shows its
                // toast and returns without submitting; the content is trimmed, but the title is
                // not trimmed before being checked or sent.
                String content = edContentDetail.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    toast("请输入投诉内容");
                    return;
                }
                if (StringUtil.isEmpty(edName.getText().toString())) {
                    toast("请输入标题");
                    return;
                }
                // At least one photo is required, so an empty selection never reaches the
                // presenter.
                if (pics.size() <= 0) {
                    toast("请选择投诉照片");
                    return;
                }
                presenter.getOwnerComplaintDate(edName.getText().toString(), content, pics);
                break;
        }
    }


    @Override
    public void payComplaintData(String result) {
        // Clears the picker's image cache once the complaint has been accepted, then closes the
        // screen.
        PictureFileUtils.deleteCacheDirFile(activity, PictureMimeType.ofImage());
        toast("提交成功");
        baseFinish();
    }

    @Override
    public void onUpload() {
        // maxSelectNum caps the selection at 9, and selectionMedia(pics) opens the gallery with
        // the current photos already selected; the result comes back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 仅图片
                .theme(R.style.picture_default_style)// 主题样式设置
                .imageSpanCount(4)// 每行显示个数
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .maxSelectNum(maxSelectNum)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩
                .selectionMedia(pics)// 传入已选图片
                .synOrAsy(true)// 同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .glideOverride(160, 160)// glide 加载宽高
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onDelete() {

    }
}
