/*
 * Binds one video comment per list row: the poster's avatar and membership badge are loaded as
 * images, the name, comment text and time are set as text, and the report button passes the
 * comment's id to a ReportListener given by the owner. The CommonAdapter base calls convert for
 * each row with its ViewHolder and data item.
 */
package com.ixrizo.community.oldenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class CommentAdapter extends CommonAdapter<VideoCommentBean> {

    /**
     * Callback for the report button; it receives the value of VideoCommentBean.getId() for the
     * tapped row.
     */
    public interface ReportListener {
        void onReport(String id);
    }

    /**
     * May be null; report taps then do nothing.
     */
    ReportListener listener;

    public CommentAdapter(Context context, int layoutId, List<VideoCommentBean> datas, ReportListener listener) {
        super(context, layoutId, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, VideoCommentBean videoCommentBean) {
        ImageView imgAvatar = (ImageView) holder.getView(R.id.img);
        // Any exception while starting the avatar load is caught and ignored, so the remaining
        // fields of the row are still bound.
        try {
            ((RequestBuilder) Glide.with(mContext)
                    .load(videoCommentBean.getHeadUrl())
                    .transform(new CircleCornerTransform(16)))
                    .into(imgAvatar);
        } catch (Exception e) {
        }
        ImageView imgVip = (ImageView) holder.getView(R.id.img_vip);
        GlideApp.with(mContext).load(Const.getOtherVipDiamond(mContext, videoCommentBean.getMembershipPeriod())).into(imgVip);
        holder.setText(R.id.tv_name, videoCommentBean.getName());
        holder.setText(R.id.tv_comment, videoCommentBean.getComment());
        holder.setText(R.id.tv_time, videoCommentBean.getCreateTime());
        holder.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onReport(videoCommentBean.getId());
                }
            }
        });
    }
}
