/*
 * Supplies the pages and tab titles of a ViewPager in one of two modes. In list mode it returns
 * the caller's fragments by position. In map mode it builds a new fragment of one page kind for
 * each page and passes it the kind and that page's type value as arguments. The title count sets
 * the page count.
 */
package com.ixrizo.community.mine.adapter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixrizo.community.entertainment.activity.LifeListFragment;
import com.ixrizo.community.health.fragment.DocListFragment;
import com.ixrizo.community.keephealth.KeepHealthFragment;
import com.ixrizo.community.mine.fragment.AppointmentRecordFragment;
import com.ixrizo.community.mine.fragment.MineMsgFragment;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TabAdapter extends FragmentStatePagerAdapter {
    List<String> titles = new ArrayList<>();
    /**
     * Maps each tab title to the type string passed to its fragment. Only the map constructor
     * fills it, so it stays empty in list mode.
     */
    Map<String, String> datas = new LinkedHashMap<>();
    List<Fragment> fragments;
    private int fType;

    public static final int APPOINTMENT = 1;
    public static final int MSG = 2;
    public static final int DOCTOR = 3;
    public static final int LIFE = 4;
    public static final int VIDEO = 5;
    public static final int SCHOOL = 6;

    public TabAdapter(FragmentManager fm, List<String> maps, List<Fragment> fragments) {
        super(fm);
        if (!CollectionUtil.isEmpty(maps))
            titles.addAll(maps);
        this.fragments = fragments;
        // -1 matches no page-kind constant, so getItem falls through to the default branch and
        // uses the supplied fragments.
        this.fType = -1;
    }

    public TabAdapter(FragmentManager fm, Map<String, String> maps, int fType) {
        super(fm);
        if (!CollectionUtil.isEmpty(maps)) {
            datas.clear();
            datas.putAll(maps);
            // Titles follow the map's iteration order, so a LinkedHashMap from the caller keeps
            // its tab order.
            for (String title : maps.keySet()) {
                titles.add(title);
            }
        }
        this.fType = fType;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle titleBundle = new Bundle();
        try {
            switch (fType) {
                case APPOINTMENT:
                    fragment = new AppointmentRecordFragment();
                    break;
                case MSG:
                    fragment = new MineMsgFragment();
                    break;
                case DOCTOR:
                    fragment = new DocListFragment();
                    break;
                case LIFE:
                    fragment = new LifeListFragment();
                    break;
                case VIDEO:
                case SCHOOL:
                    fragment = new KeepHealthFragment();
                    break;
                default:
                    fragment = fragments.get(position);
                    break;
            }
            // Arguments are set only in map mode. For example, with {A=x, B=y} and DOCTOR,
            // position 1 yields a new DocListFragment with fType 3 and type "y".
            if (!CollectionUtil.isEmpty(datas)) {
                String type = datas.get(titles.get(position));
                titleBundle.putInt("fType", fType);
                titleBundle.putString("type", type);
                fragment.setArguments(titleBundle);
            }
        } catch (Exception e) {
            Log.e("xtong", position + "--" + e.toString());
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
