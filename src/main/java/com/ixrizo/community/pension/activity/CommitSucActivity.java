/*
 * Success screen shown after a submission. It shows the "title" and "content" extras from the
 * launching intent, and shows a tip heading only when a "tipTitle" extra is given.
 */
package com.ixrizo.community.pension.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;

/**
 * @function 提交成功后界面
 */
public class CommitSucActivity extends LeKaActivity {
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_sunlight_suc;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        String title = getIntent().getStringExtra("title");
        String tipTitle = getIntent().getStringExtra("tipTitle");
        String content = getIntent().getStringExtra("content");

        tvTitle.setText(title);
        tvTip.setText(content);
        // A null or empty tipTitle sets the heading to GONE, so it takes no space. Otherwise the
        // heading is filled in and made visible again.
        if (TextUtils.isEmpty(tipTitle)) {
            tvTipTitle.setVisibility(View.GONE);
        } else {
            tvTipTitle.setText(tipTitle);
            tvTipTitle.setVisibility(View.VISIBLE);
        }
    }
}
