/*
 * Last step of password recovery. It takes the phone from the "phone" extra set by ForgetActivity
 * and sends it with a new password to ForgetImpl. On result type 3 it returns to LoginActivity and
 * closes ForgetActivity through AppManager.
 */
package com.ixrizo.community.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.AppManager;
import com.ixrizo.community.login.presenter.impl.ForgetImpl;
import com.ixrizo.community.login.view.IForgetView;

public class ResetPwdActivity extends LeKaActivity<IForgetView, ForgetImpl> implements IForgetView {
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    String phone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_reset_new_pwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();

        phone = getIntent().getStringExtra("phone");
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new ForgetImpl();
    }

    @OnClick(R.id.btn_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://设置新密码
                String pwd = edPwd.getText().toString();
                // Only an empty password is rejected; any other text is sent as it is.
                if (TextUtils.isEmpty(edPwd.getText().toString())) {//密码不合法
                    toast("请输入密码");
                    return;
                }
                presenter.resetPwd(phone, pwd);
                break;
        }

    }

    @Override
    public void getSuc(int type) {
        // Other result types are ignored here, leaving this screen open.
        if (type == 3) {
            toast("密码重置成功");
            startActivity(new Intent(this, LoginActivity.class));
            // ForgetActivity added itself to AppManager in its onCreate, which lets this screen
            // finish it so that it closes along with this one.
            AppManager.getAppManager().finishActivity(ForgetActivity.class);
            finish();
        }
    }
}
