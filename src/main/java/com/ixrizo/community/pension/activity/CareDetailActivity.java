/*
 * Shows the details of one physiotherapy and health-care provider. onCreate reads the "id" extra,
 * asks the CareImpl presenter for that provider, and sets up the banner image loader and the
 * certificate list adapter. The presenter returns the result through getCareDetail, which stores
 * the bean and fills the text views, banner, license image and certificate list. The phone and
 * address clicks read that stored bean, so they do nothing until the result has arrived. The order
 * button needs only the id, and the list callbacks of ICareView are left empty.
 */
package com.ixrizo.community.pension.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.pension.bean.CareBean;
import com.ixrizo.community.pension.bean.CareDetailBean;
import com.ixrizo.community.pension.presenter.CareImpl;
import com.ixrizo.community.pension.view.ICareView;
import com.ixrizo.community.util.CallPhoneUtil;
import com.ixrizo.community.widget.MapDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 理疗保健详情
 */
public class CareDetailActivity extends LeKaActivity<ICareView, CareImpl> implements ICareView {
    @BindView(R.id.xbanner)
    XBanner xBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_projects)
    TextView tvPros;
    @BindView(R.id.tv_boss_name)
    TextView tvBossName;
    @BindView(R.id.img)
    ImageView imgCompId;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Provider id taken from the launching intent. It is sent both to the detail request and to
     * CareCaseActivity when ordering.
     */
    String id;
    /**
     * Backing list handed to the certificate adapter. getCareDetail refills it in place, so the
     * adapter always holds this same list object.
     */
    List<CareDetailBean.CertificateListBean> urls;
    CommonAdapter<CareDetailBean.CertificateListBean> adapter;
    /**
     * Stays null until getCareDetail runs; the click handlers check it before reading the phone or
     * address.
     */
    CareDetailBean bean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_physical_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack(R.mipmap.ic_back_white);
        id = getIntent().getStringExtra("id");
        presenter.getCareDetail(id);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model given to setBannerData is cast to BannerBean here, so the detail list
                // must hold BannerBean items or this line throws ClassCastException.
                BannerBean listBean = (BannerBean) model;
                GlideApp.with(activity)
                        .load(listBean.getXBannerUrl())
                        .placeholder(R.mipmap.baner_bg_defull)
                        .into((ImageView) view);
            }
        });
        urls = new ArrayList<>();
        adapter = new CommonAdapter<CareDetailBean.CertificateListBean>(this, R.layout.item_company_qualification, urls) {
            @Override
            public void convert(ViewHolder holder, CareDetailBean.CertificateListBean s) {
                ImageView img = holder.getView(R.id.img);
                GlideApp.with(mContext)
                        .load(s.getUrl())
                        .into(img);
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

    }

    @OnClick({R.id.tv_address, R.id.tv_phone, R.id.btn_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // A tap before the details have loaded is ignored.
                if (bean == null) return;
                // A null or empty phone number shows a toast instead of starting a call.
                if (TextUtils.isEmpty(bean.getPhone())) {
                    toast("暂无联系电话");
                    return;
                }
                CallPhoneUtil.setCall(this, bean.getPhone());
                break;
            case R.id.tv_address:
                if (bean == null) return;
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .enableDrag(false)
                        .asCustom(new MapDialog(this, bean.getAddress()))
                        .show();
                break;
            case R.id.btn_order:
                // Sends the id from the intent rather than from the loaded bean, so ordering works
                // even before the details arrive.
                startActivity(new Intent(this, CareCaseActivity.class)
                        .putExtra("id", id));
                break;
        }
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
        // Sets CareImpl as the presenter after the base call; getCareDetail and the view callbacks
        // go through this instance.
        presenter = new CareImpl();
    }

    @Override
    public void getList(List<CareBean> list) {

    }

    @Override
    public void getCareDetail(CareDetailBean bean) {
        this.bean = bean;
        // The banner is updated only when the detail list is non-empty, so an empty list leaves
        // any earlier banner images in place.
        if (!CollectionUtil.isEmpty(bean.getDetailList())) {
            xBanner.setBannerData(bean.getDetailList());
        }
        tvTitle.setText(bean.getBname());
        // Phone, address, projects and owner name are put into labelled string resources whose
        // placeholders take the bean values.
        tvPhone.setText(getString(R.string.act_phone, bean.getPhone()));
        tvAddress.setText(getString(R.string.str_address, bean.getAddress()));
        tvPros.setText(getString(R.string.str_projects, bean.getLabel()));
        tvBossName.setText(getString(R.string.str_boss_name, bean.getApplyName()));
        GlideApp.with(this)
                .load(bean.getLicenseUrl())
                .into(imgCompId);
        // Clearing before adding means a result with no certificates empties the list instead of
        // keeping the old entries.
        urls.clear();
        if (!CollectionUtil.isEmpty(bean.getCertificateList())) {
            urls.addAll(bean.getCertificateList());
        }
        adapter.notifyDataSetChanged();

    }
}
