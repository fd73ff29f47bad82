/*
 * Shows a payment detail screen: it loads a paged list of payment records through the presenter,
 * fills the account and amount fields from the order details that come with the list, and lets the
 * user pay that order by Alipay or WeChat. Refresh, load-more and the two date pickers all send
 * list requests through onNetData. payDetailSuc writes the results into the adapter and stores the
 * order in details. A pay tap goes from onClick to presenter.ownerPayMoney, and the reply comes
 * back in payBackSuc, which picks the parser by payType and hands the result to PayUtils. A pay
 * tap therefore needs details loaded and a payment method chosen first.
 */
package com.ixrizo.community.owner;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.owner.adapter.OwnerRecordAdapter;
import com.ixrizo.community.owner.bean.LifePayHistoryRes;
import com.ixrizo.community.owner.bean.PayFeeBean;
import com.ixrizo.community.owner.bean.PayOrderBean;
import com.ixrizo.community.owner.bean.RecordBean;
import com.ixrizo.community.owner.presenter.impl.OwnerPayDetailPresenterImpl;
import com.ixrizo.community.owner.view.OwnerPayDetailView;
import com.ixrizo.community.pay.PayUtils;
import com.ixrizo.community.pay.bean.AliPayEntity;
import com.ixrizo.community.pay.bean.WxPayEntity;
import com.ixrizo.community.util.EditTextUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own checked-change listener, presenter view and payment result listener, so the
 * presenter and PayUtils call back into this same instance.
 */
public class OwnerPayDetailActivity extends LeKaActivity<OwnerPayDetailView, OwnerPayDetailPresenterImpl>
        implements CompoundButton.OnCheckedChangeListener,
        OwnerPayDetailView, PayUtils.PayResultListener {
    /**
     * Gets the checked-change listener as well, but onCheckedChanged acts only on the Alipay and
     * WeChat boxes.
     */
    @BindView(R.id.cb_change_pay)
    CheckBox cbChangePay;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;  //支付宝
    @BindView(R.id.cb_wx_pay)
    CheckBox chWxPay;   //微信
    /**
     * Both fields are disabled in onCreate, are filled only by payDetailSuc, and are read back by
     * onClick when paying.
     */
    @BindView(R.id.ed_account)
    EditText edAccount;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.srl_payList)
    SmartRefreshLayout srlPayList;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;

    /**
     * tvsTime is built in setStartTime and tveTime in setEndTime; initData builds both before any
     * tap can reach onClick's show calls.
     */
    private TimePickerView tveTime, tvsTime;
    private PayUtils payUtils;
    /**
     * Set by onCheckedChanged to "ali", "wx" or "" and read both by the pay-button check and by
     * payBackSuc to choose the payment path.
     */
    private String payType;  //支付宝：ali 微信：wx
    /**
     * True means the next list result replaces the adapter data, false means it is appended; every
     * request updates it.
     */
    private boolean isRefresh;
    private OwnerRecordAdapter ownerRecordDetailAdapter;

    private LifePayHistoryRes beanRes;
    /**
     * Order last delivered by payDetailSuc; its trade number, detail and goods name are sent when
     * paying.
     */
    private PayOrderBean details;
    /**
     * Page number of the latest list request; refreshes and date picks reset it to 1.
     */
    private int pageIndex = 1;
    private String typeId;
    private String ids;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_owner_pay_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_comment_title.setText("缴费详情");
        // The app is registered with the WeChat SDK before the api object is handed to PayUtils.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(api, this, this);
        // Both fields are read-only for the user; their values come only from loaded details.
        EditTextUtil.setEditTextEnable(edAccount, false);
        EditTextUtil.setEditTextEnable(edMoney, false);
        initData();
    }

    private void initData() {
        cbChangePay.setOnCheckedChangeListener(this);
        cbAliPay.setOnCheckedChangeListener(this);
        chWxPay.setOnCheckedChangeListener(this);
        typeId = getIntent().getStringExtra("typeId");
        srlPayList.setRefreshHeader(new ClassicsHeader(activity));
        srlPayList.setRefreshFooter(new ClassicsFooter(activity));
        rvRecord.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with null data; payDetailSuc supplies the rows.
        ownerRecordDetailAdapter = new OwnerRecordAdapter(R.layout.item_pay_record, null);
        rvRecord.setAdapter(ownerRecordDetailAdapter);
        srlPayList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting and marks the request as an
                // append.
                pageIndex++;
                isRefresh = false;
                onNetData(isRefresh, pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the result to replace the list.
                pageIndex = 1;
                isRefresh = true;
                onNetData(isRefresh, pageIndex);
            }
        });
        // The pickers must exist before a label tap shows them; both labels start at today's date,
        // and the first request loads page 1 as a refresh.
        setStartTime();
        setEndTime();
        tvStartTime.setText(getTime(new Date()));
        tvEndTime.setText(getTime(new Date()));
        onNetData(true, pageIndex);
    }

    private String getTime(Date date) {
        // Formats as a four-digit year, two-digit month and two-digit day joined by hyphens, using
        // a new formatter on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public void onNetData(boolean isRefresh, int pageIndex) {
        // The flag is stored because payDetailSuc reads it later to choose between replacing and
        // appending.
        this.isRefresh = isRefresh;
        presenter.ownerPayRecordListDate(isRefresh, pageIndex);
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerPayDetailPresenterImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_order_pay, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_order_pay:
                // Checks run in the order account, money, payment type; the first empty one shows
                // a toast and stops the payment.
                final String money = edMoney.getText().toString().trim();
                String account = edAccount.getText().toString().trim();
                if (StringUtil.isEmpty(account)) {
                    toast("账户名不能为空");
                    return;
                }
                if (StringUtil.isEmpty(money)) {
                    toast("支付金额不能为空");
                    return;
                }
                if (StringUtil.isEmpty(payType)) {
                    toast("请选择支付方式");
                    return;
                }
                // Order fields come from the details set by the last payDetailSuc, and the amount
                // is the trimmed text of the money field; the presenter's reply arrives in
                // payBackSuc.
                presenter.ownerPayMoney(payType, details.getTradeNo(), details.getDetail(), money, details.getGoodsName());
                break;
            case R.id.tv_start_time:
                tvsTime.show();
                break;

            case R.id.tv_end_time:
                tveTime.show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the two payment boxes are handled; other ids fall through with no effect.
        switch (buttonView.getId()) {
            case R.id.cb_ali_pay://支付宝
                // Clearing both boxes can call back into this method with isChecked false for the
                // other box and set payType to "", so the new type is assigned only after the
                // reset. Example: with WeChat chosen, checking Alipay leaves Alipay checked,
                // WeChat clear and payType "ali".
                resetCheckBox();
                if (isChecked) {
                    payType = "ali";
                    cbAliPay.setChecked(true);
                } else {
                    payType = "";
                }
                break;
            case R.id.cb_wx_pay://微信
                resetCheckBox();
                if (isChecked) {
                    payType = "wx";
                    chWxPay.setChecked(true);
                } else {
                    payType = "";
                }
                break;
        }
    }

    /**
     * Unchecks both payment boxes; any box whose state changes fires onCheckedChanged again.
     */
    public void resetCheckBox() {
        cbAliPay.setChecked(false);
        chWxPay.setChecked(false);
    }


    private void payByWeChat(String bean) {
        // Logs the raw reply and its Gson form, which is the same text as a quoted JSON string,
        // before parsing it into WxPayEntity.
        Log.e("----", bean + "--->>" + new Gson().toJson(bean));
        WxPayEntity wxPayEntity = JSONUtil.jsonToObject(bean, WxPayEntity.class);
        payUtils.payByWechat(wxPayEntity);
    }

    private void payByAliPay(String bean) {
        // The reply is parsed as JSON, and only its orderInfo string is passed on to Alipay.
        AliPayEntity alipayEntity = JSONUtil.jsonToObject(bean, AliPayEntity.class);
        Log.e("----", alipayEntity.getOrderInfo());
        payUtils.payAlipay(alipayEntity.getOrderInfo());
    }

    @Override
    public void aliPayCallBack() {

    }

    @Override
    public void aliPayCancel() {

    }

    @Override
    public void onResult(boolean payState, String result) {
        toast(result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PayUtils is released after the base class teardown.
        payUtils.release();
    }

    public void wxPaySuccess(PayResp resp) {

    }

    public void wxPayCancel() {
        // WeChat cancel reuses the Alipay cancel handler, whose body is empty.
        aliPayCancel();
    }

    @Override
    public void onReload() {
        // Ends the pull-to-refresh animation once the presenter reports a reload.
        srlPayList.finishRefresh();
    }

    @Override
    public void onLoadFinished() {
        // Exceptions from finishLoadMore are printed and swallowed, so the screen carries on.
        try {
            srlPayList.finishLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadAll() {
        // The footer switches to its no-more-data state.
        srlPayList.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void payRecordListSuc(List<RecordBean> result, String totalPay) {

    }

    @Override
    public void payDetailSuc(PayFeeBean bean) {
        // Replaces or appends rows based on the mode stored by the last onNetData call.
        if (isRefresh) {
            ownerRecordDetailAdapter.setNewData(bean.getList());
        } else {
            ownerRecordDetailAdapter.addData(bean.getList());
        }
        // If the reply has no details, the list still updates, but details, the account and the
        // amount keep their previous values.
        if (bean.getDetails() == null) return;
        details = bean.getDetails();
        edAccount.setText(details.getName());
        edMoney.setText(details.getPayAmount());
    }

    @Override
    public void payBackSuc(String bean) {
        // Routes the presenter's reply by the chosen payment type; any other value does nothing.
        if (payType.equals("wx")) {
            payByWeChat(bean);
        } else if (payType.equals("ali")) {
            payByAliPay(bean);
        }
    }

    /**
     * 开始时间
     */
    private void setStartTime() {
        // The picker starts at the current time. The lower bound uses Calendar's zero-based
        // months, so month 0 is January.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 31);
        // Runs when returnData is called. It writes the chosen date to the start label and reloads
        // page 1 as a refresh; the request itself carries only the flag and the page.
        tvsTime = new TimePickerBuilder(activity, (date, v) -> {

            tvStartTime.setText(getTime(date));
            pageIndex = 1;
            onNetData(true, pageIndex);
        }).setLayoutRes(R.layout.pickerview_custom_time, v -> {
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_caland_submit);
            ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
            tvSubmit.setOnClickListener(v1 -> {
                tvsTime.returnData();
                tvsTime.dismiss();
            });
            ivCancel.setOnClickListener(v1 -> {
                tvsTime.dismiss();
            });
        })
                .setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")
                .setDividerColor(getResources().getColor(R.color.home_select_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .setItemVisibleCount(5)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false).build();
        // Back presses and outside taps cannot close the dialog, so only the layout's submit and
        // cancel buttons close it. The wheels show only year, month and day.
        tvsTime.setKeyBackCancelable(false);
    }

    /**
     * 结束时间
     */
    private void setEndTime() {
        // Works the same way as setStartTime but for tveTime and the end label. A pick also resets
        // to page 1 and refreshes.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 31);
        // Writes the chosen date to the end label and then reloads page 1 as a refresh.
        tveTime = new TimePickerBuilder(activity, (date, v) -> {
            tvEndTime.setText(getTime(date));
            pageIndex = 1;
            onNetData(true, pageIndex);
        }).setLayoutRes(R.layout.pickerview_custom_time, v -> {
            TextView tvSubmit = (TextView) v.findViewById(R.id.tv_caland_submit);
            ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
            tvSubmit.setOnClickListener(v1 -> {
                tveTime.returnData();
                tveTime.dismiss();
            });
            ivCancel.setOnClickListener(v1 -> {
                tveTime.dismiss();
            });
        })
                .setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")
                .setDividerColor(getResources().getColor(R.color.home_select_color))
                .setDividerType(WheelView.DividerType.WRAP)
                .setItemVisibleCount(5)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .setOutSideColor(0x00000000)
                .setOutSideCancelable(false).build();
        tveTime.setKeyBackCancelable(false);

    }
}
