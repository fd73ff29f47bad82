/*
 * Shows one rental or lease listing, identified by the id extra of the starting intent. onCreate
 * requests the detail from the presenter and installs the banner's image loader. getDetail then
 * fills the banner and the area, building, state and source texts from formatted string resources.
 * The list and paging callbacks of IRentView have empty bodies here, and the back control finishes
 * the activity.
 */
package com.ixrizo.community.property.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.property.bean.RentLeaseBean;
import com.ixrizo.community.property.presenter.impl.RentImpl;
import com.ixrizo.community.property.view.IRentView;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

public class RentDetailActivity extends LeKaActivity<IRentView, RentImpl> implements IRentView {
    @BindView(R.id.xbanner)
    XBanner xBanner;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which is passed to the presenter as it is.
        id = getIntent().getStringExtra("id");
        presenter.getRentDetail(id);


        // Every banner model is cast to BannerBean, so the data given to the banner must hold
        // BannerBean items or the cast throws ClassCastException.
        xBanner.loadImage((banner, model, view, position) -> {
            BannerBean listBean = (BannerBean) model;
            GlideApp.with(activity)
                    .load(listBean.getXBannerUrl())
                    .placeholder(R.mipmap.baner_bg_defull)
                    .into((ImageView) view);

        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_rent_detail;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new RentImpl();
    }

    @Override
    public void getDetail(RentLeaseBean bean) {
        // With a null or empty image list, the banner's data is left as it was.
        if (!CollectionUtil.isEmpty(bean.getImageUrls()))
            xBanner.setBannerData(bean.getImageUrls());
        // Each value is formatted into its string resource, so each resource's placeholders must
        // match the arguments given, e.g. two for building and room.
        tvArea.setText(getString(R.string.str_rent_area, bean.getMeasureArea()));
        tvBuilding.setText(getString(R.string.str_building, bean.getFloorBuilding(),
                bean.getFloorRoom()));
        tvState.setText(getString(R.string.str_rent_state, bean.getStateName()));
        tvInfo.setText(getString(R.string.str_rent_info_from, bean.getSourceTypeName()));
    }

    @Override
    public void getList(List<RentLeaseBean> list) {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @OnClick({R.id.tv_go_back})
    public void onClick() {
        finish();
    }
}
