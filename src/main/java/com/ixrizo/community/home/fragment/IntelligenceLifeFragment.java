/*
 * Placeholder fragment that shows only the fragment_intelligence_life layout and adds no behaviour
 * of its own.
 */
package com.ixrizo.community.home.fragment;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;

public class IntelligenceLifeFragment extends LeKaFragment {

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_intelligence_life;
    }

    @Override
    protected void init() {
        super.init();
    }
}
