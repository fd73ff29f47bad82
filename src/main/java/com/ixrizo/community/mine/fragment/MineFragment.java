/*
 * Builds the personal-centre tab: a fragment that shows the current user's profile, membership
 * state, verification state, balances and per-state order counts, and sends taps on to other
 * screens. Its data comes from two places: the logged-in user held in LekaUtils.CURR_USER, and a
 * MineHomeDataBean that MinePresenterImpl hands over through personInfo. initView is the one
 * redraw routine, and both onResume and personInfo call it. Any new field shown on screen must
 * therefore be set in both its logged-in and logged-out branches. Most taps first pass the host
 * LeKaActivity's toLogin check, and some actions finish later in presenter callbacks such as
 * getAccount and getService.
 */
package com.ixrizo.community.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.entertainment.activity.LifeInfoActivity;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.health.activity.ChatActivity;
import com.ixrizo.community.location.bean.CityBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.member_center.activity.MemberCenterActivity;
import com.ixrizo.community.mine.activity.AppRecordActivity;
import com.ixrizo.community.mine.activity.BusinessCooperationActivity;
import com.ixrizo.community.mine.activity.CashAccountListActivity;
import com.ixrizo.community.mine.activity.InviteOthersActivity;
import com.ixrizo.community.mine.activity.PersonInfoActivity;
import com.ixrizo.community.mine.activity.RecordListActivity;
import com.ixrizo.community.mine.activity.SettingActivity;
import com.ixrizo.community.mine.activity.SignActivity;
import com.ixrizo.community.mine.activity.VipRightsActivity;
import com.ixrizo.community.mine.bean.ChestInitBean;
import com.ixrizo.community.mine.bean.MineHomeDataBean;
import com.ixrizo.community.mine.bean.PersonUserInfoDetailRes;
import com.ixrizo.community.mine.bean.ServiceBean;
import com.ixrizo.community.mine.presenter.impl.MinePresenterImpl;
import com.ixrizo.community.mine.view.MineView;
import com.ixrizo.community.owner.OwnerIdentificationActivity;
import com.ixrizo.community.widget.VipTipDialog;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

import java.util.List;

/**
 * Serves both as the view for MinePresenterImpl and as the click target for the layout's buttons.
 * The host activity must be a LeKaActivity, because most click branches cast getActivity() to it.
 */
public class MineFragment extends LeKaFragment<MineView, MinePresenterImpl> implements MineView {
    /**
     * Holds the last value passed to onHiddenChanged, so that onResume skips the network refresh
     * while the fragment is hidden.
     */
    boolean isHidden;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_renew)
    TextView tvRenew;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_state)
    TextView tvIdState;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_earn_money)
    TextView tvEarnMoney;
    @BindView(R.id.tv_ledou_num)
    TextView tvLeNum;
    /**
     * The badges are kept in a fixed order: indices 0 to 4 match the five ids listed here, and
     * initView fills them in that same order from the counts in getB2cNumber().
     */
    @BindViews({R.id.tv_unpay_unread, R.id.tv_unsend_unread, R.id.tv_unreceive_unread, R.id.tv_comment_unread, R.id.tv_sales_unread})
    TextView[] tvUnreads;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;

    /**
     * Membership flag copied from CURR_USER by initView. Only the exact string "YES" counts as a
     * member. onClick reads this cached copy, so it stays null until initView has run with a
     * logged-in user.
     */
    String isMember;

    /**
     * Set in onStop and cleared at the end of onResume. Because of this, the reload in onResume
     * happens only when the fragment returns after being stopped, and not on its first resume.
     */
    boolean isStop;

    /**
     * Each dialog field gets a fresh dialog every time its builder method runs. The click
     * listeners dismiss whichever instance the field holds at the moment of the click.
     */
    private CommonNoticeDialog identifyDialog;


    /**
     * Request code passed to startActivityForResult when the verification screen is opened from
     * the verify prompt.
     */
    private int identifyResultCode = 0x1002;
    private CommonNoticeDialog checkingDialog;


    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter is assigned after the base call. onResume, onHiddenChanged and onClick all
        // call into it.
        presenter = new MinePresenterImpl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a stop. For example, if another activity covered this one and onStop
        // ran, then on return the presenter fetches fresh data, provided the fragment is not
        // hidden and a user id exists.
        if (isStop) {
            if (!isHidden && LekaUtils.getInstance().CURR_USER != null && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                presenter.getPersonUserInfoData();
            }
        }
        // Redraws at once from what is cached (CURR_USER and the last bean), so the screen
        // reflects a login or logout without waiting for the presenter's result.
        initView();
        isStop = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible with a logged-in user triggers a fresh fetch, and hiding never fetches.
        // isHidden is written after the check, so onResume sees the latest state.
        if (!hidden && LekaUtils.getInstance().CURR_USER != null && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
            presenter.getPersonUserInfoData();
        }
        isHidden = hidden;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_mine;
    }

    MineHomeDataBean bean;

    /**
     * Redraws everything from CURR_USER and the cached bean. A user counts as logged in only when
     * CURR_USER is non-null and its user id is non-empty. In any other case every field falls back
     * to logged-out placeholders.
     */
    private void initView() {
        if (LekaUtils.getInstance().CURR_USER != null && !TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
            GlideApp.with(this).load(Const.getVipDiamond(getContext())).into(imgVip);
            isMember = LekaUtils.getInstance().CURR_USER.getIsMember();
            // Members see the bean's expiration date with a suffix and a renew label; the date
            // line stays as it was until the bean arrives. Any value other than "YES", including
            // null, shows the non-member text and label.
            if (!TextUtils.isEmpty(isMember) && isMember.equals("YES")) {
                if (bean != null)
                    tvVipTime.setText(bean.getExpirationDate() + "到期");
                tvRenew.setText("立即续费");
            } else {
                tvVipTime.setText(getString(R.string.str_no_vip));
                tvRenew.setText("立即开通");
            }

            tvName.setText(LekaUtils.getInstance().CURR_USER.getNick());
            // Verification state 1 maps to the verified text, 2 to the in-review text, and any
            // other value to the unverified text. Only state 1 sets the selected flag, which the
            // layout can use for styling.
            tvIdState.setText(getString(LekaUtils.getInstance().CURR_USER.getIsAuthentication() == 1 ? R.string.str_id_tip :
                    LekaUtils.getInstance().CURR_USER.getIsAuthentication() == 2 ? R.string.str_id_tip_ing : R.string.str_no_id_tip));
            tvIdState.setSelected(LekaUtils.getInstance().CURR_USER.getIsAuthentication() == 1);
            tvIdState.setVisibility(View.VISIBLE);
            // Without home data only the header is drawn. Balances, badges and avatar keep their
            // previous contents, which may still be the logged-out placeholders.
            if (bean == null)
                return;
            tvCouponNum.setText(bean.getCouponNumber());
            tvEarnMoney.setText(getString(R.string.str_money, bean.getFree()));
            tvLeNum.setText(bean.getTotalLegume() + "");
            tvIntegralNum.setText(bean.getTotalIntegral() + "");
            // A badge is hidden when its count is zero and otherwise shows the number. For
            // example, a first count of 3 makes badge 0 visible with the text "3". If
            // getB2cNumber() is null, all five badges keep their last state.
            if (bean.getB2cNumber() != null) {
                tvUnreads[0].setVisibility(bean.getB2cNumber().getDfk() == 0 ? View.GONE : View.VISIBLE);
                tvUnreads[1].setVisibility(bean.getB2cNumber().getDfh() == 0 ? View.GONE : View.VISIBLE);
                tvUnreads[2].setVisibility(bean.getB2cNumber().getDsh() == 0 ? View.GONE : View.VISIBLE);
                tvUnreads[3].setVisibility(bean.getB2cNumber().getPj() == 0 ? View.GONE : View.VISIBLE);
                tvUnreads[4].setVisibility(bean.getB2cNumber().getSqsh() == 0 ? View.GONE : View.VISIBLE);

                tvUnreads[0].setText(bean.getB2cNumber().getDfk() + "");
                tvUnreads[1].setText(bean.getB2cNumber().getDfh() + "");
                tvUnreads[2].setText(bean.getB2cNumber().getDsh() + "");
                tvUnreads[3].setText(bean.getB2cNumber().getPj() + "");
                tvUnreads[4].setText(bean.getB2cNumber().getSqsh() + "");
            }

            // DiskCacheStrategy.NONE keeps Glide from writing the avatar to disk, so a new picture
            // at the same URL is fetched again instead of coming from the disk cache. The bean's
            // nick then replaces the one taken from CURR_USER.
            GlideApp.with(this).load(bean.getHeadUrl()).transform(new CircleCornerTransform(28)).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgAvatar);
            tvName.setText(bean.getNick());
        } else {
            // Logged-out branch. The VIP diamond image is loaded here as well, so it shows whether
            // or not a user is logged in. The balance fields show "--" in place of numbers.
            tvIdState.setVisibility(View.GONE);
            tvName.setText("未登录");
            tvUnreads[0].setVisibility(View.GONE);
            tvUnreads[1].setVisibility(View.GONE);
            tvUnreads[2].setVisibility(View.GONE);
            tvUnreads[3].setVisibility(View.GONE);
            tvUnreads[4].setVisibility(View.GONE);
            GlideApp.with(this).load(Const.getVipDiamond(getContext())).into(imgVip);
            GlideApp.with(this).load(R.mipmap.ic_defalut_mine)
                    .transform(new CircleCornerTransform(28))
                    .into(imgAvatar);
            tvVipTime.setText(getString(R.string.str_no_vip));
            tvRenew.setText("立即开通");
            tvCouponNum.setText("--");
            tvEarnMoney.setText("--");
            tvLeNum.setText("--");
            tvIntegralNum.setText("--");
        }
    }

    /**
     * Returns true when a prompt or event stopped the user and false otherwise. The cases are: no
     * user id posts EventNoticeBean(12289) and returns true; state 2 shows the in-review dialog
     * and returns true; state 0 shows the verify prompt and returns true; any other non-zero
     * state, such as 1, returns false with no UI. onClick here ignores the result.
     */
    public boolean showDialog() {
        LoginBean bean = LekaUtils.getInstance().CURR_USER;
        if (bean == null || TextUtils.isEmpty(bean.getUserId())) {
            EventBusUtil.post(new EventNoticeBean(12289));
            return true;
        }
        if (bean.getIsAuthentication() != 0 && !TextUtils.isEmpty(bean.getIsAuthentication() + "")) {
            if (bean.getIsAuthentication() == 2) {
                checkingDialog();
                return true;
            }
            return false;
        }
        identifyCationDialog();
        return true;
    }

    /**
     * Builds a new prompt from identity_renzheng_dialog on each call. The confirm button dismisses
     * the prompt and opens OwnerIdentificationActivity for a result; the other button only
     * dismisses.
     */
    private void identifyCationDialog() {
        identifyDialog = new CommonNoticeDialog(activity);
        View identity = LayoutInflater.from(activity).inflate(R.layout.identity_renzheng_dialog, null);
        identifyDialog.setContentView(identity);
        TextView tv_btn_identity = identity.findViewById(R.id.tv_btn_renzheng);
        TextView tv_btn_no_identity = identity.findViewById(R.id.tv_btn_no_renzheng);
        tv_btn_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                identifyDialog.dismiss();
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
    /**
     * Uses the same layout as the verify prompt but hides the confirm button and replaces the
     * message text. The remaining button is relabelled and only dismisses the dialog.
     */
    private void checkingDialog() {
        checkingDialog = new CommonNoticeDialog(activity);
        View identity = LayoutInflater.from(activity).inflate(R.layout.identity_renzheng_dialog, null);
        checkingDialog.setContentView(identity);
        TextView tv_btn_identity = identity.findViewById(R.id.tv_btn_renzheng);
        TextView tv_sign_number = identity.findViewById(R.id.tv_sign_number);
        tv_sign_number.setText("您已提交认证资料，正在审核中，请耐心等候审核结果~");
        TextView tv_btn_no_identity = identity.findViewById(R.id.tv_btn_no_renzheng);
        tv_btn_identity.setVisibility(View.GONE);
        tv_btn_no_identity.setText("确定");
        tv_btn_no_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkingDialog.dismiss();
            }
        });


        checkingDialog.show();

    }

    /**
     * One ButterKnife handler covers every listed id and dispatches by view id. Branches that call
     * toLogin return early when it returns true, without starting anything here. The three rules
     * and guide pages, settings and the verification badge skip that check.
     */
    @OnClick({R.id.img_avatar,
                     R.id.tv_id_state,
                     R.id.img_setting,
                     R.id.ll_coupon,
                     R.id.ll_earn,
                     R.id.ll_ledou,
                     R.id.ll_integral,
                     R.id.rl_unpay,
                     R.id.rl_unsend,
                     R.id.rl_wait_receiving,
                     R.id.rl_comment,
                     R.id.rl_after_sales,
                     R.id.tv_beginner_guide,
                     R.id.tv_business_cooperation,
                     R.id.tv_goods_collect,
                     R.id.tv_goods_more,
                     R.id.tv_integral,
                     R.id.tv_my_customer,
                     R.id.tv_my_works,
                     R.id.tv_appointment_records,
                     R.id.tv_invite_rebate,
                     R.id.tv_renew,
                     R.id.img_sign,
                     R.id.tv_vip_rights,
                     R.id.tv_ledou,
                     R.id.tv_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_avatar:
            case R.id.tv_name:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.img_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // showDialog deals with a missing user itself by posting an event, so this branch has
            // no toLogin check of its own.
            case R.id.tv_id_state:
                showDialog();
                break;
            case R.id.ll_coupon:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                // Mall pages open in PensionWebViewActivity with the full URL stored under
                // PENSION_KEY. The URL is the mall base URL plus a path constant.
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getMallBaseUrl() + ConstUrl.MY_COUPON));
                break;
            case R.id.ll_earn:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                // RecordListActivity gets type 2 from this row, 0 from the ledou row and 1 from
                // the integral row. Keep these values in step with what RecordListActivity
                // expects.
                startActivity(new Intent(getActivity(), RecordListActivity.class).putExtra("type", 2));
                break;
            case R.id.ll_ledou:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), RecordListActivity.class).putExtra("type", 0));
                break;
            case R.id.ll_integral:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), RecordListActivity.class).putExtra("type", 1));
                break;
            // The order rows add a type extra of 1 and build the URL as mall base + path constant
            // + getBaseNo(). The after-sales row and the favourites row use getBase() instead.
            case R.id.rl_unpay:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getMallBaseUrl() + ConstUrl.UNPAY_ORDER + ConstUrl.getIntance().getBaseNo()));
                break;
            case R.id.rl_unsend:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getMallBaseUrl() + ConstUrl.UNFAHUO_ORDER + ConstUrl.getIntance().getBaseNo()));
                break;
            case R.id.rl_wait_receiving:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getMallBaseUrl() + ConstUrl.UNSHOUHUO_ORDER + ConstUrl.getIntance().getBaseNo()));
                break;
            case R.id.rl_comment:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getMallBaseUrl() + ConstUrl.UNCOMMENT_ORDER + ConstUrl.getIntance().getBaseNo()));
                break;
            case R.id.rl_after_sales:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getMallBaseUrl() + ConstUrl.MY_SERVICE + ConstUrl.getIntance().getBase()));
                break;
            case R.id.tv_beginner_guide:
                // The guide and rules pages need no login. Their URL comes from getAgreement with
                // a page constant, and they carry a fixed title extra.
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("title", "新手指南").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getAgreement(ConstUrl.BEGIN_GUIDE)));
                break;
            case R.id.tv_business_cooperation:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), BusinessCooperationActivity.class));
                break;
            case R.id.tv_goods_collect:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getMallBaseUrl() + ConstUrl.FAVORITE_GOODS + ConstUrl.getIntance().getBase()));
                break;
            case R.id.tv_goods_more:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getMallBaseUrl() + ConstUrl.ALL_ORDER + ConstUrl.getIntance().getBaseNo()));
                break;
            case R.id.tv_integral:
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("title", "积分规则").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getAgreement(ConstUrl.INTEGRAL_RULES)));
                break;
            case R.id.tv_my_customer:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                // Nothing opens here. The chat starts later in getService, once the presenter
                // returns the service contact.
                presenter.getService();
                break;
            case R.id.tv_my_works:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                // Passes the current user's id and a fixed title to LifeInfoActivity.
                startActivity(new Intent(getActivity(), LifeInfoActivity.class).putExtra("userId", LekaUtils.getInstance().CURR_USER.getUserId()).putExtra("title", "我的作品"));
                break;
            case R.id.tv_appointment_records:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), AppRecordActivity.class));
                break;
            case R.id.tv_invite_rebate:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), InviteOthersActivity.class));
                break;
            case R.id.tv_renew:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                // The profile extras are attached only after home data has loaded. The time extra
                // is whatever tvVipTime shows at that moment: the expiry line for a member, or the
                // non-member text otherwise.
                Intent intent = new Intent(getActivity(), MemberCenterActivity.class);
                if (bean != null)
                    intent.putExtra("imgUrl", bean.getHeadUrl()).putExtra("time", tvVipTime.getText().toString()).putExtra("nick", bean.getNick());
                startActivity(intent);

                break;
            case R.id.img_sign:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                startActivity(new Intent(getActivity(), SignActivity.class));
                break;
            case R.id.tv_vip_rights:
                if (((LeKaActivity) getActivity()).toLogin())
                    return;
                // Uses isMember as cached by the last initView. Members trigger
                // presenter.isAccount, whose answer arrives in getAccount. Everyone else gets a
                // VipTipDialog that slides in from the bottom with dragging disabled.
                if (!TextUtils.isEmpty(isMember) && isMember.equals("YES")) {
                    presenter.isAccount();
                } else {
                    new XPopup.Builder(getActivity())
                            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                            .enableDrag(false).asCustom(new VipTipDialog(getActivity()))
                            .show();
                }
                break;
            case R.id.tv_ledou:
                startActivity(new Intent(getActivity(), PensionWebViewActivity.class).putExtra("title", "乐豆规则").putExtra("type", 1).putExtra(ConstUrl.getIntance().PENSION_KEY, MApplication.getInstance().getAgreement(ConstUrl.LEGUME_RULES)));
                break;
        }
    }

    @Override
    public void personInfo(MineHomeDataBean result) {
        // Presenter callback. It caches the home data so that later initView calls, including the
        // one in onResume, can reuse it, and then redraws.
        bean = result;
        initView();
    }

    @Override
    public void personDetailInfo(PersonUserInfoDetailRes result) {

    }

    @Override
    public void personAreaNameInfo(PersonUserInfoDetailRes result) {

    }

    @Override
    public void saveCommunityInfo() {

    }

    @Override
    public void getAccount(String isAcc) {
        // Only the exact string "YES" opens VipRightsActivity. Any other value shows a
        // VipTipDialog whose action button leads to CashAccountListActivity.
        if (isAcc.equals("YES")) {
            startActivity(new Intent(getActivity(), VipRightsActivity.class));
        } else {
            new XPopup.Builder(getActivity())
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false).asCustom(new VipTipDialog(getActivity(), "暂无提现账号，请先去关联提现账号", "关联账号", CashAccountListActivity.class))
                    .show();
        }
    }

    @Override
    public void getChestInit(ChestInitBean bean) {

    }

    @Override
    public void getService(ServiceBean bean) {
        // A null bean does nothing, and an empty friend name shows a toast instead of opening a
        // chat. Otherwise the contact is saved through DemoHelper under that name with a fixed
        // nickname. Then ChatActivity starts with that name as userId and type 1.
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getFriendName())) {
                toast("暂无客服");
                return;
            }
            EaseUser user = new EaseUser(bean.getFriendName());
            user.setNickname("专属客服");
            DemoHelper.getInstance().saveContact(user);
            startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId",
                    bean.getFriendName()).putExtra("type", 1));
        }
    }

    @Override
    public void getProvince(String provinces) {

    }

    @Override
    public void getCities(List<CityBean> cityBeans) {

    }

}
