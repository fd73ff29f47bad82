/*
 * Shows a paged list of property activities with pull-to-refresh and load-more, and opens a web
 * detail screen when an item is tapped. initData sets up the list and its listeners, then requests
 * page 1. Each gesture sets the shared isRefresh flag and calls the presenter through onNetData.
 * ActivitySuc replaces the list after a refresh, and otherwise appends and advances pageIndex. The
 * finishing callbacks stop the header or footer animation.
 */
package com.ixrizo.community.property;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.h5detail.H5DetailActivity;
import com.ixrizo.community.home.bean.NoticeBean;
import com.ixrizo.community.property.adapter.PropertyHuoDongAdapter;
import com.ixrizo.community.property.bean.HuoDongListBean;
import com.ixrizo.community.property.presenter.impl.PropertyHuoDongPresenterImpl;
import com.ixrizo.community.property.view.PropertyHuoDongView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PropertyHuoDongActivity extends LeKaActivity<PropertyHuoDongView, PropertyHuoDongPresenterImpl> implements PropertyHuoDongView {

    @BindView(R.id.rv_property_huo_dong)
    RecyclerView rvPropertyHuoDong;

    @BindView(R.id.sr_huo_dong)
    SmartRefreshLayout sRHuoDong;

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;

    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    private PropertyHuoDongAdapter propertyHuoDongAdapter;
    /**
     * The last page shown, 0 until the first arrives. Pages count from 1. A refresh resets to 1,
     * and a load-more increments once the next page arrives.
     */
    private int pageIndex = 0;

    /**
     * Read when results arrive, to choose between replacing and appending. It stays false until
     * the first pull.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_comment_title.setText("物业活动");
        initData();
    }

    private void initData() {
        sRHuoDong.setRefreshHeader(new ClassicsHeader(this));
        sRHuoDong.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPropertyHuoDong.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; data reach it only through ActivitySuc.
        propertyHuoDongAdapter = new PropertyHuoDongAdapter(R.layout.item_huodong_image, null);
        rvPropertyHuoDong.setAdapter(propertyHuoDongAdapter);
        sRHuoDong.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, a load-more requests page 3; the index moves
                // to 3 and page 3 is appended when it arrives.
                isRefresh = false;
                onNetData(isRefresh,pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the index to page 1 and leaves it there, because ActivitySuc
                // does not count a refreshed page.
                pageIndex = 1;
                isRefresh = true;
                onNetData(isRefresh,pageIndex);
            }
        });
        propertyHuoDongAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds only while the adapter's data are HuoDongListBean, which is the
                // type ActivitySuc puts in.
                HuoDongListBean modelBean = (HuoDongListBean) adapter.getData().get(position);
                // The detail screen gets the item id under the key "h5Type" and a fixed title
                // under "titleName".
                startActivity(new Intent(activity, H5DetailActivity.class).putExtra("h5Type",modelBean.getId()).putExtra("titleName","活动详情"));
            }
        });
        // Initial load asks for page 1 while the isRefresh field is still false. ActivitySuc
        // therefore appends to the empty list and moves pageIndex from 0 to 1.
        onNetData(true,pageIndex + 1);
    }

    /**
     * Its parameters shadow the fields. It only forwards them to the presenter.
     */
    private void onNetData(boolean isRefresh, int pageIndex) {
        presenter.propertyActivity(isRefresh,pageIndex);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_property_huodong;
    }

    @Override
    protected void createPresenter() {
        presenter = new PropertyHuoDongPresenterImpl();
    }

    @OnClick({R.id.iv_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void ActivitySuc(List<HuoDongListBean> huoDongListBeanList) {
        // Uses the field's value when results arrive, not the flag that was passed to the
        // presenter.
        if (isRefresh){
            propertyHuoDongAdapter.setNewData(huoDongListBeanList);
        }else {
            propertyHuoDongAdapter.addData(huoDongListBeanList);
            pageIndex++;
        }
    }

    @Override
    public void NoticeListSuf(List<NoticeBean> mNotice) {

    }

    @Override
    public void getNoticeDetail(NoticeBean notice) {

    }

    @Override
    public void onReload() {
        sRHuoDong.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // An exception from finishLoadMore is printed and not rethrown.
        try {
            sRHuoDong.finishLoadMore();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Ends load-more and sets the footer to its no-more-data state.
        sRHuoDong.finishLoadMoreWithNoMoreData();
    }

}
