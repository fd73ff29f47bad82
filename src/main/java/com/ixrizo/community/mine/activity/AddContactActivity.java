/*
 * Screen for adding, editing or deleting one emergency contact. A TelephoneBean passed under the
 * "phone" extra puts it in edit mode: the fields are prefilled and the delete button appears.
 * Without that extra, a new bean is created on save. Save checks the name and phone, fills the
 * bean with the current user id, name, sex and phone, and passes it to PhoneImpl.saveOrEditPhone.
 * Delete asks for confirmation first, then calls delPhone with the bean's id.
 */
package com.ixrizo.community.mine.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.mine.presenter.impl.PhoneImpl;
import com.ixrizo.community.mine.view.IPhoneView;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

import java.util.List;

public class AddContactActivity extends LeKaActivity<IPhoneView, PhoneImpl>implements IPhoneView {
    @BindView(R.id.title)
    View title;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDel;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ed_contact_name1)
    CommonEditTextItem edName;
    @BindView(R.id.ed_contact_phone1)
    CommonEditTextItem edPhone;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_urgent_one_contact;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new PhoneImpl();
    }

    /**
     * Null means add mode. The bean is created on the first valid save and then kept, so later
     * saves on this screen reuse the same object.
     */
    TelephoneBean telPhone;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvEdit.setVisibility(View.GONE);
        telPhone = (TelephoneBean) getIntent().getSerializableExtra("phone");
        // Delete is shown only when an existing contact was passed in, because delete needs that
        // contact's id.
        tvDel.setVisibility(telPhone != null? View.VISIBLE:View.GONE);
        tvTitle.setText("紧急联系人");
        initGoBack();
        rightBtnColor(getResources().getColor(R.color.btn_red));
        enableRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  title = edName.editText.getText().toString();
                String phone = edPhone.editText.getText().toString();
                // Both fields are required; the first empty one produces a toast and nothing is
                // sent.
                if (TextUtils.isEmpty(title)){
                    toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    toast("请输入电话");
                    return;
                }
                // Reusing the passed-in bean keeps what it already holds, such as the id that
                // delete uses, while add mode starts from a fresh bean.
                if (telPhone == null)
                telPhone = new TelephoneBean();
                telPhone.setUserId(LekaUtils.getInstance().CURR_USER.getUserId());
                telPhone.setTitle(title);
                // Any state other than the male button being checked saves "WOMAN", including when
                // neither button is checked.
                telPhone.setSex(rbMale.isChecked()?"MAN":"WOMAN");
                telPhone.setPhone(phone);
                presenter.saveOrEditPhone(telPhone);
            }
        }, true);
        title.setBackgroundColor(Color.WHITE);
        if (telPhone!= null){
            edName.editText.setText(telPhone.getTitle());
            edPhone.editText.setText(telPhone.getPhone());
            // Each button is checked only on an exact match with "MAN" or "WOMAN".
            rbMale.setChecked(telPhone.getSex().equals("MAN"));
            rbFemale.setChecked(telPhone.getSex().equals("WOMAN"));
        }
    }

    @OnClick(R.id.tv_delete)
    public void onClick() {
       // Reachable only in edit mode, because the delete button is hidden when telPhone is null.
       final CommonNoticeDialog dialog = tipDialog();
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The request is sent before the dialog closes; handling of the result is left to
                // the presenter and the view.
                presenter.delPhone(telPhone.getId());
                dialog.dismiss();
            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds the confirmation dialog without listeners or showing it; the caller attaches both
     * buttons and calls show.
     */
    public CommonNoticeDialog tipDialog(){
        CommonNoticeDialog dialog;
        dialog = new CommonNoticeDialog(this);
        dialog.setMessage("请确认删除此联系人吗？");
        dialog.setPosiText("确认");
        dialog.setNegText("取消");
        dialog.setButtonColor("#FF3893FC");
        return dialog;
    }


    @Override
    public void getPhones(List<TelephoneBean> datas) {

    }
}
