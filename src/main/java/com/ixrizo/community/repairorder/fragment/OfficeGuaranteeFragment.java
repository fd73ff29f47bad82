/*
 * Shows a form for reporting an office or public-area problem. Six check boxes act as a
 * single-choice type picker, a text field holds the description, and a photo grid collects images
 * from the picture selector library. Picked images come back through onActivityResult into
 * selectList, which the grid adapter displays and the picker preselects on its next launch. The
 * commit button checks the description, the type and the image list in that order before handing
 * them to the presenter. When the presenter reports success through repairCommitSuc, the picker
 * cache is cleared and a dialog is shown whose close icon ends the screen.
 */
package com.ixrizo.community.repairorder.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.repairorder.adapter.FullyGridLayoutManager;
import com.ixrizo.community.repairorder.adapter.GridImageAdapter;
import com.ixrizo.community.repairorder.presenter.impl.RepairHomeOrOfficePresenterImpl;
import com.ixrizo.community.repairorder.view.RepairHomeOrOfficeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

import java.util.ArrayList;
import java.util.List;

public class OfficeGuaranteeFragment extends LeKaFragment<RepairHomeOrOfficeView, RepairHomeOrOfficePresenterImpl> implements RepairHomeOrOfficeView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.cb_first)
    CheckBox cbFirst;
    @BindView(R.id.cb_second)
    CheckBox cbSecond;
    @BindView(R.id.cb_third)
    CheckBox cbThird;
    @BindView(R.id.cb_four)
    CheckBox cbFour;
    @BindView(R.id.cb_five)
    CheckBox cbFive;
    @BindView(R.id.cb_six)
    CheckBox cbSix;
    @BindView(R.id.ed_content_detail)
    EditText edContentDetail;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_office_time)
    TextView tvOfficeTime;
    /**
     * Type code sent on commit. It is null until a box is checked, is set by switchChoice, and
     * goes back to null when every box is cleared.
     */
    private String checkType;
    /**
     * Set true when any box becomes checked; set back to false once no box is checked.
     */
    private boolean isCheced;
    private GridImageAdapter adapter;
    /**
     * Upper bound on picked images, given to both the picker and the grid adapter.
     */
    private int maxSelectNum = 9;
    /**
     * Images currently picked. They are shown by the grid, preselected in the picker and sent with
     * the commit; the list is empty until the first pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId = R.style.picture_default_style;
    /**
     * Boxes in the order they are added in init; a box's index here is what switchChoice maps to a
     * type code.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the multi-select image gallery with the camera allowed and compression on,
            // preselecting selectList. The result returns to onActivityResult under
            // CHOOSE_REQUEST.
            PictureSelector.create(OfficeGuaranteeFragment.this)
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
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_office_report;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void init() {
        super.init();
        // The fragment handles every box's change itself, which is how onCheckedChanged can
        // uncheck the others.
        cbFirst.setOnCheckedChangeListener(this);
        cbSecond.setOnCheckedChangeListener(this);
        cbThird.setOnCheckedChangeListener(this);
        cbFour.setOnCheckedChangeListener(this);
        cbFive.setOnCheckedChangeListener(this);
        cbSix.setOnCheckedChangeListener(this);
        // Insertion order fixes the index-to-type mapping in switchChoice: cbFirst is index 0 and
        // "PUBLIC", cbSix is index 5 and "OTHER".
        checkBoxList.add(cbFirst);
        checkBoxList.add(cbSecond);
        checkBoxList.add(cbThird);
        checkBoxList.add(cbFour);
        checkBoxList.add(cbFive);
        checkBoxList.add(cbSix);
        // Four-column grid for the photo thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
        rvPhoto.setLayoutManager(manager);
        adapter = new GridImageAdapter(activity, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvPhoto.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // Tapping a thumbnail opens the library's full-screen preview at that position, but
            // only when pictureToVideo returns 1 for the item's type. The size check keeps get
            // from running on an empty list.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                if (mediaType == 1) {
                    PictureSelector.create(this).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }

        });
        //绑定时间
        tvOfficeTime.setText(String.format(getResources().getString(R.string.guarantee_time,LekaUtils.getInstance().CURR_USER.getWorkTime())));

    }

    @Override
    protected void createPresenter() {
        presenter = new RepairHomeOrOfficePresenterImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves selectList and the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // selectList was just reassigned, so the adapter is given the new list before
                    // it redraws.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick(R.id.tv_commit)
    public void onClick() {
        // Checks run in a fixed order and stop at the first failure: an empty description first,
        // then a missing type, then no images. For example, with text typed and a box checked but
        // no photo, only the third toast is shown and nothing is sent.
        String trim = edContentDetail.getText().toString().trim();
        if (StringUtil.isEmpty(trim)) {
            toast("请描述您的问题详情");
        } else {
            if (!isCheced) {
                toast("请选择问题类型");
            } else {
                if (selectList.size() > 0) {
                    // isCheced is set true only together with switchChoice at an index from 0 to
                    // 5, so checkType is non-null here.
                    presenter.getCommitData("PUBLIC", String.valueOf(checkType), trim, null, null, null, null, null, selectList);
                } else {
                    toast("请选择描述问题图片");
                }
            }
        }
    }
    /**
     * Builds a notice dialog from the baoxiu_dialog layout. Its close icon both dismisses the
     * dialog and calls baseFinish.
     */
    private void commitSucessfullDialog() {
        CommonNoticeDialog dialog = new CommonNoticeDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.baoxiu_dialog, null);
        dialog.setContentView(view);
        ImageView ivGongDanClose = (ImageView) view.findViewById(R.id.iv_gongdan_close);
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
        // Clears the picture library's cache directory once the commit has succeeded, then shows
        // the dialog.
        PictureFileUtils.deleteCacheDirFile(activity);
        commitSucessfullDialog();
    }

    /**
     * Enforces single choice. A callback with b false clears the type only when no box is left
     * checked. Re-checking the tapped box does not call back again, because setChecked only
     * notifies on a change.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Example: tapping cbThird while cbFirst is checked. At i = 0, cbFirst.setChecked(false)
        // fires a nested call with b false; that call finds cbThird checked and changes nothing.
        // At i = 2 the match sets isCheced, and switchChoice(2) gives "ORDER".
        if (b) {
            for (int i = 0; i < checkBoxList.size(); i++) {
                if (checkBoxList.get(i).equals(compoundButton)) {
                    isCheced = true;
                    checkBoxList.get(i).setChecked(isCheced);
                    switchChoice(i);
                } else {
                    checkBoxList.get(i).setChecked(false);
                }
            }
        } else {
            // Reached both when the user unchecks a box and when the loop above unchecks another
            // one. Only the first case can leave every box empty and clear the type.
            boolean anyChecked = false;
            for (CheckBox checkBox : checkBoxList) {
                if (checkBox.isChecked()) {
                    anyChecked = true;
                }
            }
            if (!anyChecked) {
                isCheced = false;
                checkType = null;
            }
        }

    }

    /**
     * Maps a checkBoxList index to its type code; any index outside 0 to 5 leaves checkType
     * unchanged.
     */
    public void switchChoice(int checkIndex) {
        switch (checkIndex) {
            case 0:
                checkType = "PUBLIC";
                break;
            case 1:
                checkType = "GREEN";
                break;
            case 2:
                checkType = "ORDER";
                break;
            case 3:
                checkType = "FACILITIES";
                break;
            case 4:
                checkType = "MOSQUITO";
                break;
            case 5:
                checkType = "OTHER";
                break;
            default:
        }
    }
}
