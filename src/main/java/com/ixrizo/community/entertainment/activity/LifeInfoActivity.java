/*
 * Shows one user's profile header and a two-column grid of that user's videos, chosen by the
 * "userId" intent extra. Each onResume asks the DetailImpl presenter for the video list and for
 * the profile, and the results come back through getLifeData and getInfo. getInfo also stores the
 * VideoHostInfo that follow() later changes. A praise tap sends the request and saves the row
 * index in position, and the presenter's praise() callback then flips that row's flag and count.
 * The follow button is hidden only when a logged-in user is viewing their own id.
 */
package com.ixrizo.community.entertainment.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.entertainment.adapter.LifeRecordAdapter;
import com.ixrizo.community.entertainment.bean.LifeCommentBean;
import com.ixrizo.community.entertainment.bean.LifeCommentSecondBean;
import com.ixrizo.community.entertainment.bean.LifeRecordTextBean;
import com.ixrizo.community.entertainment.iview.IDetailView;
import com.ixrizo.community.entertainment.presenter.DetailImpl;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeInfoActivity extends LeKaActivity<IDetailView, DetailImpl> implements IDetailView, LifeRecordAdapter.PraiseListener {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;

    @BindView(R.id.rv)
    RecyclerView rv;

    LifeRecordAdapter adapter;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;

    @BindView(R.id.tv_num)
    TextView tvNum;

    List<VideoBean> data;
    VideoHostInfo info;

    String userId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_enter_info;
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        String title = getIntent().getStringExtra("title");
        initGoBack(R.mipmap.back_white_icon);
        // Default heading, replaced by the "title" extra when that extra is non-empty.
        tvTitle.setText("Ta的作品");
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        data = new ArrayList<>();
        LoginBean curr_user = LekaUtils.getInstance().CURR_USER;
        // The button shows when nobody is logged in, when the current user has no id, or when the
        // ids differ; userId is dereferenced here, so the intent has to carry it.
        if (curr_user == null || TextUtils.isEmpty(curr_user.getUserId()) || !userId.equals(curr_user.getUserId())) {
            tvFollow.setVisibility(View.VISIBLE);
        } else {
            tvFollow.setVisibility(View.GONE);
        }
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The adapter is given the same list object as data, so the callbacks below change data in
        // place and then only notify the adapter.
        adapter = new LifeRecordAdapter(this, data, this::praise);
        rv.setLayoutManager(mgr);
        rv.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        // Fetching again on every resume keeps the grid and the counts current after the user
        // returns from another screen.
        super.onResume();
        presenter.getLifeData(userId);
        presenter.getLifeInfo(userId);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new DetailImpl();
    }

    @OnClick({R.id.tv_follow})
    public void onClick(View v) {
        // A rapid second tap only shows a toast and sends nothing.
        if (FastClickUtil.isFastClick()) {
            toast("您点的太快了");
            return;
        }

        // When toLogin() returns true, no follow request is sent.
        if (toLogin())
            return;

        switch (v.getId()) {
            case R.id.tv_follow:
                presenter.follow(userId);
                break;
        }
    }

    @Override
    public void getRecordDetail(LifeRecordTextBean bean) {

    }

    @Override
    public void collect() {

    }

    /**
     * Presenter callback after a praise request, applied to the row saved in position by
     * praise(String, int). The flag is flipped and the count moves by one, e.g. an unpraised row
     * with 4 becomes praised with 5. Removing and re-adding the same object at the same index
     * leaves the list order unchanged.
     */
    @Override
    public void praise() {
        VideoBean bean = data.get(position);
        bean.setPraise(!bean.isPraise());
        if (bean.isPraise()) {
            bean.setPraiseNumber(bean.getPraiseNumber() + 1);
        } else {
            bean.setPraiseNumber(bean.getPraiseNumber() - 1);
        }
        data.remove(position);
        data.add(position, bean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Presenter callback after a follow request: flips the local follow state, then updates the
     * button, which is selected while not following, and the fan count. For example, following
     * with "12" gives "13", and following with an empty count gives "1". Any exception, such as
     * info still null before getInfo or a non-numeric count while unfollowing, is swallowed, and
     * any steps already run stay applied.
     */
    @Override
    public void follow() {
        try {
            info.setFollow(!info.isFollow());
            tvFollow.setSelected(!info.isFollow());
            tvFollow.setText(info.isFollow() ? "取消关注" : "关注");

            if (info.isFollow()) {
                if (!TextUtils.isEmpty(info.getFansNumber())) {
                    info.setFansNumber(Integer.parseInt(info.getFansNumber()) + 1 + "");

                } else {
                    info.setFansNumber(1 + "");
                }
            } else {
                info.setFansNumber(Integer.parseInt(info.getFansNumber()) - 1 + "");
            }
            tvFanNum.setText(info.getFansNumber());
        } catch (Exception e) {

        }
    }

    @Override
    public void saveComment() {

    }

    @Override
    public void getCommentFirst(List<LifeCommentBean> commentBeans) {

    }

    @Override
    public void getCommentSecond(List<LifeCommentSecondBean> commentBeans, int position) {

    }

    @Override
    public void getLifeData(List<VideoBean> list) {
        // Each delivery replaces the whole list; a null or empty list leaves the grid empty and
        // the count text at zero.
        data.clear();
        if (!CollectionUtil.isEmpty(list))
            data.addAll(list);
        tvNum.setText(getString(R.string.video_num, data.size()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getInfo(VideoHostInfo info) {

        // A null profile leaves the header and the stored info unchanged.
        if (info == null) {
            return;
        }
        this.info = info;
        tvAge.setText(info.getAge() + "岁");
        if (!TextUtils.isEmpty(info.getSex())) {
            // The selected state marks the "WOMAN" value; a null or empty sex keeps the previous
            // state.
            tvAge.setSelected(info.getSex().equals("WOMAN"));
        }
        tvFollow.setSelected(!info.isFollow());
        tvFollow.setText(info.isFollow() ? "取消关注" : "关注");
        tvName.setText(info.getNick());
        Glide.with(this).load(info.getHeadUrl()).transform(new CircleCornerTransform(20)).into(imgAvatar);
        tvCommentNum.setText(info.getCommentTotal());
        tvPraiseNum.setText(info.getPraiseTotal());
        tvFanNum.setText(info.getFansNumber());
        tvFollowNum.setText(info.getFollowNumber());
    }

    /**
     * Row index of the last praise tap, read later by praise() when the presenter reports back.
     */
    int position;

    @Override
    public void praise(String id, int position) {
        presenter.praise(id);
        this.position = position;
    }
}
