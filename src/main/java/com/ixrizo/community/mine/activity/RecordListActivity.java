/*
 * Shows a monthly ledger for one of three record kinds, chosen by the integer "type" extra (0, 1
 * or 2 as noted on the field), in a list that loads more on scroll. onLoadData sends the current
 * month and a refresh flag to the matching presenter call. The presenter answers through the
 * IRecordView callbacks: getRecordList replaces the rows and summary figures, and onLoadFinished
 * and onLoadAll stop the refresh layout's indicators. The month string is shared state. It starts
 * as the current month, is shown in tvDate, and is replaced by the month picked in
 * MonthSelectActivity, after which the data is requested again.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.adapter.RecordItemAdapter;
import com.ixrizo.community.mine.bean.RecordItemBean;
import com.ixrizo.community.mine.presenter.impl.RecordImpl;
import com.ixrizo.community.mine.view.IRecordView;
import com.ixrizo.community.widget.VipTipDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecordListActivity extends LeKaActivity<IRecordView, RecordImpl> implements IRecordView {
    /**
     * Request code that onActivityResult uses to recognise the result coming back from
     * MonthSelectActivity.
     */
    public static final int DATE = 1001;
    @BindView(R.id.smrefresh)
    SmartRefreshLayout sr;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_gain)
    TextView tvGain;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    RecordItemAdapter adapter;
    List<RecordItemBean> recordItemBeanList;
    //0:乐豆，1:积分，2:推荐收益
    int type;
    /**
     * Month being shown, in the yyyy-MM form produced by DateUtil.getCurrentDate here or returned
     * by the month picker; every presenter request is sent with it.
     */
    String date;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_red_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 0, so the screen opens as the first record kind. A value
        // other than 0, 1 or 2 leaves the title and tips unset, and onLoadData then sends no
        // request.
        type = getIntent().getIntExtra("type", 0);
        initGoBack(R.mipmap.back_white_icon);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        if (type == 0) {
            tvTitle.setText("乐豆记录");
            tvTip1.setText(getString(R.string.str_ledou_tip1));
            tvTip2.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
        } else if (type == 1) {
            tvTitle.setText("积分记录");
            tvTip1.setText(getString(R.string.str_integral_tip1));
            tvTip2.setText(getString(R.string.str_integral_tip2));
            tvTip2.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);
        } else if (type == 2) {
            tvTitle.setText("推荐收益记录");
            tvTip1.setText(getString(R.string.str_money_tip1));
            tvTip2.setText(getString(R.string.str_money_tip2));
            tvTip2.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
        }
        date = DateUtil.getCurrentDate("yyyy-MM");
        recordItemBeanList = new ArrayList<>();
        // The adapter holds this same list instance, so getRecordList has to change it in place
        // with clear and addAll; reassigning the field would leave the RecyclerView showing the
        // old rows.
        adapter = new RecordItemAdapter(this, type, recordItemBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        onLoadData(true);
        // Only load-more is enabled and pull-to-refresh is off. Each load-more passes isRefresh
        // false for the same month, while every other call passes true.
        sr.setEnableRefresh(false);
        sr.setEnableLoadMore(true);
        sr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadData(false);
            }
        });
    }

    /**
     * Picks one presenter endpoint per type and passes the current month to it. tvDate is updated
     * even when no request is sent.
     */
    public void onLoadData(boolean isRefresh) {
        if (type == 0) {
            presenter.getLeDou(isRefresh, date);
        } else if (type == 1) {
            presenter.getIntegral(isRefresh, date);
        } else if (type == 2) {
            presenter.getProfitPage(isRefresh, date);
        }
        tvDate.setText(date);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate as well. So besides reloading on return from
        // the picker or the withdraw screen, the first month is requested a second time on launch.
        onLoadData(true);
    }

    @OnClick({R.id.tv_date, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // The month currently shown is handed to the picker as its starting value, and the
                // choice comes back through onActivityResult under request code DATE.
                startActivityForResult(new Intent(this, MonthSelectActivity.class).putExtra("date", tvDate.getText().toString()), DATE);
                break;
            case R.id.btn_commit:
                startActivity(new Intent(this, WithDrawActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DATE) {
            // Only the presence of returned data is checked, not resultCode. The "date" extra then
            // replaces the month and triggers a fresh load.
            if (data != null) {
                date = data.getStringExtra("date");
                onLoadData(true);
            }
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new RecordImpl();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        sr.finishRefreshWithNoMoreData();
    }

    @Override
    public void getRecordList(List<RecordItemBean> list, double total, double monthGain, double monthExpend) {
        // The list is emptied before any adding, so each callback replaces the shown rows with
        // exactly the delivered list. A null or empty list leaves the view empty.
        recordItemBeanList.clear();
        if (!CollectionUtil.isEmpty(list)) {
            recordItemBeanList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // String concatenation prints the raw double, so 12.5 shows as "12.5" and 3 shows as
        // "3.0".
        tvTotal.setText("" + total);
        tvGain.setText("" + monthGain);
        // Monthly expenditure appears only for types 1 and 2. For type 0 the view is hidden and
        // monthExpend is ignored.
        if (type != 0) {
            tvExpend.setText("" + monthExpend);
            tvExpend.setVisibility(View.VISIBLE);
        } else {
            tvExpend.setVisibility(View.GONE);
        }
    }

    @Override
    public void isAccount(String isAcc) {
        // The prompt appears unless the flag equals "YES" exactly, so null, empty, lowercase or
        // any other value counts as having no linked withdrawal account. The dialog leads to
        // CashAccountListActivity.
        if (TextUtils.isEmpty(isAcc) || !isAcc.equals("YES")) {
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .enableDrag(false)
                    .asCustom(new VipTipDialog(this, "暂无提现账号，请先去关联提现账号", "关联账号", CashAccountListActivity.class))
                    .show();
        }
    }

}
