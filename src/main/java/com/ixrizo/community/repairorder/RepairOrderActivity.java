/*
 * Hosts the repair-order screen with two swipeable tabs. onCreate builds an unprocessed-orders
 * fragment and a processed-orders fragment, gives each a tab title, hands both to a pager adapter
 * and links the sliding tab bar to the pager. The bound views are used straight after
 * super.onCreate, so they must already be bound by then. The back icon closes the screen unless
 * the tap counts as a rapid repeat.
 */
package com.ixrizo.community.repairorder;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.home.adapter.RepairViewPagerAdapter;
import com.ixrizo.community.repairorder.fragment.ProcessFragment;
import com.ixrizo.community.repairorder.fragment.UntreatedFragment;
import com.ixrizo.community.util.CustomClickUtil;

import java.util.ArrayList;

public class RepairOrderActivity extends LeKaActivity {

    @BindView(R.id.st_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_repair_order)
    ViewPager viewPager;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;

    /**
     * Parallel lists: the fragment at index i is shown under the title at the same index, so both
     * must be added in the same order.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();

    private RepairViewPagerAdapter mAdapter;

    private UntreatedFragment untreatedFragment;
    private ProcessFragment processFragment;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_repair_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("报修工单及反馈");
        untreatedFragment = new UntreatedFragment();
        processFragment = new ProcessFragment();
        // The order of these adds sets the tab order: position 0 is the unprocessed tab and
        // position 1 is the processed tab.
        mFagments.add(untreatedFragment);
        mFagments.add(processFragment);
        mTitle.add("未处理");
        mTitle.add("已处理");
        mAdapter = new RepairViewPagerAdapter(getSupportFragmentManager(), mFagments, mTitle);
        viewPager.setAdapter(mAdapter);
        // Runs after the adapter is set, so the tab bar can be built from the pager's pages and
        // titles.
        tabLayout.setViewPager(viewPager);
    }

    @OnClick(R.id.iv_common_back)
    public void onClick() {
        // A tap that isFastClick reports as a rapid repeat is ignored, so a double tap cannot
        // finish the activity twice.
        if (CustomClickUtil.isFastClick()) {
            return;
        }
        finish();
    }
}
