/*
 * Collects a repair request made of a contact name, a phone number, a short title capped at 8
 * characters, a detail text capped at 100, and up to three gallery or camera pictures, then hands
 * it to RepairHomeOrOfficePresenterImpl on submit. Five boolean flags record which inputs are
 * non-empty. Each text watcher and picture callback refreshes its own flag, then enables the
 * submit button only if all five are true. The picture list is given to the grid adapter,
 * preloaded into the picker as its preselection, and sent with the request. When repairCommitSuc
 * is called, it opens a confirmation screen and closes this form.
 */
package com.ixrizo.community.repairorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.pension.activity.CommitSucActivity;
import com.ixrizo.community.repairorder.presenter.impl.RepairHomeOrOfficePresenterImpl;
import com.ixrizo.community.repairorder.view.RepairHomeOrOfficeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeOrderActivity extends LeKaActivity<RepairHomeOrOfficeView, RepairHomeOrOfficePresenterImpl>
        implements RepairHomeOrOfficeView, GridAdapter.UpdateListener {
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ed_name)
    CommonEditTextItem edName;
    @BindView(R.id.ed_phone)
    CommonEditTextItem edPhone;
    @BindView(R.id.ed_simple)
    EditText edSimple;
    @BindView(R.id.ed_detail)
    EditText edDetail;
    @BindView(R.id.gv)
    GridView gvPic;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    /**
     * Selected pictures. The same list object goes to GridAdapter in onCreate, to the picker as
     * its preselection, and to the presenter on submit, so it is edited in place and never
     * reassigned.
     */
    List<LocalMedia> pics = new ArrayList<>();
    /**
     * Each flag is true when its input is non-empty, and isPic is true when pics has an entry.
     * They all start false, matching the disabled button set in onCreate. Emptiness is tested on
     * untrimmed text, so a field holding only spaces counts as filled.
     */
    private boolean isName, isPhone, isSimple, isDetail, isPic;
    GridAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_repairs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("报修");
        initGoBack();
        // All five flags start false, so nothing can be submitted until every input has been
        // given.
        btnCommit.setEnabled(false);
        // The adapter is built over pics, and this activity, which implements
        // GridAdapter.UpdateListener, is passed to it to receive onUpload and onDelete.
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

                // Submit is enabled only when all five inputs are present. For example, with name,
                // phone, title and detail filled but no picture, isPic is false and the button
                // stays disabled.
                if (isName && isPhone && isSimple && isDetail && isPic) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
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

                if (isName && isPhone && isSimple && isDetail && isPic) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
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

                // A trimmed length above 8 cuts the text to its first 8 characters and puts the
                // cursor at the end. For example, typing a ninth letter after "abcdefgh" gives
                // "abcdefghi", which is reset to "abcdefgh". setText runs this watcher again with
                // the shorter text, which then passes the check.
                if (charSequence.toString().trim().length() > 8) {
                    edSimple.setText(charSequence.toString().substring(0, 8));
                    edSimple.setSelection(8);
                    toast("您最多能输入8个字");
                }

                // The counter is read back from the field after any truncation and counts trimmed
                // characters, so "  ab" shows 2 out of 8.
                tvNum.setText(getString(R.string.str_num_edit, edSimple.getText().toString().trim().length(), 8));
                if (isName && isPhone && isSimple && isDetail && isPic) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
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

                // Same truncation as the title field, at 100 characters. The inner setText
                // re-enters this watcher before the counter below is updated.
                if (charSequence.toString().trim().length() > 100) {
                    edDetail.setText(charSequence.toString().substring(0, 100));
                    edDetail.setSelection(100);
                    toast("您最多能输入100个字");
                }
                tvNum2.setText(getString(R.string.str_num_edit, edDetail.getText().toString().trim().length(),
                        100));

                if (isName && isPhone && isSimple && isDetail && isPic) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // This runs only while the button is enabled, that is after all five flags were last seen
        // true. The texts are sent as typed, without trimming.
        String strName = edName.editText.getText().toString();
        String strPhone = edPhone.editText.getText().toString();
        String strTitle = edSimple.getText().toString();
        String strContent = edDetail.getText().toString();
        // The presenter receives the pics list itself, holding every currently chosen picture.
        presenter.getCommitData(strName, strPhone, strTitle, strContent, pics);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigns the presenter that onClick calls, after the base class's own setup has run.
        presenter = new RepairHomeOrOfficePresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST must match the request code given to forResult in onUpload.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (data != null) {
                    // The picker was opened with pics as its preselection, so its result is the
                    // complete new selection and replaces the list rather than adding to it.
                    // Clearing and refilling in place keeps the list object the adapter was built
                    // with.
                    List<LocalMedia> moduleImg = PictureSelector.obtainMultipleResult(data);
                    pics.clear();
                    pics.addAll(moduleImg);
                    adapter.notifyDataSetChanged();
                    // isPic follows the refreshed list, so returning with every picture deselected
                    // disables submit.
                    if (CollectionUtil.isEmpty(pics)) {
                        isPic = false;
                    } else {
                        isPic = true;
                    }

                    if (isName && isPhone && isSimple && isDetail && isPic) {
                        btnCommit.setEnabled(true);
                    } else {
                        btnCommit.setEnabled(false);
                    }
                }
                break;
        }
    }

    @Override
    public void onUpload() {
        // Opens an image-only gallery with a camera option, at most 3 picks, the current pics
        // preselected and compression on. The result comes back through onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_default_style)
                .imageSpanCount(4).selectionMode(2).imageEngine(GlideEngine.createGlideEngine()).maxSelectNum(3)// 最大图片选择数量 int
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .compress(true)// 是否压缩 true or false
                .selectionMedia(pics)
                .synOrAsy(true) //同步true或异步false 压缩
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .glideOverride(160, 160)// glide 加载宽高
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onDelete() {
        // Recomputes isPic from the current contents of pics and reapplies the five-way check, so
        // removing the last picture disables submit.
        if (CollectionUtil.isEmpty(pics)) {
            isPic = false;
        } else {
            isPic = true;
        }

        if (isName && isPhone && isSimple && isDetail && isPic) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    @Override
    public void repairCommitSuc(String suf) {
        // Opens the confirmation screen with its title, tip and body text, then finish() closes
        // the form so Back does not return to the submitted data.
        startActivity(new Intent(this, CommitSucActivity.class).putExtra("title", "提交成功")
                .putExtra("tipTitle", "报修工单提交成功！")
                .putExtra("content", getString(R.string.suc_tip_repair)));
        finish();
    }
}
