/*
 * Shows a city-scoped home feed: an image banner, shortcut tiles and a two-column staggered grid
 * of life records, all backed by an EnterImpl presenter. Loads start from onResume,
 * pull-to-refresh and auto load-more, always with the city last read from MApplication in
 * onResume. The presenter answers through getHomeData, getBanners, onLoadFinished and onLoadAll.
 * Praise taps in the grid go through a login check to the presenter, and praiseResult then flips
 * that record's state in place. Every click handler casts the host activity to LeKaActivity, so
 * the fragment must live inside one.
 */
package com.ixrizo.community.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.entertainment.activity.AddLiftRecordActivity;
import com.ixrizo.community.entertainment.activity.LifeRecordListActivity;
import com.ixrizo.community.entertainment.activity.MessageActivity;
import com.ixrizo.community.entertainment.activity.VideoListActivity;
import com.ixrizo.community.entertainment.adapter.LifeRecordAdapter;
import com.ixrizo.community.entertainment.bean.EntertainmentBean;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.iview.IEnterView;
import com.ixrizo.community.entertainment.presenter.EnterImpl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.location.LocationActivity;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class EntertainmentFragment extends LeKaFragment<IEnterView, EnterImpl> implements IEnterView, LifeRecordAdapter.PraiseListener {
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * City name taken from MApplication on every onResume. Each later refresh or load-more request
     * reuses it until the next resume.
     */
    String city;
    @BindView(R.id.xbanner)
    XBanner xBanner;
    @BindView(R.id.smrefresh)
    SmartRefreshLayout sm;
    @BindView(R.id.rv)
    RecyclerView rv;

    EntertainmentBean bean;
    /**
     * Request code sent with the location screen launch.
     */
    private static final int TO_LOCATION = 1001;
    /**
     * Built once in init and passed to the adapter. After that it is only cleared, filled or
     * reordered, never reassigned.
     */
    List<VideoBean> data;
    LifeRecordAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_entertainment;
    }


    @Override
    protected void init() {
        super.init();
        // Must exist before the adapter is built on the next lines, because the adapter receives
        // this same list.
        data = new ArrayList<>();
        initView();

        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // The praise listener is this fragment's own praise method, so grid taps go through its
        // login check first.
        adapter = new LifeRecordAdapter(getContext(), data, this::praise);
        rv.setLayoutManager(mgr);
        rv.setAdapter(adapter);

        sm.setEnableAutoLoadMore(true);
        sm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false marks a load-more request. The banner is not refetched here.
                presenter.getHomeData(false, city);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true marks a refresh. A pull refetches both the first page and the banner.
                presenter.getHomeData(true, city);
                presenter.getHomeBanner();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume so a city changed elsewhere shows up on return. The feed and banner
        // are then refetched each time.
        city = MApplication.getInstance().getCityName();
        tvLocation.setText(city);
        presenter.getHomeData(true, city);
        presenter.getHomeBanner();
    }

    private void initView() {

        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Banner models must be BannerBean, since getBanners feeds the banner only from a
                // BannerBean list. Any other type throws ClassCastException here.
                BannerBean listBean = (BannerBean) model;

                Glide.with(activity).load(listBean.getImageUrl())
                        .placeholder(R.mipmap.baner_bg_defull)
                        .transform(new RoundedCorners(25)).
                        into((ImageView) view);
            }
        });

        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                String pageUrl = ((BannerBean) model).getPageUrl();
                // Only links starting with "http" (including "https") open the web page. An empty
                // link or any other scheme makes the tap do nothing.
                if (!TextUtils.isEmpty(pageUrl) && pageUrl.startsWith("http")) {
                    startActivity(new Intent(getActivity(), PensionWebViewActivity.class)
                            .putExtra("type", 1)
                            .putExtra(ConstUrl.getIntance().PENSION_KEY, pageUrl)
                            .putExtra("title", ((BannerBean) model).getTitle())
                            .putExtra("isAlert", "ENTERTAINMENT_ACTIVITY_LOOK")
                    );
                }
            }
        });

    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new EnterImpl();
    }

    @OnClick({2131232092, 2131232080, 2131231197, 2131231169, 2131231204, 2131231967, 2131231179})
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Each branch opens one screen, and two of them first
        // pass a login check.
        switch (v.getId()) {
//            业务洽谈
            case R.id.img_commercial:
                startActivity(new Intent(getActivity(), VideoListActivity.class)
                        .putExtra("type", "businessSchoolType")
                );
                break;
//            娱乐
            case R.id.img_video:
                startActivity(new Intent(getActivity(), VideoListActivity.class)
                        .putExtra("type", "entertainmentType")
                );
                break;
//           发布生活记录
            case R.id.img_add:
                // When toLogin() returns true, the tap stops here and the record editor is not
                // opened.
                boolean needLogin = ((LeKaActivity) getActivity()).toLogin();
                if (needLogin) return;
                startActivity(new Intent(getActivity(), AddLiftRecordActivity.class)
                );
                break;
            //            生活记录
            case R.id.img_record:
                startActivity(new Intent(getActivity(), LifeRecordListActivity.class));
                break;
//            定位
            case R.id.tv_location:
                // Opened for a result using the TO_LOCATION request code rather than a plain
                // start.
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), TO_LOCATION);
                break;
//              消息
            case R.id.tv_message:
                if (((LeKaActivity) getActivity()).toLogin()) return;
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
        }

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Ends both animations because one callback serves refresh and load-more alike, and it
        // cannot tell which one is running.
        sm.finishRefresh();
        sm.finishLoadMore();
    }

    @Override
    public void onLoadAll() {

        // Makes the footer show that there is no more data.
        sm.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getHomeData(List<VideoBean> list) {
        // Replaces the whole grid with the given list. A list that CollectionUtil reports as empty
        // leaves the grid empty.
        data.clear();
        if (!CollectionUtil.isEmpty(list)) {
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }



    @Override
    public void getBanners(List<BannerBean> banner) {
        xBanner.setBannerData(banner);
    }

    @Override
    public void praiseResult(int position) {
        // position must be a valid index into data, or get throws IndexOutOfBoundsException.
        // Example: not praised with count 4 becomes praised with count 5, plus an alert request;
        // praised with 5 becomes unpraised with 4 and no alert.
        VideoBean bean = data.get(position);
        bean.setPraise(!bean.isPraise());
        if (bean.isPraise()) {
            bean.setPraiseNumber(bean.getPraiseNumber() + 1);
            presenter.getAlert("RECORD_INTERACTION_PRAISE");
        } else {
            bean.setPraiseNumber(bean.getPraiseNumber() - 1);
        }
        // Removes and reinserts the same object at the same index, so the list order does not
        // change. A full redraw follows.
        data.remove(position);
        data.add(position, bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getType(List<LifeTypeBean> data) {

    }

    @Override
    public void praise(String id, int position) {
        // The login check runs before any request. When toLogin() returns true, nothing is sent to
        // the presenter.
        boolean needLogin = ((LeKaActivity) getActivity()).toLogin();
        if (needLogin) return;
        presenter.praise(id, position);
    }
}
