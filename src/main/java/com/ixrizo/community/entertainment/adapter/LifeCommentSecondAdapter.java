/*
 * Binds the reply rows nested under one top-level comment. Each row shows "回复 " plus the reply-to
 * name, a full-width colon and the text, and colours the first two characters. It also shows the
 * poster's name, a round avatar and a VIP badge picked from the membership period. Clicks on
 * report and on the avatar go to the CommentListener shared with LifeCommentsAdapter.
 */
package com.ixrizo.community.entertainment.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.entertainment.bean.LifeCommentSecondBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class LifeCommentSecondAdapter extends CommonAdapter<LifeCommentSecondBean> {

    private LifeCommentsAdapter.CommentListener listener;
    /**
     * Adapter position of the parent comment, as supplied by LifeCommentsAdapter.
     */
    int position;

    public LifeCommentSecondAdapter(Context context, List<LifeCommentSecondBean> datas, int position, LifeCommentsAdapter.CommentListener listener) {
        super(context, R.layout.item_comment_second, datas);
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final LifeCommentSecondBean bean) {
        TextView tvComment = holder.getView(R.id.tv_comment);
        SpannableString sp = new SpannableString("回复 " + bean.getReplyName() + "：" + bean.getComment());
        // The span runs from index 0 to 2, so it colours only the two characters before the space,
        // not the names or text.
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black_33)), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvComment.setText(sp);
        holder.setText(R.id.tv_name, bean.getName());
        ImageView imgAvatar = holder.getView(R.id.img_avatar);
        ImageView imgVip = holder.getView(R.id.img_vip);
        GlideApp.with(mContext).load(bean.getHeadUrl())
                .transform(new CircleCornerTransform(20))
                .into(imgAvatar);
        // Const.getOtherVipDiamond maps the membership period to the badge image.
        GlideApp.with(mContext).load(Const.getOtherVipDiamond(mContext, bean.getMembershipPeriod()))
                .into(imgVip);
        holder.getView(R.id.tv_inform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports this reply by its own commentId, not the parent comment's id.
                if (listener != null)
                    listener.reportComment(bean.getCommentId());
            }
        });
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.toInfo(bean.getUserId());

            }
        });
    }
}
