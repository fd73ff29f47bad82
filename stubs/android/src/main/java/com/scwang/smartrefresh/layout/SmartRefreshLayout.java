// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): a FrameLayout
// around one content view. Pulling down while the content is at its top calls onRefresh; pulling up
// at its end, or scrolling a RecyclerView to its end (auto load-more), calls onLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view and shows a header or footer while the app's refresh or load-more runs,
 * then hides it on the matching finish call. Unlike the library, the header and footer overlay the
 * content instead of pushing it aside. A pull triggers at a fixed 48dp rather than at the header's
 * own height.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private View header;
    private View footer;
    private RecyclerView watched;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private int dragging; // 1 = pulling down, -1 = pulling up

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (dy > 0 && enableAutoLoadMore && !rv.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only ClassicsHeader and ClassicsFooter children are taken as header and footer; the
        // library accepts any view that implements its header or footer interfaces, but here such
        // a view stays as content.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader && header == null) {
                removeViewAt(i);
                setRefreshHeader(child);
            } else if (child instanceof ClassicsFooter && footer == null) {
                removeViewAt(i);
                setRefreshFooter(child);
            }
        }
    }

    public SmartRefreshLayout setRefreshHeader(View view) {
        if (header != null) removeView(header);
        header = view;
        addEdgeView(view, Gravity.TOP, refreshing);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(View view) {
        if (footer != null) removeView(footer);
        footer = view;
        addEdgeView(view, Gravity.BOTTOM, loading);
        return this;
    }

    private void addEdgeView(View view, int gravity, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
        if (view.getBackground() == null) view.setBackgroundColor(0xFFF2F2F2);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore && listener != null) enableLoadMore = true;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Starts a refresh as if the user had pulled down (when refresh is enabled and nothing is busy). */
    @Override
    public RefreshLayout autoRefresh() {
        // Calls onRefresh at once, where the library first animates the header into view and calls
        // the listener afterwards.
        startRefresh();
        return this;
    }

    /** Starts a load-more as if the user had pulled up at the end of the content. */
    @Override
    public RefreshLayout autoLoadMore() {
        startLoadMore();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        noMoreData = false;
        // Hides the header at once, where the library by default shows a finished state briefly
        // and then animates the header away.
        if (header != null) header.setVisibility(GONE);
        updateFooterText();
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        noMoreData = true;
        updateFooterText();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        updateFooterText();
        return this;
    }

    private void updateFooterText() {
        if (footer instanceof ClassicsFooter) ((ClassicsFooter) footer).setNoMoreData(noMoreData);
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) return;
        refreshing = true;
        if (header == null) setRefreshHeader(new ClassicsHeader(getContext()));
        header.setVisibility(VISIBLE);
        header.bringToFront();
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading || loadMoreListener == null) return;
        loading = true;
        if (footer == null) setRefreshFooter(new ClassicsFooter(getContext()));
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        loadMoreListener.onLoadMore(this);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean canContentScroll(int direction) {
        View content = getContent();
        if (content == null) return false;
        View target = findScrollable(content);
        return (target != null ? target : content).canScrollVertically(direction);
    }

    private void watchContent() {
        View content = getContent();
        View target = content == null ? null : findScrollable(content);
        RecyclerView rv = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (rv == watched) return;
        if (watched != null) watched.removeOnScrollListener(scrollListener);
        watched = rv;
        if (rv != null) rv.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        watchContent();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && refreshListener != null && !refreshing && !loading
                        && !canContentScroll(-1)) {
                    dragging = 1;
                } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !noMoreData
                        && !refreshing && !loading && !canContentScroll(1)) {
                    dragging = -1;
                }
                return dragging != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) return onInterceptTouchEvent(ev);
                float offset = (ev.getY() - downY) / 2;
                if (content != null) content.setTranslationY(dragging > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                float pulled = (ev.getY() - downY) / 2;
                int dir = dragging;
                dragging = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dir > 0 && pulled >= triggerDistance) {
                        startRefresh();
                    } else if (dir < 0 && -pulled >= triggerDistance) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
