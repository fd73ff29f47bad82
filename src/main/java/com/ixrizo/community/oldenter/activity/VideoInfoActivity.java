/*
 * Shows another user's video page: it reads the userId extra and places a MineOldFragment in the
 * container with isSelf false and that userId as arguments.
 */
package com.ixrizo.community.oldenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.oldenter.fragment.MineOldFragment;

public class VideoInfoActivity extends LeKaActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_title_frag;
    }

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    String userId;
    MineOldFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("老年娱乐");
        initGoBack();
        // getStringExtra gives null when the extra is absent, and that null is passed to the
        // fragment unchanged.
        userId=getIntent().getStringExtra("userId");
        fragment = new MineOldFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelf", false);
        bundle.putString("userId",userId);
        fragment.setArguments(bundle);
        // A new fragment is added on each onCreate call, with no tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl, fragment)
                .commit();
    }
}
