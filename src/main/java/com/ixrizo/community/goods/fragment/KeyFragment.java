/*
 * Collects a goods/key custody request with the same flow as the file form: relabel the shared
 * layout, pick two dates, choose up to three images, then validate and submit. init sets the
 * captions and hints for an item name and then calls initData, which builds both time pickers and
 * the 3-column photo grid. The add tile launches the gallery with request code 188.
 * onActivityResult replaces selectList and rebinds the adapter. A valid submit passes the fields
 * and images to the presenter as type "GOODS", and the presenter's goodsTuoguanCommit callback
 * clears the image cache and finishes the screen.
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

public class KeyFragment extends LeKaFragment<GoodsDepositView, GoodsDepositPresenterImpl>
        implements GoodsDepositView {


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
     * Built in initData, each bound to its own TextView; onClick only shows them.
     */
    private TimePickerView pvStartTime, pvEndTime;
    private GridTuoGuanImageAdapter adapter;
    /**
     * The photo cap, passed to both the adapter and the gallery's maxSelectNum.
     */
    private int maxSelectNum = 3;
    /**
     * The current photo selection, read by the preview, the gallery seed and the submit call;
     * onActivityResult reassigns it to a new list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId = R.style.picture_default_style;


    @Override
    protected int attachLayoutRes() {
        // The same layout as FileFragment; init supplies the goods wording.
        return R.layout.fragment_key;
    }

    @Override
    protected void init() {
        super.init();


        // Captions and hints are set here because the shared layout is not specific to goods.
        tvOtherGoods.setText("物品名称");
        tvGoodsStarTime.setText("托管开始时间");
        tvGoodsEndTime.setText("托管结束时间");
        tvContact.setText("联系人");
        tvContactPhone.setText("联系方式");
        edOtherGoodsName.setHint("请输入物品名称");
        tvStartTime.setHint("请选择开始时间");
        tvEndTime.setHint("请选择结束时间");
        edTvContactName.setHint("请输入联系人");
        edContractPhoneName.setHint("请输入联系方式");


        initData();
    }


    private void initData() {
        // The pickers exist only after initData runs, so onClick relies on init having been called
        // first.
        pvStartTime = new ChoiceDialogUtil().setCalenderDialog(getActivity(), tvStartTime);
        pvEndTime = new ChoiceDialogUtil().setCalenderDialog(getActivity(), tvEndTime);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        rvPhotoGoods.setLayoutManager(manager);
        // The adapter reports taps on its add tile through onAddPicClickListener, which opens the
        // gallery.
        adapter = new GridTuoGuanImageAdapter(activity, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvPhotoGoods.setAdapter(adapter);

        // A thumbnail tap opens the preview at the tapped index over the full list; the size check
        // guards get(position) when nothing is selected.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                // Type code 1 is PictureSelector's image type; other types get no preview.
                if (mediaType == 1) {
                    PictureSelector.create(activity).themeStyle(themeId).openExternalPreview(position, selectList);
                }
            }
        });
    }

    @Override
    protected void createPresenter() {
        // Creates the presenter that onClick calls to submit the request.
        presenter = new GoodsDepositPresenterImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 188 changes the selection.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // Rebinding is needed because selectList now refers to the new list returned by the
            // library.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    private GridTuoGuanImageAdapter.onAddPicClickListener onAddPicClickListener = new GridTuoGuanImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Images only, 1 to 3 per pick, with the camera and compression enabled. It is seeded
            // with selectList so the result holds the whole selection, and it returns under code
            // 188.
            PictureSelector.create(KeyFragment.this)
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

    @OnClick({R.id.tv_end_time, R.id.tv_start_time, R.id.tv_submit_deposit})
    public void onClick(View view) {
        // A tap that CustomClickUtil flags as too fast is ignored entirely.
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
                // Trimmed values are used, so whitespace-only input fails the empty checks.
                String goodName = edOtherGoodsName.getText().toString().trim();
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                String contractName = edTvContactName.getText().toString().trim();
                String contractPhoneName = edContractPhoneName.getText().toString().trim();
                // The checks run name, start, end, contact, phone, and return at the first gap.
                // For example, a blank phone with every other field set shows only "联系方式不能为空".
                if (StringUtil.isEmpty(goodName)) {
                    toast("其他物品不能为空");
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


                // At least one image is required. With zero images the request is not sent and
                // "请选择上传图片" is shown instead.
                if (selectList.size() > 0) {
                    presenter.getCommitTuoGuanData("GOODS", goodName, startTime, endTime, contractName, contractPhoneName, selectList);

                } else {
                    toast("请选择上传图片");
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void goodsTuoguanCommit(String result) {
        // Deletes the picture library's cache, which holds the compressed uploads, before the host
        // screen finishes.
        PictureFileUtils.deleteCacheDirFile(getActivity());
        baseFinish();
    }
}
