/*
 * Fills one list row per DocBean with the doctor's name, introduction, phone, rounded avatar,
 * rating, percentage text and up to two label tags, and wires a call button and an online-consult
 * button. Both buttons check the logged-in user through LekaUtils at click time; with no user they
 * post EventNoticeBean(12289) on the event bus instead of acting. The call button hands the
 * doctor's telephone to CallPhoneUtil. The consult button needs the doctor to have an hx username;
 * it then notifies the optional ImListener and starts ChatGuideActivity with the current user's
 * and the doctor's chat names and the doctor id.
 */
package com.ixrizo.community.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.health.activity.ChatGuideActivity;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.ixrizo.community.util.CallPhoneUtil;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.List;

/**
 * 医生列表
 */
public class DocAdapter extends CommonAdapter<DocBean> {

    /**
     * May be null; it is checked before each use, so the adapter works without a listener.
     */
    ImListener listener;
    /**
     * Holds the login user; the consult click reads it again before building the chat intent.
     */
    LoginBean userInfo;

    /**
     * userInfo is read here and again when the chat opens, so the chat intent uses the current
     * user, while both click handlers check login through CURR_USER at click time.
     */
    public DocAdapter(Context context, int layoutId, List<DocBean> datas, ImListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
        userInfo = UserManager.sharedInstance().getCurrentLoginUser(mContext);
    }

    @Override
    public void convert(ViewHolder holder, final DocBean docBean) {
        holder.setText(R.id.tv_name, docBean.getName());
        holder.setText(R.id.tv_introduction, "简介：" + docBean.getDoctorIntroductionStr());
        holder.setText(R.id.tv_phone, "联系方式：" + docBean.getUser().getTelephone());
        ImageView imgAvatar = holder.getView(R.id.img_my);
        GlideApp.with(mContext)
                .load(docBean.getHeadUrl())
                .error(R.mipmap.ic_doc_default)
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(25)))
                .into(imgAvatar);

        holder.setText(R.id.tv_pencent,docBean.getDoctorFiveBfb());

        RatingBar ratingBar = holder.getView(R.id.ratbar);
        // The rating bar draws its stars from the doctor level as a float.
        ratingBar.setRating(Float.valueOf(docBean.getDoctorLevel()));

        // Only the first two labels are shown: ["a","b","c"] shows a and b, ["a"] shows a and
        // hides the second view, and an empty or null list hides both.
        if (!CollectionUtil.isEmpty(docBean.getLabelList())) {
            holder.setText(R.id.tv_professional, docBean.getLabelList().get(0));
            holder.getView(R.id.tv_professional).setVisibility(View.VISIBLE);
            TextView tv2 = holder.getView(R.id.tv_professional1);
            // Visibility is set in both branches so a row bound earlier to another doctor keeps
            // none of that doctor's tag state.
            if(docBean.getLabelList().size() < 2){
                tv2.setVisibility(View.GONE);
            }else{
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(docBean.getLabelList().get(1));
            }

        } else {
            holder.getView(R.id.tv_professional).setVisibility(View.GONE);
            holder.getView(R.id.tv_professional1).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_pencent, docBean.getDoctorFiveBfb());
        // Login is checked when the button is tapped, not when the row is bound, so a login made
        // after the list appeared still counts.
        holder.getView(R.id.btn_phone).setOnClickListener(v -> {
            if (LekaUtils.getInstance().CURR_USER == null
                    || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                // With no user, or a user with an empty id, no call is placed; only this event is
                // posted.
                EventBusUtil.post(new EventNoticeBean(12289));
            } else {
                CallPhoneUtil.setCall(mContext, docBean.getUser().getTelephone());
            }
        });
        holder.getView(R.id.btn_online).setOnClickListener(v -> {
            if (LekaUtils.getInstance().CURR_USER == null
                    || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                EventBusUtil.post(new EventNoticeBean(12289));
            } else {
                // A doctor with no hx username gets a short toast and no chat screen opens.
                if (TextUtils.isEmpty(docBean.getUser().getHxUsername())) {
                    Toast.makeText(mContext, "该医生暂不支持在线咨询", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener runs before the chat screen starts.
                    if (listener != null) {
                        listener.onImClick();
                    }
                    userInfo = UserManager.sharedInstance().getCurrentLoginUser(mContext);
                    // ChatGuideActivity reads these extras by the keys "userId", "docHx" and
                    // "docId", so the keys must match on both sides.
                    mContext.startActivity(new Intent(mContext, ChatGuideActivity.class)
                            .putExtra("userId", userInfo.getHxDzUsername())
                            .putExtra("docHx", docBean.getUser().getHxUsername())
                            .putExtra("docId", docBean.getId()));
                }
            }
        });
    }

    /**
     * Callback the owner implements to hear that a consult chat is about to open.
     */
    public interface ImListener {
        void onImClick();
    }
}
