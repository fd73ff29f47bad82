/*
 * Collects a new rental listing: area, building and floor typed into text fields, a state chosen
 * from a picker, and up to 6 photos. Each input writes into the shared RentLeaseBean and sets its
 * own flag, and refreshBtn enables the send button only when all five flags are true. Photos are
 * picked through PictureSelector, started from the grid's onUpload callback, and come back in
 * onActivityResult. Tapping send hands the bean and the photo list to presenter.rentalRoom.
 */
package com.ixrizo.community.property.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.bean.ValueBean;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.common.widget.NoScrollGridView;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.property.bean.RentLeaseBean;
import com.ixrizo.community.property.presenter.impl.RentImpl;
import com.ixrizo.community.property.view.IRentView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RentalActivity extends LeKaActivity<IRentView, RentImpl>
        implements IRentView, GridAdapter.UpdateListener {

    @BindView(R.id.ed_area)
    CommonEditTextItem edArea;
    @BindView(R.id.ed_building)
    CommonEditTextItem edBuilding;
    @BindView(R.id.ed_floor)
    CommonEditTextItem edFloor;
    @BindView(R.id.item_state)
    CommonItem itemState;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.tv_comment_second)
    TextView tvSend;

    /**
     * Options for the state picker; each entry's toString is shown as text and its getId is stored
     * on the bean.
     */
    List<ValueBean> stateList;

    /**
     * Each flag is true when its input is filled in; refreshBtn reads all five together.
     */
    boolean isArea;
    boolean isBuilding;
    boolean isFloor;
    boolean isState;
    boolean isPic;

    RentLeaseBean bean;
    /**
     * The same list is shown by the grid and passed to the picker as selectionMedia, so photos
     * already chosen stay checked when the gallery opens again.
     */
    List<LocalMedia> pics = new ArrayList<>();
    GridAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Send starts disabled and stays so until refreshBtn finds every field filled.
        tvSend.setEnabled(false);
        // The bean must exist before initView, because the text watchers write into it on every
        // change.
        bean = new RentLeaseBean();

        stateList = Const.RENTAL_STATE();
        initView();
    }

    private void initView() {
        // This activity is passed as the grid's UpdateListener, so the grid calls onUpload and
        // onDelete here; 6 matches maxSelectNum in onUpload.
        adapter = new GridAdapter(pics, this, true, this, 6);
        gv.setAdapter(adapter);
        edArea.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw text, so text made only of spaces still counts as filled in.
                isArea = !TextUtils.isEmpty(s.toString());
                // The bean is updated on every keystroke, so it always holds the field's current
                // text.
                bean.setMeasureArea(s.toString());
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edBuilding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isBuilding = !TextUtils.isEmpty(s.toString());
                bean.setFloorBuilding(s.toString());
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edFloor.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isFloor = !TextUtils.isEmpty(s.toString());
                bean.setFloorRoom(s.toString());
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new RentImpl();
    }

    @OnClick({R.id.item_state, R.id.tv_comment_second,R.id.tv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // Closes the screen and drops whatever was entered.
                RentalActivity.this.finish();
                break;
            case R.id.tv_comment_second:
                // Only reachable while the button is enabled, so the bean and photos are complete
                // when sent.
                presenter.rentalRoom(bean, pics);
                break;
            case R.id.item_state:
                OptionsPickerView genderView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes stateList; picking the second entry, for example, shows
                        // stateList.get(1) and stores its id. Once a state is chosen, isState is
                        // not set back to false.
                        itemState.rightText.setText(stateList.get(options1).toString());
                        bean.setStateId(stateList.get(options1).getId());
                        isState = true;
                        refreshBtn();
                    }
                }).setDividerColor(getResources().getColor(R.color.home_select_color))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                // A single-level picker, so only options1 carries meaning in the listener above.
                genderView.setPicker(stateList);
                genderView.show();
                break;
        }
    }

    public void refreshBtn() {
        // All five must be true; clearing any text field or removing the last photo disables the
        // button again.
        tvSend.setEnabled(isArea && isBuilding && isFloor && isPic && isState);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_rental;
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the gallery request with a result; when data is null, pics is left as it
        // was.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> moduleImg = PictureSelector.obtainMultipleResult(data);
            // The list is replaced, not appended to: the earlier photos were passed in as
            // preselected, so the result holds the full current selection.
            pics.clear();
            pics.addAll(moduleImg);
            isPic = !CollectionUtil.isEmpty(pics);
            refreshBtn();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getList(List<RentLeaseBean> list) {

    }

    @Override
    public void getDetail(RentLeaseBean bean) {

    }

    @Override
    public void onUpload() {
        // Opens a multi-select image gallery with a camera option, capped at 6 to match the grid,
        // and compresses the picked images.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(6)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .compress(true)
                .selectionMedia(pics)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onDelete() {
        // Recomputes the flag from pics after the grid reports a deletion, so removing the last
        // photo disables send.
        if (CollectionUtil.isEmpty(pics)) {
            isPic = false;
        } else {
            isPic = true;
        }
        refreshBtn();
    }
}
