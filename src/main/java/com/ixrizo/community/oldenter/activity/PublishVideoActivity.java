/*
 * Lets the user pick one video from the gallery or camera, preview it, give it a title and choose
 * a type, then hands all three to the presenter for upload. onCreate asks the presenter for the
 * video types, and getVideoTypes fills the spinner with their names when they arrive. The chosen
 * path lives in file, which onActivityResult sets and the clear button resets; the commit button
 * checks title, file and type before calling presenter.updateVideo.
 */
package com.ixrizo.community.oldenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.oldenter.IOlderView;
import com.ixrizo.community.oldenter.OlderImpl;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PublishVideoActivity extends LeKaActivity<IOlderView, OlderImpl> implements IOlderView {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.sp)
    Spinner spinner;

    @BindView(R.id.item_title)
    CommonEditTextItem itemTitle;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_video_publish;
    }
    ArrayAdapter<String> adapter;
    String[] arr;
    @BindView(R.id.item_nickname)
    CommonEditTextItem itemNickName;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // The types arrive later through getVideoTypes; until then the spinner is empty and commit
        // is refused.
        presenter.getVideoType();
        tvTitle.setText("我的风采-发布");
        LoginBean currentLoginUser = UserManager.sharedInstance().getCurrentLoginUser(this);
        // Prefills the nickname field with the logged-in user's name, so a user must be logged in
        // when this screen opens.
        itemNickName.editText.setText(currentLoginUser.getUsername());
    }

    @OnClick({R.id.rl, R.id.btn_commit, R.id.img_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code CHOOSE_REQUEST must match the check in onActivityResult. SINGLE mode returns at
            // most one item.
            case R.id.rl:
                //选择视频
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(4)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(false)
                        .compress(true)
                        .synOrAsy(true)
                        .sizeMultiplier(0.5f)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_commit:

                // Checks run in the order title, video, type; the first missing one shows a toast
                // and returns without calling the presenter.
                String strTitle = itemTitle.editText.getText().toString();
                if (TextUtils.isEmpty(strTitle)) {
                    toast("请输入视频名称");
                    return;
                }
                // TextUtils.isEmpty treats a null path, as before any pick or after clearing, the
                // same as an empty one.
                if (TextUtils.isEmpty(file)) {
                    toast("请上传视频");
                    return;
                }
                Object type = spinner.getSelectedItem();
                if (type == null) {
                    toast("请选择视频类型");
                    return;
                }
                // The type is sent by its name, since the spinner holds the names built in
                // getVideoTypes.
                presenter.updateVideo(strTitle, type.toString(), file);
                break;
            case R.id.img_clear:
                // Clearing file makes commit fail the video check until another video is picked;
                // resource 0 removes the preview image.
                file=null;
                imgBg.setImageResource(0);
                imgClear.setVisibility(View.GONE);
                break;
        }
    }

    String file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's code CHOOSE_REQUEST and ignores results that carry no data.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // In SINGLE mode the first item is the chosen video; its local path is kept for upload
            // and shown as a preview.
            file = localMedia.get(0).getPath();
            Glide.with(this).load(file).into(imgBg);
            imgClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void createPresenter() {
        // presenter is assigned after the superclass call, so later presenter calls in this
        // activity go to this OlderImpl.
        super.createPresenter();
        presenter = new OlderImpl();
    }


    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void getVideoTypes(List<VideoTypeBean> list) {
        // Example: types named A and B give arr [A, B], so spinner position i shows list item i;
        // an empty list leaves the spinner with no selection and commit is refused.
        arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getName();
        }
        adapter = new ArrayAdapter<String>(this,
                R.layout.support_simple_spinner_dropdown_item, arr);
        spinner.setAdapter(adapter);
    }

    @Override
    public void getVideos(List<VideoBean> videoBeans) {

    }

    @Override
    public void getVideoHostInfo(VideoHostInfo info) {

    }

    @Override
    public void getComments(List<VideoCommentBean> list) {

    }

    @Override
    public void refreshStatus(int type) {

    }
}
