/*
 * Screen that inflates act_travel, writes a fixed title into the bound header text view and wires
 * the back action through initGoBack from its base activity.
 */
package com.ixrizo.community.travel;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;

public class TravelActivity extends LeKaActivity {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("快乐游");
        initGoBack();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_travel;
    }
}
