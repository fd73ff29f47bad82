/*
 * Shows a profile page for an author of OLD_ELDERLY_VIDEO videos, either the signed-in user's own
 * page or another user's, chosen by the isSelf argument. init builds the query map and asks the
 * OlderImpl presenter for the video list and the host info. Results come back through the
 * IOlderView callbacks: getVideos appends to the grid's list, and getVideoHostInfo fills the
 * header. The follow button appears only on another user's page, and refreshStatus flips its state
 * and label.
 */
package com.ixrizo.community.oldenter.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.login.manager.UserInfoManager;
import com.ixrizo.community.mine.bean.PerSonUserInfoRes;
import com.ixrizo.community.oldenter.IOlderView;
import com.ixrizo.community.oldenter.OlderImpl;
import com.ixrizo.community.oldenter.activity.PublishVideoActivity;
import com.ixrizo.community.oldenter.adapter.GridVideoAdapter;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineOldFragment extends LeKaFragment<IOlderView, OlderImpl> implements IOlderView {
    /**
     * True for the own page; read from the "isSelf" argument, it decides which header views and
     * which user id are used.
     */
    boolean isSelf;
    PerSonUserInfoRes userInfo;
    VideoHostInfo info;
    /**
     * Query sent with getVideoList: a fixed videoBigType plus the userId of the page's owner.
     */
    Map<String, String> map;
    GridVideoAdapter adapter;
    List<VideoBean> videos;
    @BindView(R.id.gv_video)
    GridView gvVideo;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvMineName;
    @BindView(R.id.tv_age)
    TextView tvMineAge;
    @BindView(R.id.tv_name_other)
    TextView tvOtherName;
    @BindView(R.id.tv_age_other)
    TextView tvOtherAge;
    @BindView(R.id.ll_other)
    View llOther;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Set only on another user's page, from the "userId" argument; it stays null on the own page,
     * where the follow button that uses it is hidden.
     */
    String userId;

    @Override
    protected void init() {
        // init dereferences presenter and the bound tvFollow, so both must be in place before it
        // runs.
        super.init();
        isSelf = getArguments().getBoolean("isSelf");
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getContext());
        map = new HashMap<>();
        map.put("videoBigType", "OLD_ELDERLY_VIDEO");
        if (isSelf) {
            // The saved profile (UserInfoManager) is written nowhere in the app, so the own page
            // takes its id from the signed-in user.
            map.put("userId", LekaUtils.getInstance().CURR_USER.getUserId());
            presenter.getVideoList(map, true);
            presenter.getVideoHostInfo(LekaUtils.getInstance().CURR_USER.getUserId());
            tvFollow.setVisibility(View.GONE);
        } else {
            userId = (String) getArguments().get("userId");
            map.put("userId", userId);
            presenter.getVideoList(map, true);
            presenter.getVideoHostInfo(userId);
            tvFollow.setVisibility(View.VISIBLE);
        }
        videos = new ArrayList<>();

        // The adapter keeps a reference to videos, so getVideos can add to the same list and then
        // call notifyDataSetChanged.
        adapter = new GridVideoAdapter(getContext(), R.layout.item_gv_video, videos);
        gvVideo.setAdapter(adapter);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_mine_older;
    }


    @OnClick({R.id.img_add, R.id.tv_follow})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_add:
                startActivity(new Intent(getActivity(), PublishVideoActivity.class));
                break;
            case R.id.tv_follow:
                // Only reachable on another user's page, because tv_follow is GONE on the own
                // page.
                presenter.saveFollow(userId);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new OlderImpl();
    }

    @Override
    public void getVideoTypes(List<VideoTypeBean> types) {

    }

    @Override
    public void getVideos(List<VideoBean> videoBeans) {
        // Results are appended, never replaced; the label shows the size of this call's list, e.g.
        // receiving 6 items formats video_num with 6.
        videos.addAll(videoBeans);
        adapter.notifyDataSetChanged();
        tvNum.setText(getString(R.string.video_num, videoBeans.size()));
    }

    @Override
    public void getVideoHostInfo(VideoHostInfo info) {
        this.info = info;
        Drawable drawable;
        if ("WOMAN".equals(info.getSex())) {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_female);
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_male);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The own page uses tvMineName and tvMineAge; another user's page hides those and fills
        // the ll_other group and the follow button instead.
        if (isSelf) {
            llOther.setVisibility(View.GONE);
            tvMineName.setText(info.getNick());
            tvMineAge.setCompoundDrawables(drawable, null, null, null);
            tvMineAge.setText(info.getAge());
        } else {
            llOther.setVisibility(View.VISIBLE);
            tvMineName.setVisibility(View.GONE);
            tvMineAge.setVisibility(View.GONE);

            tvOtherAge.setCompoundDrawables(drawable, null, null, null);
            tvOtherAge.setText(info.getAge());
            // Selected means not yet followed: when following, the button is unselected with 取消关注;
            // when not following, it is selected with 关注.
            tvFollow.setSelected(info.isFollow() ? false : true);
            tvFollow.setText(info.isFollow() ? "取消关注" : "关注");
            tvOtherName.setText(info.getNick());
        }
        Glide.with(getContext()).load(info.getHeadUrl()).into(imgAvatar);
        tvCommentNum.setText(info.getCommentTotal());
        tvPraiseNum.setText(info.getPraiseTotal());
        tvFanNum.setText(info.getFansNumber());
        tvFollowNum.setText(info.getFollowNumber());
    }

    @Override
    public void getComments(List<VideoCommentBean> videoCommentBeans) {

    }

    @Override
    public void refreshStatus(int type) {
        // The type argument is ignored and the button simply flips. Example: an unselected button
        // showing 取消关注 becomes selected, so the next line reads !isSelected() as false and sets
        // 关注.
        tvFollow.setSelected(tvFollow.isSelected() ? false : true);
        tvFollow.setText(!tvFollow.isSelected() ? "取消关注" : "关注");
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
