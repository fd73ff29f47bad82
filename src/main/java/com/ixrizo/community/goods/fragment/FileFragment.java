/*
 * Collects a file-custody request: a file name, a start and end time, a contact name and phone,
 * and up to three photos. init relabels the shared layout's captions and hints for a file and then
 * sets up the two date pickers and the photo grid. Tapping the add tile opens the gallery under
 * request code 188, and onActivityResult swaps the returned selection into the grid. The submit
 * tap checks the fields in a fixed order and hands everything to the presenter with type "FILE".
 * Its goodsTuoguanCommit callback clears the picker cache and closes the screen.
 */
package com.ixrizo.community.goods.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.goods.adapter.GridTuoGuanImageAdapter;
import com.ixrizo.community.goods.presenter.impl.GoodsDepositPresenterImpl;
import com.ixrizo.community.goods.view.GoodsDepositView;
import com.ixrizo.community.repairorder.adapter.FullyGridLayoutManager;
import com.ixrizo.community.util.ChoiceDialogUtil;
import com.ixrizo.community.util.CustomClickUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FileFragment extends LeKaFragment<GoodsDepositView, GoodsDepositPresenterImpl> implements GoodsDepositView {


    @BindView(R.id.ed_contract_phone_name)
    EditText edContractPhoneName;
    @BindView(R.id.ed_tv_contact_name)
    EditText edTvContactName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ed_other_goods_name)
    EditText edOtherGoodsName;
    @BindView(R.id.tv_submit_deposit)
    TextView tvSubmitDeposit;
    @BindView(R.id.tv_goods_star_time)
    TextView tvGoodsStarTime;
    @BindView(R.id.tv_goods_end_time)
    TextView tvGoodsEndTime;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_other_goods)
    TextView tvOtherGoods;
    @BindView(R.id.rv_photo_goods)
    RecyclerView rvPhotoGoods;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    /**
     * One picker per time field, each built by ChoiceDialogUtil for the TextView it is tied to;
     * onClick only calls show() on them.
     */
    private TimePickerView pvStartTime, pvEndTime;

    private GridTuoGuanImageAdapter adapter;
    /**
     * The same limit goes to the adapter and to the gallery's maxSelectNum, so the grid and the
     * selector agree on three photos.
     */
    private int maxSelectNum = 3;
    /**
     * Holds the current photo selection and is shared by the adapter, the preview, the gallery
     * seed and the submit call; onActivityResult replaces it with a new list object rather than
     * changing it in place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Style used both for the gallery (theme) and for the full-screen preview (themeStyle).
     */
    private int themeId = R.style.picture_default_style;


    @Override
    protected int attachLayoutRes() {

        // Reuses the layout that KeyFragment also inflates; the labels that make it a file form
        // are set in init.
        return R.layout.fragment_key;
    }

    @Override
    protected void init() {
        super.init();
        // Captions and hints come from code rather than the layout, because the layout is shared
        // with the key/goods form.
        tvOtherGoods.setText("文件");
        tvGoodsStarTime.setText("托管开始时间");
        tvGoodsEndTime.setText("托管结束时间");
        tvContact.setText("联系人");
        tvContactPhone.setText("联系方式");
        edOtherGoodsName.setHint("请输入文件名称");
        tvStartTime.setHint("请选择开始时间");
        tvEndTime.setHint("请选择结束时间");
        edTvContactName.setHint("请输入联系人");
        edContractPhoneName.setHint("请输入联系方式");
        // initData builds these pickers again, so the fields end up holding the second pair.
        pvStartTime = new ChoiceDialogUtil().setCalenderDialog(getActivity(), tvStartTime);
        pvEndTime = new ChoiceDialogUtil().setCalenderDialog(getActivity(), tvEndTime);
        initData();
    }


    private void initData() {
        pvStartTime = new ChoiceDialogUtil().setCalenderDialog(getActivity(), tvStartTime);
        pvEndTime = new ChoiceDialogUtil().setCalenderDialog(getActivity(), tvEndTime);
        // Three columns, so the three allowed photos fit on one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        rvPhotoGoods.setLayoutManager(manager);
        adapter = new GridTuoGuanImageAdapter(activity, onAddPicClickListener);
        // The adapter receives the current list object; after a new selection comes back, setList
        // must be called again, because selectList then points at a different list.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvPhotoGoods.setAdapter(adapter);

        // Tapping a thumbnail opens the library's external preview at that index over the whole
        // selection; the size check keeps get(position) from running on an empty list.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                // 1 is PictureSelector's image type code, so only image entries get a preview.
                if (mediaType == 1) {
                    PictureSelector.create(activity).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
    }

    private GridTuoGuanImageAdapter.onAddPicClickListener onAddPicClickListener = new GridTuoGuanImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Multi-select of images only, 1 to 3 of them, with the camera offered and compression
            // on. It is seeded with selectList so earlier picks show up as already chosen. The
            // request code 188 must match the check in onActivityResult.
            PictureSelector.create(FileFragment.this)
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
        // Cancelled results and other request codes leave the current selection untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Because the gallery was seeded with the old selection, the result is the full new
            // selection, so it replaces the list instead of being added to it.
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.tv_end_time, R.id.tv_start_time, R.id.tv_submit_deposit})
    public void onClick(View view) {
        // A tap that CustomClickUtil reports as a fast click is dropped before any picker opens or
        // any submit starts.
        if (CustomClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_end_time:
                pvEndTime.show();
                break;
            case R.id.tv_start_time:
                pvStartTime.show();
                break;
            case R.id.tv_submit_deposit:
                // Each value is trimmed, so a field holding only spaces counts as empty.
                String goodName = edOtherGoodsName.getText().toString().trim();
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                String contractName = edTvContactName.getText().toString().trim();
                String contractPhoneName = edContractPhoneName.getText().toString().trim();
                // The checks stop at the first failure with a single toast. For example, a name is
                // given but no start time: only "请选择开始时间" appears and nothing is sent.
                if (StringUtil.isEmpty(goodName)) {
                    toast("文件名不能为空");
                    return;
                }
                if (StringUtil.isEmpty(startTime)) {
                    toast("请选择开始时间");
                    return;
                }
                if (StringUtil.isEmpty(endTime)) {
                    toast("请选择结束时间");
                    return;
                }
                if (StringUtil.isEmpty(contractName)) {
                    toast("联系人不能为空");
                    return;
                }
                if (StringUtil.isEmpty(contractPhoneName)) {
                    toast("联系方式不能为空");
                    return;
                }
                // Photos are checked last, so a form with every text field filled but no images
                // still gets the "请选择上传图片" prompt and is not submitted.
                if (selectList.size() >0) {
                    presenter.getCommitTuoGuanData("FILE",goodName,startTime,endTime,contractName,contractPhoneName,selectList);
                } else {
                    toast("请选择上传图片");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigns the presenter field used by the submit branch; it is set after the superclass
        // step.
        presenter = new GoodsDepositPresenterImpl();
    }

    @Override
    public void goodsTuoguanCommit(String result) {
        // Clears the picture library's cache directory, where the compressed copies of the chosen
        // images are kept, before the host screen is finished.
        PictureFileUtils.deleteCacheDirFile(getActivity());
        baseFinish();
    }
}
