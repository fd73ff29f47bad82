/*
 * Screen titled for choosing an emergency contact. It uses the shared refresh-list layout with
 * refresh and load-more both turned off, and creates a PensionPresenterImpl as its presenter.
 * onCreate sends no request and every PensionView callback is empty, so the screen shows the
 * layout with nothing loaded into the list.
 */
package com.ixrizo.community.pension.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.home.bean.PensionBeanRes;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.home.presenter.impl.PensionPresenterImpl;
import com.ixrizo.community.home.view.PensionView;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @function 选择紧急联系人
 */
public class SosContactListActivity extends LeKaActivity<PensionView, PensionPresenterImpl> implements PensionView {
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_refresh_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("选择紧急联系人");
        initGoBack();
        // Both gestures are turned off, so the refresh layout never starts a refresh or load-more
        // from user input.
        sr.setEnableLoadMore(false);
        sr.setEnableRefresh(false);
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadAll() {
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigns PensionPresenterImpl as the presenter after the base call, matching the
        // PensionView callbacks this class implements.
        presenter = new PensionPresenterImpl();
    }

    @Override
    public void loadSuc(PensionBeanRes result) {
    }

    @Override
    public void getActs(List<OldFriendActBean> list) {
    }

    @Override
    public void signSuc(String mark) {
    }

    @Override
    public void checkVersionSuf(String json) {

    }

    @Override
    public void getPhones(List<TelephoneBean> phones) {

    }
}
