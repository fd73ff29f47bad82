/*
 * Shows the property service screen: a titled page with a sliding tab bar and a back button, laid
 * out from fragment_property. onCreate sets the title, fills the fragment and title lists and
 * builds a RepairViewPagerAdapter from them. Selecting a tab toasts that tab's title.
 */
package com.ixrizo.community.property;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.home.adapter.RepairViewPagerAdapter;
import com.ixrizo.community.home.fragment.IntelligenceLifeFragment;
import com.ixrizo.community.home.fragment.PensionFragment;
import com.jalsarex.rootlibs.utils.CToast;

import java.util.ArrayList;

public class PropertyServiceActivity extends LeKaActivity {


    @BindView(R.id.st_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;


    private ArrayList<Fragment> mFagments = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();
    private RepairViewPagerAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // The bound title view is used right after super.onCreate, so the base class must have set
        // the layout and bound the views by this point.
        tv_comment_title.setText("物业服务");


        mFagments.add(new PensionFragment());
        mFagments.add(new IntelligenceLifeFragment());

        mTitle.add("已接单");
        mTitle.add("服务中");
        mTitle.add("已完成");

        mAdapter = new RepairViewPagerAdapter(getSupportFragmentManager(), mFagments, mTitle);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position indexes mTitle, so the toast shows the selected tab's label.
                CToast.showShort(activity,mTitle.get(position));
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        // Layout resource handed to LeKaActivity for this screen.
        return R.layout.fragment_property;
    }

    @OnClick({R.id.iv_common_back})
    public void onClick(View v) {
        // The back arrow is the only bound click target, and clicking it just closes the screen.
        finish();
    }
}
