/*
 * Searches life records in the current city and shows the results in a two-column staggered grid,
 * where each card's praise can be toggled. Pressing Enter in the search field hides the keyboard
 * and asks the EnterImpl presenter for the first page for that query and city, and the presenter
 * answers through getHomeData. Praise taps from the adapter go through praise, which needs a
 * login, and the presenter's praiseResult then flips the card's flag and count.
 */
package com.ixrizo.community.entertainment.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.entertainment.adapter.LifeRecordAdapter;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.iview.IEnterView;
import com.ixrizo.community.entertainment.presenter.EnterImpl;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeSearchActivity extends LeKaActivity<IEnterView, EnterImpl> implements IEnterView, LifeRecordAdapter.PraiseListener {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    LifeRecordAdapter adapter;
    List<VideoBean> data;
    /**
     * Read once in onCreate, so a city change while the screen is open does not affect its
     * searches.
     */
    String city;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        city = MApplication.getInstance().getCityName();
        data = new ArrayList<>();
        edSearch.setFocusable(true);
        showSoftKeyboard(edSearch);
        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN starts a search, so one Enter press runs one query. Returning
                // false leaves the key event unconsumed.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    hideSoftKeyboard();
                    ((EnterImpl) presenter).getLifeData(true, edSearch.getText().toString(), null, city);
                }
                return false;
            }
        });

        // Two columns laid out vertically; cards of different heights pack into a staggered grid.
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new LifeRecordAdapter(this, data, this::praise);
        rv.setLayoutManager(mgr);
        rv.setAdapter(adapter);

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new EnterImpl();
    }

    @OnClick(R.id.img_back)
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void getHomeData(List<VideoBean> result) {
        // The presenter hands over every match of this search, so the list is replaced (appending
        // kept the hits of the previous search). A null or empty result shows the empty view.
        data.clear();
        if (!CollectionUtil.isEmpty(result)) {
            data.addAll(result);
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getBanners(List<BannerBean> result) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void praise(String id, int position) {
        // Returns early when toLogin() returns true, so the presenter is called only for a
        // signed-in user.
        if (toLogin()) {
            return;
        }
        presenter.praise(id, position);
    }

    @Override
    public void praiseResult(int position) {
        // position must index data. The flag flips and the count follows it: a count of 5 becomes
        // 6 when praised and 4 when the praise is withdrawn.
        VideoBean bean = data.get(position);
        bean.setPraise(!bean.isPraise());
        if (bean.isPraise()) {
            bean.setPraiseNumber(bean.getPraiseNumber() + 1);
        } else {
            bean.setPraiseNumber(bean.getPraiseNumber() - 1);
        }
        data.remove(position);
        data.add(position, bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getType(List<LifeTypeBean> result) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_search_list;
    }
}
