/*
 * Shows one fee bill with a list of related records, lets the user choose WeChat or Alipay, and
 * pays through the presenter and PayUtils. onCreate wires the list, builds PayUtils with a
 * registered WeChat API and asks the presenter for data. payDetailSuc fills the list, displays the
 * bill and keeps it in details. Submit uses details to request a payment order. payBackSuc sends
 * the returned payload to the SDK matching the checked method, and onResult closes the screen on
 * success.
 */
package com.ixrizo.community.owner;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.owner.adapter.LifePayIconAdapter;
import com.ixrizo.community.owner.bean.LifePayHistoryRes;
import com.ixrizo.community.owner.bean.PayFeeBean;
import com.ixrizo.community.owner.bean.PayOrderBean;
import com.ixrizo.community.owner.bean.RecordBean;
import com.ixrizo.community.owner.presenter.impl.OwnerPayDetailPresenterImpl;
import com.ixrizo.community.owner.view.OwnerPayDetailView;
import com.ixrizo.community.pay.PayUtils;
import com.ixrizo.community.pay.bean.WxPayEntity;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Also a PayUtils.PayResultListener, so the final payment outcome comes back through onResult.
 */
public class OwnerLifePayActivity extends LeKaActivity<OwnerPayDetailView, OwnerPayDetailPresenterImpl> implements OwnerPayDetailView, PayUtils.PayResultListener {

    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindViews({R.id.item_time, R.id.item_building, R.id.item_floor, R.id.item_name, R.id.item_phone, R.id.item_area, R.id.item_pay_status, R.id.item_money})
    CommonItem[] items;


    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<RecordBean> historyRes;
    private LifePayIconAdapter adapter;
    private PayUtils payUtils;
    /**
     * Null until payDetailSuc delivers non-null details. Until then the submit button does
     * nothing.
     */
    PayOrderBean details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Android requires window features to be requested before content is set, so this runs
        // ahead of super.onCreate. The translucent flags are cleared again by setStatusBar on API
        // 21 and above.
        requestWindowFeature(1);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);
        tv_comment_title.setText("缴费详情");
        initGoBack();
        historyRes = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LifePayIconAdapter(OwnerLifePayActivity.this, historyRes);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        setStatusBar();
        // The app is registered with the WeChat API before the API is handed to PayUtils for later
        // payByWechat calls.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(api, this, this);
        presenter.ownerPayRecordListDate(true, 1);
        // The checkboxes ignore direct taps; the ll_wechat and ll_ali rows set them instead, and
        // each row checks one box and unchecks the other.
        cbAli.setClickable(false);
        cbWechat.setClickable(false);
    }

    @Override
    protected void createPresenter() {
        presenter = new OwnerPayDetailPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_owner_life_pay;
    }


    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int option =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @OnClick({R.id.iv_common_back, R.id.ll_wechat, R.id.ll_ali, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                cbWechat.setChecked(true);
                cbAli.setChecked(false);
                break;
            case R.id.ll_ali:
                cbWechat.setChecked(false);
                cbAli.setChecked(true);
                break;
            case R.id.btn_commit:
                // Maps the checked box to the method code: "wx" or "ali", or null if neither is
                // checked. Because the rows keep the boxes exclusive, only one assignment applies.
                String type = null;
                if (cbWechat.isChecked()) {
                    type = "wx";
                }
                if (cbAli.isChecked()) {
                    type = "ali";
                }
                // Checked before the payment method, so tapping before the bill has loaded gives
                // no prompt at all.
                if (details == null) {
                    return;
                }
                if (TextUtils.isEmpty(type)) {
                    toast("请选择支付方式");
                    return;
                }
                // The amount is sent as text, e.g. String.valueOf of the bill's pay amount.
                presenter.ownerPayMoney(type, details.getTradeNo(), details.getDetail(), String.valueOf(details.getPayAmount()), details.getGoodsName());
                break;
            case R.id.iv_common_back:
                finish();
                break;
        }
    }

    @Override
    public void payRecordListSuc(List<RecordBean> result, String totalPay) {

    }

    @Override
    public void payDetailSuc(PayFeeBean bean) {
        historyRes.clear();
        // A null or empty list still clears the old rows, so the list shows as empty.
        if (!CollectionUtil.isEmpty(bean.getList())) {
            historyRes.addAll(bean.getList());
        }
        adapter.notifyDataSetChanged();
        initData(bean.getDetails());
    }

    private void initData(PayOrderBean details) {
        // A null result leaves the previously shown bill and details untouched.
        if (details == null) return;
        this.details = details;
        // Indexes follow the @BindViews order: 0 expiry time, 1 building, 2 floor, 3 name, 4
        // phone, 5 area, 6 status, 7 amount.
        items[0].rightText.setText(details.getExpireTime());
        items[1].rightText.setText(details.getBuildingNumber());
        items[2].rightText.setText(details.getFloorNumber());
        items[3].rightText.setText(details.getName());
        items[4].rightText.setText(details.getPhone());
        items[5].rightText.setText(details.getBuiltupArea());
        items[6].rightText.setText(details.getStateName());
        items[7].rightText.setText("" + details.getPayAmount());
    }

    @Override
    public void payBackSuc(String bean) {
        // The payload is read according to the box checked now. For WeChat it is parsed as JSON
        // into WxPayEntity; for Alipay the raw string is passed on.
        if (TextUtils.isEmpty(bean)) {
            return;
        }
        if (cbWechat.isChecked()) {
            WxPayEntity wxPayEntity = JSONUtil.jsonToObject(bean, WxPayEntity.class);
            payUtils.payByWechat(wxPayEntity);
        }
        if (cbAli.isChecked()) {
            payUtils.payAlipay(bean);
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
    public void aliPayCallBack() {

    }

    @Override
    public void aliPayCancel() {

    }

    @Override
    public void onResult(boolean result, String msg) {
        if (result) {
            toast("支付成功");
            finish();
        } else {
            toast(msg);
        }
    }
}
