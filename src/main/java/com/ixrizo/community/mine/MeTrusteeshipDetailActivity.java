/*
 * Shows the details of one trusteeship record that the list screen passes in under the "trustType"
 * extra. onCreate reads the bean before calling initDate, which depends on it. initDate sets the
 * field captions for the GOODS or FILE type, fills in the record's values, gives the content block
 * a shadowed background and lists the record's image URLs in a vertical list.
 */
package com.ixrizo.community.mine;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.adapter.MeTrusteeshipDetailAdapter;
import com.ixrizo.community.mine.bean.MeTrusteeshipBean;
import com.ixrizo.community.mine.presenter.impl.MeTrusteeshipPresenterImpl;
import com.ixrizo.community.mine.view.MeTrusteeshipView;
import com.ixrizo.community.util.ShadowUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

public class MeTrusteeshipDetailActivity extends LeKaActivity<MeTrusteeshipView, MeTrusteeshipPresenterImpl> {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.tv_other_goods)
    TextView tvOtherGoods;
    @BindView(R.id.ed_other_goods_name)
    TextView edOtherGoodsName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_goods_star_time)
    TextView tvGoodsStarTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_goods_end_time)
    TextView tvGoodsEndTime;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.ed_tv_contact_name)
    TextView edTvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ed_contract_phone_name)
    TextView edContractPhoneName;
    @BindView(R.id.ll_detail_content)
    LinearLayout llDetailContent;
    @BindView(R.id.tv_tg_detail)
    RecyclerView tvTgDetail;

    /**
     * Stays null until onCreate reads the extra. initDate dereferences it without a check, so
     * starting this screen without the extra throws a NullPointerException.
     */
    private MeTrusteeshipBean bean = null;
    private MeTrusteeshipDetailAdapter meTrusteeshipDetailAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("我的托管详情");
        // The key must match the one the list activity uses when it starts this screen.
        bean = (MeTrusteeshipBean) getIntent().getSerializableExtra("trustType");
        initDate();
    }

    @Override
    protected void createPresenter() {
        presenter = new MeTrusteeshipPresenterImpl();
    }

    private void initDate() {
        // The two type branches differ only in the first caption. Any other type, or an empty one,
        // keeps the captions defined in the layout.
        if (!StringUtil.isEmpty(bean.getType()) && bean.getType().equals("GOODS")) {
            tvOtherGoods.setText("物品名称");
            tvGoodsStarTime.setText("托管开始时间");
            tvGoodsEndTime.setText("托管结束时间");
            tvContact.setText("联系人");
            tvContactPhone.setText("联系方式");
        } else if (!StringUtil.isEmpty(bean.getType()) && bean.getType().equals("FILE")) {
            tvOtherGoods.setText("文件");
            tvGoodsStarTime.setText("托管开始时间");
            tvGoodsEndTime.setText("托管结束时间");
            tvContact.setText("联系人");
            tvContactPhone.setText("联系方式");
        }
        // The values below are filled in for every type, whichever captions were chosen above.
        edOtherGoodsName.setText(bean.getName());
        tvStartTime.setText(bean.getBeginTime());
        tvEndTime.setText(bean.getEndTime());
        edTvContactName.setText(bean.getPeople());
        edContractPhoneName.setText(bean.getPhone());

        // The white and me_time_bg colours are passed to ShadowUtil to style the llDetailContent
        // block.
        ShadowUtil.setShadowBg(activity, activity.getResources().getColor(R.color.white), activity.getResources().getColor(R.color.me_time_bg), llDetailContent);
        tvTgDetail.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the bean's image URL list directly, so the list shows exactly the
        // record's images.
        meTrusteeshipDetailAdapter = new MeTrusteeshipDetailAdapter(R.layout.item_gv_tuoguan_filter_image, bean.getImageUrl());
        tvTgDetail.setAdapter(meTrusteeshipDetailAdapter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_metrusteeship_detail;
    }

    @OnClick(R.id.iv_common_back)
    public void onClick() {
        finish();
    }
}
