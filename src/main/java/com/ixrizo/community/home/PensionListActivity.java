/*
 * Screen that inflates act_list and binds its swipe-refresh layout and RecyclerView, with no
 * loading, adapter or refresh handling of its own.
 */
package com.ixrizo.community.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;

public class PensionListActivity extends LeKaActivity {

    @BindView(R.id.sr)
    SwipeRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_list;
    }


}
