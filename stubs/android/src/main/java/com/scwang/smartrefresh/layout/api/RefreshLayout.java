// Stand-in for SmartRefreshLayout v1's RefreshLayout interface (only the members the app calls).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout autoRefresh();

    RefreshLayout autoLoadMore();
}
