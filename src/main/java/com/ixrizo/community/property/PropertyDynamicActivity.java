/*
 * Shows a paged list of notices with pull-to-refresh and load-more. onCreate sets up the header,
 * footer, layout manager and adapter, then asks the presenter for page 1. Each gesture sets the
 * shared isRefresh flag and calls the presenter through onLoadData. NoticeListSuf replaces or
 * appends the list according to that flag, and advances pageIndex only when it appends. onReload,
 * onLoadFinished and onLoadAll stop the header or footer animation.
 */
package com.ixrizo.community.property;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.home.bean.NoticeBean;
import com.ixrizo.community.property.adapter.PropertyDynamicAdapter;
import com.ixrizo.community.property.bean.HuoDongListBean;
import com.ixrizo.community.property.presenter.impl.PropertyHuoDongPresenterImpl;
import com.ixrizo.community.property.view.PropertyHuoDongView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PropertyDynamicActivity extends LeKaActivity<PropertyHuoDongView, PropertyHuoDongPresenterImpl> implements PropertyHuoDongView {

    @BindView(R.id.rv_property_huo_dong)
    RecyclerView rvPropertyDynamic;

    @BindView(R.id.sr_huo_dong)
    SmartRefreshLayout sRHuoDong;

    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;

    private PropertyDynamicAdapter propertyDynamicAdapter;
    /**
     * The last page shown, 0 until the first arrives. Pages count from 1. A refresh resets to 1,
     * and each load-more asks for the next page.
     */
    private int pageIndex = 0;
    /**
     * Set by the latest gesture and read when results arrive, to choose between replacing and
     * appending. It starts out false.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_comment_title.setText("物业动态");
        sRHuoDong.setRefreshHeader(new ClassicsHeader(activity));
        sRHuoDong.setRefreshFooter(new ClassicsFooter(activity));
        rvPropertyDynamic.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; pages reach it only through setNewData or addData.
        propertyDynamicAdapter = new PropertyDynamicAdapter(R.layout.item_dynamic, null);
        rvPropertyDynamic.setAdapter(propertyDynamicAdapter);
        sRHuoDong.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, a load-more sets this false and requests
                // page 3 to append; the index moves to 3 once that page arrives.
                isRefresh = false;
                onLoadData(isRefresh, pageIndex + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Reset before the request so that later load-mores continue from page 2.
                // NoticeListSuf does not advance the index after a refresh.
                pageIndex = 1;
                onLoadData(isRefresh, pageIndex);
            }
        });
        // First load: pageIndex is 0, so page 1 is requested. The isRefresh field is still false,
        // so NoticeListSuf appends to the empty adapter and moves pageIndex from 0 to 1.
        onLoadData(true, pageIndex + 1);
    }

    /**
     * Its parameters shadow the fields. It only forwards them to the presenter and changes neither
     * field.
     */
    private void onLoadData(boolean isRefresh, int pageIndex) {
        presenter.propertyDynamicList(isRefresh, pageIndex);
    }

    @Override
    protected void createPresenter() {
        presenter = new PropertyHuoDongPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_property_huodong;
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

    }

    @Override
    public void NoticeListSuf(List<NoticeBean> mNotice) {
        // Reads the field, not the flag that was passed to the presenter.
        if (isRefresh) {
            propertyDynamicAdapter.setNewData(mNotice);
        } else {
            propertyDynamicAdapter.addData(mNotice);
            pageIndex++;
        }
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
        // Ends the load-more animation and sets the footer to its no-more-data state.
        sRHuoDong.finishLoadMoreWithNoMoreData();
    }

}
