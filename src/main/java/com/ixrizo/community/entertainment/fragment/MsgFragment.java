/*
 * Shows the messages of one type in a pull-to-refresh RecyclerView. init builds the adapter over
 * the data list, reads the type from the arguments and asks MsgImpl for the first load. Pull-down
 * refresh and load-more call the presenter again, passing true and false. The presenter answers
 * through the IMsgView callbacks: getMsgList replaces the rows, onLoadFinished stops both spinners
 * and onLoadAll marks the end of the data. init uses presenter, so createPresenter must have run
 * before it.
 */
package com.ixrizo.community.entertainment.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.entertainment.adapter.MsgAdapter;
import com.ixrizo.community.entertainment.bean.MsgBean;
import com.ixrizo.community.entertainment.bean.MsgStateBean;
import com.ixrizo.community.entertainment.iview.IMsgView;
import com.ixrizo.community.entertainment.presenter.MsgImpl;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends LeKaFragment<IMsgView, MsgImpl> implements IMsgView {

    @BindView(R.id.title)
    View title;
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;


    MsgAdapter adapter;
    /**
     * The adapter's backing list; it is assigned only in init and then changed in place, so the
     * adapter keeps seeing updates.
     */
    List<MsgBean> data;
    String type;

    @Override
    protected void init() {
        super.init();
        // act_refresh_list has its own title bar, which this fragment hides.
        title.setVisibility(View.GONE);
        data = new ArrayList<>();
        sr.setEnableLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        adapter = new MsgAdapter(getContext(), data);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        // Arguments must hold a "type" String. The first load and a pull-down pass true, load-more
        // passes false.
        type = (String) getArguments().get("type");
        presenter.getMsgList(type, true);

        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getMsgList(type, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getMsgList(type, true);
            }
        });
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MsgImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    /**
     * Unread state is not used by this screen.
     */
    @Override
    public void getUnreadState(MsgStateBean bean) {

    }

    @Override
    public void getMsgList(List<MsgBean> list) {
        // Each result replaces every row; a null or empty list leaves the list empty.
        data.clear();
        if (!CollectionUtil.isEmpty(list)) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // sr is checked because the callback can arrive when the bound view is gone.
        if (sr != null) {
            sr.finishRefresh();
            sr.finishLoadMore();
        }
    }

    @Override
    public void onLoadAll() {
        if (sr != null) {
            // Puts the layout into its no-more-data state, so pulling up no longer triggers
            // onLoadMore.
            sr.finishLoadMoreWithNoMoreData();
        }
    }
}
