/*
 * Shows one leave-message record, found by the "id" extra, with its images in a three-column grid
 * and its reply if there is one. onCreate asks the presenter for the record and sets up an empty
 * list that backs the image adapter. The presenter answers through getDetail, which fills in the
 * text, avatar and images and shows or hides the reply. The list, reload and load callbacks of
 * ILeaveView do nothing here.
 */
package com.ixrizo.community.mine;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.mine.adapter.ImageAdapter;
import com.ixrizo.community.mine.bean.LeaveMsgBean;
import com.ixrizo.community.mine.presenter.impl.LeaveImpl;
import com.ixrizo.community.mine.view.ILeaveView;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class MineMsgDetailActivity extends LeKaActivity<ILeaveView, LeaveImpl> implements ILeaveView {

    @BindView(R.id.tv_msg_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ind)
    TextView tvInd;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    /**
     * Shared with the adapter by reference; getDetail refills this same list and then notifies the
     * adapter.
     */
    List<LeaveMsgBean.ImageUrlsBean> list;
    ImageAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_msg_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvCommentTitle.setText("详情页");

        String id = getIntent().getStringExtra("id");
        presenter.getLeaveDetail(id);
        list = new ArrayList<>();
        // A vertical grid with three images per row; for example, five images fill one row of
        // three and one row of two.
        rv.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
        adapter = new ImageAdapter(R.layout.item_repair_detail_img, list);
        rv.setAdapter(adapter);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new LeaveImpl();
    }

    @Override
    public void getList(List<LeaveMsgBean> data) {

    }

    @Override
    public void getDetail(LeaveMsgBean bean) {
        // The title becomes the reply-type name plus the detail suffix, for example "已回复详情页".
        tvCommentTitle.setText(bean.getReplyTypeName()+"详情页");
        // The avatar is loaded with corners rounded by CircleCornerTransform(20). The placeholder
        // shows while it loads, and the launcher icon shows if loading fails.
        GlideApp.with(this)
                .load(bean.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(20)))
                .placeholder(R.mipmap.bg_head_defull)
                .error(R.mipmap.ic_launcher)
                .into(imgAvatar);
        // User name, sex and age joined by single spaces.
        tvInd.setText(bean.getUserName() + " " + bean.getSex() + " " + bean.getAge());
        tvTitle.setText(bean.getTitle());
        tvQuestion.setText(bean.getContent());
        // An empty image list leaves the grid as it was instead of clearing it.
        if (!CollectionUtil.isEmpty(bean.getImageUrls())) {
            list.clear();
            list.addAll(bean.getImageUrls());
            adapter.notifyDataSetChanged();
        }
        // Only the exact name "已回复" shows the reply text and time. Any other name hides both and
        // shows a message that no reply has been received.
        if (bean.getReplyTypeName().equals("已回复")) {
            tvState.setText("回复");
            tvAnswer.setText(bean.getReplyComplaint());
            tvTime.setText(bean.getReplyTime());
            tvAnswer.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvState.setText("您还没收到任何回复哦！");
            tvAnswer.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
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
}
