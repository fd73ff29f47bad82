package com.ixrizo.community.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixrizo.community.R;
import com.ixrizo.community.entertainment.fragment.MsgFragment;
import com.ixrizo.community.home.bean.MsgTitleBean;

import java.util.List;

/**
 * Builds one MsgFragment page per title. The page count always follows the size of the list.
 */
public class MsgTabAdapter extends FragmentPagerAdapter {

    private List<MsgTitleBean> mTitles;
    private Context mContext;

    public MsgTabAdapter(List<MsgTitleBean> titles, FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
        mTitles = titles;
    }

    //得到每个页面
    @Override
    public Fragment getItem(int position) {
        if (TextUtils.isEmpty(mTitles.get(position).getType())) {
            return null;
        } else {
            Fragment fragment = new MsgFragment();
            Bundle bundle = new Bundle();
            // The tab's type is handed to the page under the argument key "type".
            bundle.putString("type", mTitles.get(position).getType());
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    //获得页面的个数
    @Override
    public int getCount() {
        return mTitles.size();
    }

    //获取到每个页面的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getTitle();
    }

    //返回tab的单个view
    public View getTabView(int position) {
        // Inflated with no parent, so the root layout parameters of item_tab_view are not applied
        // here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_view, null);
        TextView tv = view.findViewById(R.id.tv_tab);
        tv.setText(getPageTitle(position));
        View imgUnread = view.findViewById(R.id.img_unread);
        // The unread dot appears only when unread equals 1. Every other value hides it.
        imgUnread.setVisibility(mTitles.get(position).getUnread() == 1 ? View.VISIBLE : View.GONE);
        return view;
    }
}
