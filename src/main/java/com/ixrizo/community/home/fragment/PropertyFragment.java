/*
 * Shows a community's property-service home screen and gates its service shortcuts behind login
 * and owner-identification checks. Data flows from presenter.getPropertyData() through loadSuc,
 * which stores the returned authentication status on the current user and then hands the bean to
 * initBanner to fill the community name, notice list, banner and call button. Every shortcut click
 * first calls showDialog, which can post an event or open the identify or under-review dialog
 * instead of navigating. The isShow flag, kept in default SharedPreferences under "isShow",
 * switches those dialogs off while true, and onActivityResult resets it to false after
 * identification. Reloads are triggered by pull-to-refresh, by becoming visible again, by resuming
 * after a stop and by returning from community selection.
 */
package com.ixrizo.community.home.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.common.widget.NoScrollListView;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.fastmail.TakeFastMailHomeActivity;
import com.ixrizo.community.goods.GoodsDepositActivity;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.home.bean.NoticeBean;
import com.ixrizo.community.home.bean.PropertyHomeBean;
import com.ixrizo.community.home.presenter.impl.PropertyPresenterImpl;
import com.ixrizo.community.home.view.PropertyView;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.owner.OwnerComplaintActivity;
import com.ixrizo.community.owner.OwnerIdentificationActivity;
import com.ixrizo.community.owner.OwnerLifePayActivity;
import com.ixrizo.community.property.activity.MineCommunityActivity;
import com.ixrizo.community.property.activity.RentLeaseActivity;
import com.ixrizo.community.property.activity.RentalActivity;
import com.ixrizo.community.property.adapter.PropertyImageAdapter;
import com.ixrizo.community.repairorder.GuaranteeOrderActivity;
import com.ixrizo.community.util.ShadowUtil;
import com.ixrizo.community.widget.PhoneDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own PropertyView, receiving presenter callbacks, and as the PhoneDialog.CallListener
 * handed to the phone popup.
 */
public class PropertyFragment extends LeKaFragment<PropertyView, PropertyPresenterImpl> implements PropertyView, PhoneDialog.CallListener {

    View view = null;
    /**
     * One list instance shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing current data.
     */
    List<NoticeBean> notices;
    @BindView(R.id.sls_refresh)
    SmartRefreshLayout slsRefresh;
    @BindView(R.id.x_banner)
    XBanner xBanner;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.sv)
    NoScrollListView sv;
    @BindView(R.id.rl_zhufang)
    RelativeLayout rlZhuFang;
    @BindView(R.id.rl_maifang)
    RelativeLayout rlMaiFang;
    @BindView(R.id.btn_call)
    LinearLayout llCall;
    @BindView(R.id.iv_baoxiu)
    TextView ivBaoxiu;
    @BindView(R.id.iv_jf)
    TextView ivJf;
    @BindView(R.id.iv_paotui)
    TextView ivPaotui;
    @BindView(R.id.iv_tuoguan)
    TextView ivTuoguan;
    @BindView(R.id.iv_yjfk)
    TextView ivYjfk;
    /**
     * Set in onStop and cleared in onResume; together with isHidden it decides whether onResume
     * reloads.
     */
    private boolean isStop;
    private boolean isHidden;
    private static final int CHANGE_COMMUNITY = 2002;
    PropertyImageAdapter adapter;
    /**
     * Holds this fragment so the lambda in initBanner can pass it to PhoneDialog, which then calls
     * onCall.
     */
    PhoneDialog.CallListener listener;
    private SharedPreferences sp;
    /**
     * When true, showDialog skips both the identify and under-review prompts; it starts from the
     * persisted preference and is changed only through localIdentifyState.
     */
    private boolean isShow;
    private CommonNoticeDialog identifyDialog, checkingDialog;
    /**
     * Request code for the identification screen; onActivityResult matches on it, as it does on
     * CHANGE_COMMUNITY for community selection.
     */
    private int identifyResultCode = 0X1002;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_property;
    }

    @Override
    protected void init() {
        super.init();
        notices = new ArrayList<>();
        listener = this;
        initView();
    }

    private void initView() {

        // Only pull-down refresh is used; the list is never paged.
        slsRefresh.setEnableLoadMore(false);
        sp = PreferenceManager.getDefaultSharedPreferences(activity);
        isShow = sp.getBoolean("isShow", false);
        // The adapter is built over notices before any data arrives, so it starts empty.
        adapter = new PropertyImageAdapter(notices, getContext());
        sv.setAdapter(adapter);
        slsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast requires the data given to setBannerData to hold BannerBean items.
                BannerBean listBean = (BannerBean) model;
                GlideApp.with(activity).load(listBean.getImageUrl()).centerCrop().placeholder(R.mipmap.baner_bg_defull).into((ImageView) view);

            }
        });
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                String pageUrl = ((BannerBean) model).getPageUrl();
                if (TextUtils.isEmpty(pageUrl) || !pageUrl.startsWith("http")) {
                    return;
                }
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).
                        putExtra("type", 1)
                        .putExtra(ConstUrl.getIntance().PENSION_KEY, pageUrl)
                        .putExtra("title", ((BannerBean) model).getTitle())
                        .putExtra("isAlert", "COMMUNITY_LOOK")
                );
            }
        });
        tvCommunity.setOnClickListener(v -> {
            // The host must be a LeKaActivity; when toLogin() returns true the click is dropped
            // and no selection screen opens.
            if (((LeKaActivity) getActivity()).toLogin()) {
                return;
            }
            startActivityForResult(new Intent(getActivity(), MineCommunityActivity.class), CHANGE_COMMUNITY);
        });

        ShadowUtil.setShadowBg(activity, activity.getResources().getColor(R.color.white), activity.getResources().getColor(R.color.me_time_bg), rlZhuFang);
        ShadowUtil.setShadowBg(activity, activity.getResources().getColor(R.color.white), activity.getResources().getColor(R.color.me_time_bg), rlMaiFang);
        // Each shortcut below calls showDialog first and navigates only when it returns false.
        ivBaoxiu.setOnClickListener(v -> {
            if (showDialog()) return;
            startActivity(new Intent(activity, GuaranteeOrderActivity.class));
        });
        ivJf.setOnClickListener(v -> {
            if (showDialog()) return;
            startActivity(new Intent(activity, OwnerLifePayActivity.class));
        });
        ivYjfk.setOnClickListener(v -> {
            if (showDialog()) return;
            startActivity(new Intent(activity, OwnerComplaintActivity.class));
        });
        ivTuoguan.setOnClickListener(v -> {
            if (showDialog()) return;
            startActivity(new Intent(activity, GoodsDepositActivity.class));
        });
        ivPaotui.setOnClickListener(v -> {
            if (showDialog()) return;
            startActivity(new Intent(activity, TakeFastMailHomeActivity.class));
        });
        rlZhuFang.setOnClickListener(v -> {
            if (showDialog()) return;
            startActivity(new Intent(getActivity(), RentalActivity.class));
        });
        rlMaiFang.setOnClickListener(v -> {
            if (showDialog()) return;
            startActivity(new Intent(getActivity(), RentLeaseActivity.class));
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again; isHidden is recorded afterwards so
        // onResume can skip reloading while hidden.
        if (!hidden) {
            loadData();
        }
        isHidden = hidden;
    }

    private void loadData() {
        presenter.getPropertyData();
    }

    @Override
    protected void createPresenter() {
        presenter = new PropertyPresenterImpl();
    }

    private void initBanner(PropertyHomeBean propertyHomeBean) {
        if (propertyHomeBean != null) {
            // Falls back to the placeholder text when the server sends no community name.
            tvCommunity.setText(TextUtils.isEmpty(propertyHomeBean.getCommunityName()) ? "请选择社区" : propertyHomeBean.getCommunityName());
            // Clearing first removes stale notices; a null or empty notice list leaves the list
            // empty.
            notices.clear();
            if (!CollectionUtil.isEmpty(propertyHomeBean.getNotice())) {
                notices.addAll(propertyHomeBean.getNotice());
            }
            adapter.notifyDataSetChanged();
            xBanner.setBannerData(propertyHomeBean.getPropertyInfo());
        } else {
            tvCommunity.setText("请选择社区");
            notices.clear();
            adapter.notifyDataSetChanged();
            xBanner.setBannerData(null);
        }
        // The click listener is replaced on every load so it captures the newest bean; until the
        // first loadSuc this method has set none on the call button.
        llCall.setOnClickListener(view -> {
            if (showDialog()) return;
            // Any missing link in bean → telephones → number shows a toast instead of the popup.
            if (propertyHomeBean == null || propertyHomeBean.getTelephones() == null || TextUtils.isEmpty(propertyHomeBean.getTelephones().getTelephone())) {
                toast("暂无服务电话");
                return;
            }
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false)
                    .asCustom(new PhoneDialog(getContext(), propertyHomeBean.getTelephones().getTelephone(), listener))
                    .show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs whatever the resultCode: the prompt is closed and isShow is reset to false, so the
        // checks in showDialog apply again.
        if (requestCode == identifyResultCode) {
            if (identifyDialog != null && identifyDialog.isShowing()) {
                identifyDialog.dismiss();
            }
            localIdentifyState(false);
        }
        // A null intent, for example when selection is left without a result, skips the update and
        // reload.
        if (requestCode == CHANGE_COMMUNITY && data != null) {
            String communityName = data.getStringExtra("communityName");
            tvCommunity.setText(communityName);
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void localIdentifyState(boolean isShow) {
        // commit() writes synchronously, so the preference and the field agree before this
        // returns.
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isShow", isShow);
        edit.commit();
        this.isShow = isShow;
    }

    /**
     * 是否展示认证弹框
     */
    public boolean showDialog() {
        // Returns true when the caller must stop. Checks run in order: no user or blank userId
        // posts EventNoticeBean(12289); then, only while isShow is false, status 0 opens the
        // identify dialog and status 2 opens the under-review dialog. For example a user with
        // status 2 and isShow false sees the review notice; any other status returns false.
        LoginBean curr_user = LekaUtils.getInstance().CURR_USER;
        if (curr_user == null || TextUtils.isEmpty(curr_user.getUserId())) {
            EventBusUtil.post(new EventNoticeBean(12289));
            return true;
        }
        //未认证 并且无认证码标志 弹框展示
        if (!isShow && (curr_user.getIsAuthentication() == 0 || TextUtils.isEmpty(String.valueOf(curr_user.getIsAuthentication())))) {
            identifyCationDialog();
            return true;
        }
        if (!isShow && curr_user.getIsAuthentication() == 2) {
            checkingDialog();
            return true;
        }
        return false;
    }


    private void identifyCationDialog() {
        // A new dialog is built on every call and replaces the field, so onActivityResult can
        // dismiss only the latest one.
        identifyDialog = new CommonNoticeDialog(activity);
        View identity = LayoutInflater.from(activity).inflate(R.layout.identity_renzheng_dialog, null);
        identifyDialog.setContentView(identity);
        TextView tv_btn_identity = identity.findViewById(R.id.tv_btn_renzheng);
        TextView tv_btn_no_identity = identity.findViewById(R.id.tv_btn_no_renzheng);
        tv_btn_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                identifyDialog.dismiss();
                // The dialog closes before launching, and the result comes back to
                // onActivityResult under identifyResultCode.
                startActivityForResult(new Intent(activity, OwnerIdentificationActivity.class), identifyResultCode);
            }
        });
        tv_btn_no_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                identifyDialog.dismiss();
            }
        });
        identifyDialog.show();
    }

    private void checkingDialog() {
        // Reuses the identify layout but swaps in a review message and hides the second button,
        // leaving one button that only dismisses.
        checkingDialog = new CommonNoticeDialog(activity);
        View identity = LayoutInflater.from(activity).inflate(R.layout.identity_renzheng_dialog, null);
        checkingDialog.setContentView(identity);
        TextView tv_btn_identity = identity.findViewById(R.id.tv_btn_renzheng);
        TextView tv_sign_identity = identity.findViewById(R.id.tv_sign_number);
        TextView tv_btn_no_identity = identity.findViewById(R.id.tv_btn_no_renzheng);
        tv_sign_identity.setText("您已提交认证资料，正在审核中，请耐心等候审核结果~");
        tv_btn_no_identity.setVisibility(View.GONE);
        tv_btn_identity.setText("确定");
        tv_btn_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkingDialog.dismiss();
            }
        });
        checkingDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation has isStop false and does not load here; only a return
        // from a stop while visible does.
        if (isStop && !isHidden) {
            loadData();
        }
        isStop = false;
        // Autoplay is started here and stopped in onStop, so the banner does not cycle while the
        // fragment is stopped.
        xBanner.startAutoPlay();
    }


    @Override
    public void onStop() {
        super.onStop();
        xBanner.stopAutoPlay();
        isStop = true;
    }

    @Override
    public void loadSuc(PropertyHomeBean bean) {
        // Copies the server's authentication status onto the current user and persists it before
        // the UI refresh, so later showDialog calls use that value.
        if (bean != null) {
            LoginBean user = LekaUtils.getInstance().CURR_USER;
            user.setIsAuthentication(bean.getIsAuthentication());
            UserManager.sharedInstance().updateLoginUser(getContext(), user);
        }
        initBanner(bean);
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        // Both finish calls are wrapped in try/catch, so a failure in either is only printed and
        // never ends the presenter callback.
        try {
            slsRefresh.finishRefresh();
            slsRefresh.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onCall() {
        // Called back by PhoneDialog through listener; it makes two presenter calls, getAlert with
        // "COMMUNITY_CALL" and savePropertyCall.
        presenter.getAlert("COMMUNITY_CALL");
        presenter.savePropertyCall();
    }
}
