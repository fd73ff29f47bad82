/*
 * Shows one screen of video categories as tabs over a pager. onCreate reads the required "type"
 * extra, picks the title and a TabAdapter mode from it, and asks the presenter for the category
 * list. The presenter's reply arrives in getType, which fills the name-to-id map, builds the
 * TabAdapter and links the TabLayout to the pager. EventBus notices with type ids 16407 and 16408
 * hide or restore the tab strip and title, and lock or unlock swiping. Back presses go first to a
 * visible KeepHealthFragment on the current page, which may consume them.
 */
package com.ixrizo.community.entertainment.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.iview.IEnterView;
import com.ixrizo.community.entertainment.presenter.EnterImpl;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.KeepHealthFragment;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.mine.adapter.TabAdapter;
import com.ixrizo.community.widget.NoScrollViewPager;
import com.jalsarex.rootlibs.utils.DisplayUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends LeKaActivity<IEnterView, EnterImpl> implements IEnterView {
    @BindView(R.id.title)
    View title;
    @BindView(R.id.tab)
    TabLayout tabApp;
    @BindView(R.id.vp)
    NoScrollViewPager vpApp;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    TabAdapter adapter;
    /**
     * Category name to category id, in the order received; filled in getType and handed whole to
     * TabAdapter.
     */
    Map<String, String> data;
    String type;
    /**
     * Mode passed to TabAdapter; it is set in onCreate before the presenter request, so getType
     * can rely on it.
     */
    int fType;


    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new EnterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new LinkedHashMap<>();
        // The extra is required: with no extra, type is null and the equals call below throws.
        type = getIntent().getStringExtra("type");
        tvTitle.setText(type.equals("businessSchoolType") ? "百科学苑" : "文娱放映");
        // Only "businessSchoolType" gives SCHOOL; every other type gives VIDEO. TabAdapter receives the
        // value.
        fType = type.equals("businessSchoolType") ? TabAdapter.SCHOOL : TabAdapter.VIDEO;
        // The result comes back through getType, which builds the tabs.
        presenter.getVideoType(type);
        initGoBack();
        EventBusUtil.register(this);
        vpApp.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_tab_common_title;
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {
    }

    @Override
    public void getHomeData(List<VideoBean> videoBeans) {

    }

    @Override
    public void getBanners(List<BannerBean> banners) {

    }

    @Override
    public void praiseResult(int flag) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean event) {
        // 16407 hides the tabs and title and turns off pager swiping; 16408 undoes all three. Any
        // other id is ignored.
        switch (event.getTypeId()) {
            case 16407:
                tabApp.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                vpApp.setNoScroll(true);
                break;
            case 16408:
                tabApp.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                vpApp.setNoScroll(false);
                break;
            default:
                break;

        }
    }

    @Override
    public void getType(List<LifeTypeBean> lifeTypeBeans) {
        // Keyed by name, so a duplicate name keeps only the last id. LinkedHashMap keeps the
        // order the types arrived in.
        for (LifeTypeBean t : lifeTypeBeans) {
            data.put(t.getName(), t.getId());
        }
        // Each call builds a new adapter. data is never cleared, so a second call adds to the
        // earlier entries instead of replacing them.
        adapter = new TabAdapter(getSupportFragmentManager(), data, fType);
        vpApp.setAdapter(adapter);
        tabApp.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs with no text are skipped, because toString would otherwise be called on
                // null.
                if (tab == null || TextUtils.isEmpty(tab.getText())) {
                    return;
                }
                String s = tab.getText().toString().trim();
                SpannableString spStr = new SpannableString(s);
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                // The bold span covers the whole trimmed text. The text is then replaced with the
                // trimmed version, so leading and trailing spaces are lost after the first
                // selection.
                spStr.setSpan(span, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spStr);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || TextUtils.isEmpty(tab.getText())) {
                    return;
                }
                String s = tab.getText().toString().trim();
                SpannableString spStr = new SpannableString(s);
                StyleSpan span = new StyleSpan(Typeface.NORMAL);
                spStr.setSpan(span, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spStr);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Creates the tabs from the adapter's pages.
        tabApp.setupWithViewPager(vpApp);
        // Keeps one page on each side of the current one alive.
        vpApp.setOffscreenPageLimit(1);
        // Deferred with post so setIndicator runs after this method returns, once the tabs created
        // from the pager exist. Both 3dp arguments are converted to pixels for the device.
        tabApp.post(new Runnable() {
            @Override
            public void run() {
                LekaUtils.setIndicator(tabApp, DisplayUtil.dp2px(VideoListActivity.this, 3), DisplayUtil.dp2px(VideoListActivity.this, 3));
            }
        });
    }

    /**
     * 忽略窗口焦点变化时抛出的异常
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            super.onWindowFocusChanged(hasFocus);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed through onBackPressed so the fragment gets the same
        // chance to consume it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Before getType has run there are no pages, so the default back behaviour applies.
        if (adapter == null) {
            super.onBackPressed();
            return;
        }
        // Asks the adapter for the fragment of the page now shown. The cast requires every page to
        // be a LeKaFragment.
        LeKaFragment fragment = (LeKaFragment) adapter.instantiateItem(vpApp, vpApp.getCurrentItem());
        if (fragment == null) {
            fragment = (LeKaFragment) getSupportFragmentManager().findFragmentById(R.id.vp).getChildFragmentManager().findFragmentById(R.id.vp);
        }
        // Only a visible KeepHealthFragment is consulted. A true return means it handled back
        // itself, so the activity stays open.
        if (fragment != null && fragment instanceof KeepHealthFragment && !fragment.isHidden()) {
            boolean isBack = ((KeepHealthFragment) fragment).onBackPressed();
            if (isBack) {
                return;
            }
        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("---", "--- onDestroy");
    }
}
