/*
 * Shows one repair order read-only. onCreate styles the title bar, asks RepairPresenterImpl for
 * the detail of the id in the intent extra "id", and sets up an empty picture grid. repairDetail
 * then fills the text rows and appends each image URL to that grid. The list and grid callbacks
 * required by RepairView and GridAdapter.UpdateListener are left empty.
 */
package com.ixrizo.community.repairorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.NoScrollGridView;
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.repairorder.bean.RepairBean;
import com.ixrizo.community.repairorder.presenter.impl.RepairPresenterImpl;
import com.ixrizo.community.repairorder.view.RepairView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class RepairOrderDetailActivity extends LeKaActivity<RepairView, RepairPresenterImpl> implements GridAdapter.UpdateListener, RepairView {


    @BindView(R.id.title)
    View v;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_content)
    TextView tvRepairTitle;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    /**
     * Starts null and is set in onCreate, and repairDetail only appends to it.
     */
    List<LocalMedia> pics;
    GridAdapter adapter;

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new RepairPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_repair_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("报修详情");
        initGoBack(R.mipmap.back_white_icon);
        // Paints the title bar red with white text, to match the white back icon passed above.
        v.setBackgroundColor(getResources().getColor(R.color.btn_red));
        tvCommentTitle.setTextColor(getResources().getColor(R.color.white));

        String id = getIntent().getStringExtra("id");
        // Without an id no request is made and the screen keeps its empty rows.
        if (!TextUtils.isEmpty(id)) {
            presenter.getRepairDetail(id);
        }
        pics = new ArrayList<>();
        // The adapter is bound to the still-empty pics list, which repairDetail fills later.
        adapter = new GridAdapter(pics, this, false, this, -1);
        gv.setAdapter(adapter);

    }

    /**
     * Left empty, since this screen requests only a single detail.
     */
    @Override
    public void repairListSuc(List<RepairBean> repairBean) {

    }

    @Override
    public void takeOrderListSuf(List<TakeFastBean> takeFastBeanList) {
    }

    @Override
    public void repairDetail(RepairBean repairBean) {
        // Each row is a string resource template filled with one field of the order.
        tvName.setText(getResources().getString(R.string.str_appointment_name, repairBean.getPeople()));
        tvPhone.setText(getResources().getString(R.string.str_appointment_phone, repairBean.getPhone()));
        tvDetail.setText(getResources().getString(R.string.str_appointment_detail, repairBean.getContent()));
        tvState.setText(getResources().getString(R.string.str_appointment_state, repairBean.getStateName()));
        tvRepairTitle.setText(getResources().getString(R.string.str_appointment_repair_content, repairBean.getTitle()));
        // Each server image becomes a LocalMedia with only its compress path set, holding the
        // image URL. Entries are appended, so a second call would list the images twice.
        for (RepairBean.ImageListBean img : repairBean.getImageList()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(img.getUrl());
            pics.add(localMedia);
        }
        adapter.notifyDataSetChanged();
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
    public void onUpload() {

    }

    @Override
    public void onDelete() {

    }
}
