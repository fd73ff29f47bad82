/*
 * Shows a fixed tip layout whose only action, the img_back control, closes the screen.
 */
package com.ixrizo.community.login;

import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;

public class NoCodeTipActivity extends LeKaActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_no_code_tip;
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
