/*
 * Presents two order lists as swipeable tabs. onCreate builds two list fragments and two tab
 * titles in the same order, gives both lists to RepairViewPagerAdapter, then links the tab strip
 * to the pager. No presenter is created here, and the back arrow only closes the screen.
 */
package com.ixrizo.community.fastmail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.fastmail.fragment.TakeFastMailListFragment;
import com.ixrizo.community.fastmail.fragment.TakeOutFoodListFragment;
import com.ixrizo.community.home.adapter.RepairViewPagerAdapter;

import java.util.ArrayList;

public class TakeFastListOrderActivity extends LeKaActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.st_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_repair_order)
    ViewPager viewPager;

    private RepairViewPagerAdapter mAdapter;
    /**
     * mFragments and mTitle must stay index-aligned: position 0 holds the mail list and its title,
     * position 1 the food list and its title.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();

    private TakeFastMailListFragment takeFastMailListFragment;
    private TakeOutFoodListFragment takeOutFoodListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("代取快递");

        takeFastMailListFragment = new TakeFastMailListFragment();
        takeOutFoodListFragment = new TakeOutFoodListFragment();

        mFragments.add(takeFastMailListFragment);
        mFragments.add(takeOutFoodListFragment);

        mTitle.add("代取快递");
        mTitle.add("代取外卖");

        // The adapter uses the activity's support fragment manager, so the pages belong to this
        // activity.
        mAdapter = new RepairViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must contain st_layout and vp_repair_order, since both are bound as required
        // views.
        return R.layout.activity_repair_order;
    }

    @OnClick(R.id.iv_common_back)
    public void onClick() {
        finish();
    }
}
