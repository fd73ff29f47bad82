/*
 * Runs the pension home screen: an ad banner, a list of activities, feature tiles and an
 * emergency-call button, backed by PensionPresenterImpl. Data loads on pull-to-refresh and
 * load-more, and it reloads when the fragment is shown again or resumed after a stop while
 * visible. Each load reads the city from default SharedPreferences under "LOCATION_CITY". The
 * presenter answers through loadSuc, getActs, getPhones, onLoadFinished and onLoadAll. The call
 * button passes a login check, then either shows a dialog to set up numbers or a bottom popup that
 * lists urgent numbers.
 */
package com.ixrizo.community.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.health.activity.HealthDocIndexActivity;
import com.ixrizo.community.health.activity.HealthIndexActivity;
import com.ixrizo.community.home.bean.PensionBeanRes;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.home.presenter.impl.PensionPresenterImpl;
import com.ixrizo.community.home.view.PensionView;
import com.ixrizo.community.mine.activity.ContactPhoneActivity;
import com.ixrizo.community.pension.activity.BenefitListActivity;
import com.ixrizo.community.pension.activity.HealthCareListActivity;
import com.ixrizo.community.pension.activity.SunLightActivity;
import com.ixrizo.community.pension.adapter.OldActAdapter;
import com.ixrizo.community.pension.bean.OldFriendActBean;
import com.ixrizo.community.widget.CallPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class PensionFragment extends LeKaFragment<PensionView, PensionPresenterImpl> implements PensionView, CallPopWindow.ClickPhoneListener {
    @BindView(R.id.x_banner)
    XBanner xBanner;
    @BindView(R.id.smrefresh)
    SmartRefreshLayout smlRefresh;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Together with isStop, decides whether onResume reloads. It is set from onHiddenChanged.
     */
    private boolean isHidden;
    /**
     * Set in onStop and cleared in onResume, so a resume reloads only right after a stop.
     */
    private boolean isStop;
    private PensionBeanRes beanRes;
    private OldActAdapter adapter;

    /**
     * Holds the last phone popup built in getPhones.
     */
    BasePopupView callPop;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_ky;
    }

    List<OldFriendActBean> actBeans = new ArrayList<>();
    SharedPreferences sp;
    String city;

    @Override
    protected void init() {
        super.init();
        // Must be set before any onLoadData call, because onLoadData reads the city from it.
        sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        smlRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smlRefresh.setRefreshFooter(new ClassicsFooter(activity));
        smlRefresh.setEnableLoadMore(true);
        initView();

        smlRefresh.setOnRefreshLoadMoreListener((new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the first page and also requests the presenter's other home
                // data. Load-more does not.
                onLoadData(true);
                presenter.getHomeOtherData();
            }
        }));

    }

    private void initView() {
        actBeans = new ArrayList<>();
        adapter = new OldActAdapter(getContext(), actBeans);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        xBanner.loadImage((banner, model, view, position) -> {
            // Banner models must be AdvertisementsBean, the type that loadSuc passes in. No corner
            // rounding is applied here.
            PensionBeanRes.AdvertisementsBean listBean = (PensionBeanRes.AdvertisementsBean) model;
            GlideApp.with(activity)
                    .load(listBean.getXBannerUrl())
                    .placeholder(R.mipmap.baner_bg_defull)
                    .into((ImageView) view);
        });

        xBanner.setOnItemClickListener((banner, model, view, position) -> {

            String pageUrl = ((PensionBeanRes.AdvertisementsBean) model).getPageUrl();
            // Only non-empty links starting with "http" open the web page. Other taps are ignored.
            if (!TextUtils.isEmpty(pageUrl) && pageUrl.startsWith("http")) {
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class)
                        .putExtra(ConstUrl.getIntance().PENSION_KEY, pageUrl)
                        .putExtra("type", 1)
                        .putExtra("title", ((PensionBeanRes.AdvertisementsBean) model).getTitle())
                );
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Trace: onStop sets isStop to true, then onResume while visible reloads and resets it.
        // When the fragment is hidden, it skips the reload and leaves that to onHiddenChanged.
        if (isStop && !isHidden) {
            onLoadData(true);
            presenter.getHomeOtherData();
        }
        isStop = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on every switch to visible. isHidden is updated after the check.
        if (!hidden) {
            onLoadData(true);
            presenter.getHomeOtherData();
        }
        isHidden = hidden;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }


    public void onLoadData(boolean isRefresh) {
        // Defaults to an empty string when no city has been stored. The value is reread on every
        // load.
        city = sp.getString("LOCATION_CITY", "");
        presenter.getPensionHomeData(isRefresh, city);
    }

    @Override
    protected void createPresenter() {
        presenter = new PensionPresenterImpl();
    }

    @OnClick({R.id.mt_sunlight, R.id.mt_care, R.id.mt_job, R.id.mt_online_treat, R.id.btn_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mt_sunlight:
                startActivity(new Intent(getActivity(), SunLightActivity.class));
                break;
            case R.id.mt_care:
                startActivity(new Intent(getActivity(), HealthCareListActivity.class));
                break;
            case R.id.mt_job:
                startActivity(new Intent(getActivity(), BenefitListActivity.class));
                break;
            case R.id.mt_online_treat:
                // Only an occupation type exactly equal to "DOCTOR" (case-sensitive) opens the
                // doctor screen. An empty or different type opens the general screen. CURR_USER
                // must be non-null here.
                if (TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getOccupationType()) || !LekaUtils.getInstance().CURR_USER.getOccupationType().equals("DOCTOR")) {
                    startActivity(new Intent(getActivity(), HealthIndexActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), HealthDocIndexActivity.class));
                }
                break;
            case R.id.btn_call:
                // When toLogin() returns true, the tap stops before the SOS numbers are requested.
                if (((LeKaActivity) getActivity()).toLogin()) return;
                presenter.getSosPhones();
                break;
        }
    }

    @Override
    public void loadSuc(PensionBeanRes result) {
        beanRes = result;
        // An empty ad list leaves the banner showing whatever it showed before.
        if (!CollectionUtil.isEmpty(result.getAdvertisements())) {
            xBanner.setBannerData(result.getAdvertisements());
        }
    }

    @Override
    public void getActs(List<OldFriendActBean> list) {
        // Refills the shared list in place, so the adapter built in initView sees the new items.
        actBeans.clear();
        if (!CollectionUtil.isEmpty(list)) {
            actBeans.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void signSuc(String mark) {

    }

    @Override
    public void checkVersionSuf(String json) {

    }

    @Override
    public void getPhones(List<TelephoneBean> phones) {
        // Keeps only numbers of type "URGENT". With none, the user is offered a settings shortcut
        // instead of the call popup.
        List<TelephoneBean> telephoneBeans = Const.getPhonesByType(phones, "URGENT");
        if (CollectionUtil.isEmpty(telephoneBeans)) {
            CommonNoticeDialog dialog = new CommonNoticeDialog(getContext());
            dialog.setMessage("暂无绑定号码，可以在我的-设置中\n进行号码设置");
            dialog.setNegText("取消");
            dialog.setPosiText("去设置");
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Opens the contact-number setup screen, then closes the dialog.
                    startActivity(new Intent(getActivity(), ContactPhoneActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            // Bottom popup with dragging disabled. Picking a number calls sendMsg on this
            // fragment.
            callPop = new XPopup.Builder(getActivity())
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false)
                    .asCustom(new CallPopWindow(getActivity(), telephoneBeans, this::sendMsg))
                    .show();
        }
    }


    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Any exception from finishRefresh is printed and swallowed, so this callback never
        // throws.
        try {
            smlRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // Only ends the load-more animation. It does not mark the list as having no more data.
        smlRefresh.finishLoadMore();
    }


    @Override
    public void sendMsg(String phone) {
        // Forwards the number picked in the call popup to the presenter.
        presenter.sendMsg(phone);
    }
}
