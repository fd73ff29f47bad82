/*
 * Builds a deposit work order from a form and submits it through the presenter. Each text watcher,
 * the picture picker result, the adapter's delete callback and the time popup write their value
 * into one shared TuoGuanCommitBean and set a matching flag. Each of them then calls refreshBtn,
 * which enables the commit button only when all seven flags are true. Clicking commit attaches the
 * picked pictures to the bean and hands it to the presenter. On success, goodsTuoguanCommit opens
 * a confirmation screen and closes this one.
 */
package com.ixrizo.community.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.goods.bean.TuoGuanCommitBean;
import com.ixrizo.community.goods.presenter.impl.GoodsDepositPresenterImpl;
import com.ixrizo.community.goods.view.GoodsDepositView;
import com.ixrizo.community.pension.activity.CommitSucActivity;
import com.ixrizo.community.widget.ChooseTimePopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsDepositActivity extends LeKaActivity<GoodsDepositView, GoodsDepositPresenterImpl> implements GoodsDepositView, ChooseTimePopWindow.TimeSelect, GridAdapter.UpdateListener {
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * One flag per required input, each set by that input's listener; refreshBtn reads all seven,
     * so a new required field needs its own flag there too.
     */
    private boolean isName, isPhone, isSimple, isDetail, isTime, isPic,isMoney;
    @BindView(R.id.ed_name)
    CommonEditTextItem edName;
    @BindView(R.id.ed_phone)
    CommonEditTextItem edPhone;
    @BindView(R.id.ed_simple)
    EditText edSimple;
    @BindView(R.id.ed_detail)
    EditText edDetail;
    @BindView(R.id.ed_money)
    CommonEditTextItem edMoney;
    @BindView(R.id.ed_time)
    CommonItem itemTime;
    @BindView(R.id.gv)
    GridView gvPic;
    GridAdapter adapter;
    /**
     * Picked images; this same list object is handed to the adapter, so it is only ever cleared
     * and refilled, never reassigned.
     */
    List<LocalMedia> pics = new ArrayList<>();
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    /**
     * Request body filled field by field as the user edits; created in onCreate before any watcher
     * can write to it.
     */
    TuoGuanCommitBean bean;

    @Override
    public void goodsTuoguanCommit(String result) {
        // The result string is not read; finishing after starting the success screen means Back
        // does not return to the submitted form.
        startActivity(new Intent(this, CommitSucActivity.class).putExtra("title", "提交成功").putExtra("tipTitle", "托管工单提交成功！").putExtra("content", getString(R.string.suc_tip_repair)));
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are used straight after super.onCreate, so they must already be bound by then.
        tvCommentTitle.setText("托管");
        initGoBack();
        bean = new TuoGuanCommitBean();
        // Starts disabled because every flag starts false.
        btnCommit.setEnabled(false);
        adapter = new GridAdapter(pics, this, true, this, 3);
        gvPic.setAdapter(adapter);
        edName.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    isName = false;
                } else {
                    isName = true;
                }
                // Stores the raw text even when empty, so clearing the field also clears the bean
                // value.
                bean.setPeople(charSequence.toString());
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edMoney.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    isMoney = false;
                } else {
                    isMoney = true;
                }
                bean.setMoney(charSequence.toString());
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        edPhone.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }
                bean.setPhone(charSequence.toString());
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edSimple.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    isSimple = false;
                } else {
                    isSimple = true;
                }
                // When the trimmed text exceeds 8 characters, setText re-enters this watcher with
                // the cut text, and that inner pass records the shortened value. The outer pass
                // then reads edSimple again rather than the stale charSequence. Example: typing a
                // 9th character gives 9 > 8, so the text becomes its first 8 characters and the
                // counter is set from length 8 and limit 8.
                if (charSequence.toString().trim().length() > 8) {
                    edSimple.setText(charSequence.toString().substring(0, 8));
                    edSimple.setSelection(8);
                    toast("您最多能输入8个字");
                }
                bean.setName(edSimple.getText().toString());
                tvNum.setText(getString(R.string.str_num_edit, edSimple.getText().toString().trim().length(), 8));
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    isDetail = false;
                } else {
                    isDetail = true;
                }
                // Same truncation as the short name, with a 100-character limit; the counter uses
                // the trimmed length, so surrounding spaces are not counted.
                if (charSequence.toString().trim().length() > 100) {
                    edDetail.setText(charSequence.toString().substring(0, 100));
                    edDetail.setSelection(100);
                    toast("您最多能输入100个字");
                }
                bean.setDescriptive(edDetail.getText().toString());
                tvNum2.setText(getString(R.string.str_num_edit, edDetail.getText().toString().trim().length(), 100));
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_goods_deposit;
    }

    @OnClick({R.id.btn_commit, R.id.ed_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Pictures change only through the picker and the adapter, not through the bean,
                // so the current list is attached to the bean just before submitting.
                bean.setFile(pics);
                presenter.getCommitTuoGuanData(bean);
                break;
            case R.id.ed_time:
                // The popup is seeded with the bean's current day and time, both unset on first
                // open, and reports the choice back to onSelected.
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)

                        .asCustom(new ChooseTimePopWindow(this, bean.getDayType(), bean.getTrusteeshipTime(), this::onSelected, 0))
                        .show();

                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GoodsDepositPresenterImpl();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST matches forResult(CHOOSE_REQUEST) in onUpload.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A null Intent leaves the previous selection untouched. Otherwise the list is
            // replaced rather than appended to, since onUpload preselects the current pictures and
            // the result holds the full new selection.
            if (data != null) {
                List<LocalMedia> moduleImg = PictureSelector.obtainMultipleResult(data);
                pics.clear();
                pics.addAll(moduleImg);
                adapter.notifyDataSetChanged();
                if (CollectionUtil.isEmpty(pics)) {
                    isPic = false;
                } else {
                    isPic = true;
                }
                refreshBtn();
            }
        }
    }

    @Override
    public void onUpload() {
        // Opens the gallery for up to 3 images with camera and compression enabled; the choice
        // arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(GoodsDepositActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(3)
                .previewImage(true)
                .isCamera(true)
                .isCompress(true)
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
        // Recomputes isPic from pics after the adapter reports a deletion, so removing the last
        // image disables the commit button again.
        if (CollectionUtil.isEmpty(pics)) {
            isPic = false;
        } else {
            isPic = true;
        }
        refreshBtn();
    }

    public void refreshBtn() {
        // Example: with every text field and the time filled but no picture, isPic is false, so
        // the button stays disabled.
        if (isName && isPhone && isSimple && isDetail && isPic&&isMoney && isTime) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    @Override
    public void onSelected(String day, String times, int type) {
        bean.setDayType(day);
        bean.setTrusteeshipTime(times);

        // A day value matching none of the three constants leaves the label unchanged, yet isTime
        // still becomes true.
        if (day.equals(ChooseTimePopWindow.TODAY)) {
            itemTime.rightText.setText("今天 " + times);
        }
        if (day.equals(ChooseTimePopWindow.TOMORROW)) {
            itemTime.rightText.setText("明天 " + times);
        }
        if (day.equals(ChooseTimePopWindow.DAY_AFTER_TOMORROW)) {
            itemTime.rightText.setText("后天 " + times);
        }
        isTime = true;
        refreshBtn();
    }

}
