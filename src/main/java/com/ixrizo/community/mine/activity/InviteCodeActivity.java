/*
 * Lets the user enter or edit an invite code and submit it through InviteCodeImpl.saveCode.
 * onCreate prefills the field from the "code" extra. It then adds a watcher that enables the
 * finish button only while the trimmed text is non-empty. The clear icon empties the field, and
 * the finish button sends the trimmed text.
 */
package com.ixrizo.community.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.bean.InviteBean;
import com.ixrizo.community.mine.presenter.impl.InviteCodeImpl;
import com.ixrizo.community.mine.view.IInviteView;

public class InviteCodeActivity extends LeKaActivity<IInviteView, InviteCodeImpl> implements IInviteView {

    String code;
    @BindView(R.id.ed_code)
    EditText ed;
    @BindView(R.id.tv_comment_second)
    TextView tvFinish;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_invite_code;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // The code is put into the EditText before the watcher is attached, so this initial text
        // does not change the button's enabled state.
        String code = getIntent().getStringExtra("code");
        ed.setText(code);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, "  A1 " enables the button and "   " disables it.
                tvFinish.setEnabled(!TextUtils.isEmpty(charSequence.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new InviteCodeImpl();
    }

    @OnClick({R.id.img_clear, R.id.tv_comment_second})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Emptying the field fires the watcher, which disables the finish button.
                ed.setText("");
                break;
            case R.id.tv_comment_second:
                // This sends the trimmed text, so "  A1 " is saved as "A1".
                presenter.saveCode(ed.getText().toString().trim());
                break;
        }
    }

    @Override
    public void getInviteBean(InviteBean inviteBean) {

    }
}
