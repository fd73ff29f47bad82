/*
 * Collects a home repair request: photos in a four-column grid filled from an image picker, a
 * problem description, two contacts with phone numbers, and an appointment time taken from a date
 * picker. Picked photos come back through onActivityResult under request code 188. They replace
 * selectList, which the grid, the preview and the submit all read. Submit checks the fields in a
 * fixed order, stops at the first empty one with a toast, and otherwise hands everything to the
 * presenter as type "HOME". When the presenter reports success, the picker cache is cleared and a
 * dialog opens whose close icon also calls baseFinish.
 */
package com.ixrizo.community.repairorder.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.repairorder.adapter.FullyGridLayoutManager;
import com.ixrizo.community.repairorder.adapter.GridImageAdapter;
import com.ixrizo.community.repairorder.presenter.impl.RepairHomeOrOfficePresenterImpl;
import com.ixrizo.community.repairorder.view.RepairHomeOrOfficeView;
import com.ixrizo.community.util.ChoiceDialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeGuaranteeFragment extends LeKaFragment<RepairHomeOrOfficeView, RepairHomeOrOfficePresenterImpl> implements RepairHomeOrOfficeView {
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.ed_content_detail)
    EditText edContentDetail;
    @BindView(R.id.ed_first_name)
    EditText edFirstName;
    @BindView(R.id.ed_first_phone_number)
    EditText edFirstPhoneNumber;
    @BindView(R.id.ed_second_name)
    EditText edSecondName;
    @BindView(R.id.ed_second_phone_number)
    EditText edSecondPhoneNumber;
    @BindView(R.id.tv_appontment_time)
    TextView tvAppontmentTime;
    @BindView(R.id.tv_guarantee_time)
    TextView tvGuaranteeTime;
    private GridImageAdapter adapter;
    /**
     * One cap of 9 serves both the grid adapter and the picker, so the two agree on how many
     * photos may be chosen.
     */
    private int maxSelectNum = 9;
    /**
     * This list is replaced rather than changed when a pick result arrives, so the adapter has to
     * be given the new instance each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same style is used for the gallery picker and for the full-screen preview.
     */
    private int themeId = R.style.picture_default_style;
    private TimePickerView pvTime;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_repair;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void init() {
        super.init();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);
        adapter = new GridImageAdapter(activity, onAddPicClickListener);
        // Until the first pick result arrives, the adapter and the fragment share this same empty
        // list instance.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // position indexes selectList. The empty-list guard stops a tap from reaching get()
            // when there are no photos.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                // Only media type code 1 opens the preview; any other code makes the tap do
                // nothing.
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(HomeGuaranteeFragment.this).themeStyle(themeId).openExternalPreview(position, selectList);

                        break;
                }
            }
        });
        // The date picker is built once here and is tied to tvAppontmentTime. Submit reads that
        // text view, so a time counts as chosen once the view holds non-empty text.
        pvTime = new ChoiceDialogUtil().setCalenderDialog(getActivity(), tvAppontmentTime);
        // Fills the guarantee-period text from the current user's work time.
        tvGuaranteeTime.setText(String.format(getResources().getString(R.string.guarantee_time,
                LekaUtils.getInstance().CURR_USER.getWorkTime())));
    }

    @Override
    protected void createPresenter() {
        presenter = new RepairHomeOrOfficePresenterImpl();
    }

    /**
     * A field initializer runs at construction, so this listener already exists when init hands it
     * to the grid adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens an image-only picker allowing 1 to maxSelectNum photos, with the camera
            // available and compression on. The current selectList is passed in so earlier picks
            // show as already chosen. The result comes back under code 188, which onActivityResult
            // matches.
            PictureSelector.create(HomeGuaranteeFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeId)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(false)
                    .compress(true)
                    .synOrAsy(true)
                    .sizeMultiplier(0.5f)
                    .glideOverride(160, 160)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(188);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the earlier selection stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The returned list replaces the whole selection, so photos deselected in the
                    // picker drop out of the grid.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_appontment_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // All values are trimmed before the checks, so surrounding spaces are not sent.
                String desc = edContentDetail.getText().toString().trim();
                String onePeople = edFirstName.getText().toString().trim();
                String oneTelephone = edFirstPhoneNumber.getText().toString().trim();
                String twoPeople = edSecondName.getText().toString().trim();
                String twoTelephone = edSecondPhoneNumber.getText().toString().trim();
                String time = tvAppontmentTime.getText().toString().trim();
                // The checks run in this order: description, first contact's name, first contact's
                // phone, second contact's name, second contact's phone, time, then photos. Only
                // the first gap is reported. Each field is checked only for emptiness.
                if (StringUtil.isEmpty(desc)) {
                    toast("请描述您的问题详情");
                    return;
                }
                if (StringUtil.isEmpty(onePeople)) {
                    toast("请输入第一联系人姓名");
                    return;
                }
                if (StringUtil.isEmpty(oneTelephone)) {
                    toast("请输入第一联系人电话");
                    return;
                }
                if (StringUtil.isEmpty(twoPeople)) {
                    toast("请输入第二联系人姓名");
                    return;
                }
                if (StringUtil.isEmpty(twoTelephone)) {
                    toast("请输入第二联系人电话");
                    return;
                }
                if (StringUtil.isEmpty(time)) {
                    toast("请选择第预约维护时间");
                    return;
                }
                if (selectList.size() <= 0) {
                    toast("请选择物品照片");
                    return;
                }

                // Only input that passes every check reaches the presenter, which answers through
                // repairCommitSuc.
                presenter.getCommitData("HOME", "", desc, onePeople, oneTelephone, twoPeople, twoTelephone, time, selectList);
                break;
            case R.id.tv_appontment_time:
                pvTime.show();
                break;
        }
    }

    /**
     * Shows the success dialog. Closing it both dismisses the dialog and calls baseFinish, so the
     * user leaves this form only after acknowledging the result.
     */
    private void commitSucessfullDialog() {
        CommonNoticeDialog dialog = new CommonNoticeDialog(activity);
        View identity = LayoutInflater.from(activity).inflate(R.layout.baoxiu_dialog, null);
        dialog.setContentView(identity);
        ImageView ivGongDanClose = (ImageView) identity.findViewById(R.id.iv_gongdan_close);
        ivGongDanClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                baseFinish();
            }
        });
        dialog.show();
    }

    @Override
    public void repairCommitSuc(String suf) {
        // The picker's cache files are deleted only after a successful submit, once the photos are
        // no longer needed.
        PictureFileUtils.deleteCacheDirFile(activity);
        commitSucessfullDialog();
    }
}
