/*
 * Binds top-level comments. Each row can expand into a nested RecyclerView of replies, driven by
 * the bean's isShow flag and its list of second comments. The "more" link, the reply list and the
 * "no reply" label switch visibility on those two values and on the reply count. Clicks on more,
 * report, avatar, reply and name all go through CommentListener, passing the comment or user id
 * and the row's current adapter position, so the caller can reload that row.
 */
package com.ixrizo.community.entertainment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.entertainment.bean.LifeCommentBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.List;

public class LifeCommentsAdapter extends CommonAdapter<LifeCommentBean> {
    CommentListener listener;

    public LifeCommentsAdapter(Context context, List<LifeCommentBean> datas, CommentListener listener) {
        super(context, R.layout.item_comment_first, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final LifeCommentBean lifeCommentBean) {
        holder.setText(R.id.tv_comment, lifeCommentBean.getComment());
        holder.setText(R.id.tv_name, lifeCommentBean.getName());
        ImageView imgAvatar = holder.getView(R.id.img_avatar);
        ImageView imgVip = holder.getView(R.id.img_vip);
        View tvMore = holder.getView(R.id.tv_more);
        View tvNo = holder.getView(R.id.tv_no_reply);
        RecyclerView rv = holder.getView(R.id.rv);
        GlideApp.with(mContext).load(lifeCommentBean.getHeadUrl())
                .transform(new CircleCornerTransform(20))
                .into(imgAvatar);
        GlideApp.with(mContext).load(Const.getOtherVipDiamond(mContext, lifeCommentBean.getMembershipPeriod()))
                .into(imgVip);
        // Reset first because rows are reused. It is shown again below only when the comment is
        // expanded and has no replies.
        tvNo.setVisibility(View.GONE);
        // Example: collapsed with 3 replies shows "more"; expanded, or 0 replies, hides it.
        tvMore.setVisibility(lifeCommentBean.isShow() || lifeCommentBean.getCommentNumber() == 0 ? View.GONE : View.VISIBLE);
        rv.setVisibility(lifeCommentBean.isShow() ? View.VISIBLE : View.GONE);
        if (CollectionUtil.isEmpty(lifeCommentBean.getSecondComments())) {
            // Clearing the adapter stops a reused row from still showing the previous comment's
            // replies.
            rv.setAdapter(null);
            if (lifeCommentBean.isShow())
                tvNo.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            rv.setLayoutManager(manager);
            // A new layout manager and adapter are made on every bind. The parent's position and
            // the shared listener are passed down to the reply rows.
            LifeCommentSecondAdapter adapter = new LifeCommentSecondAdapter(mContext, lifeCommentBean.getSecondComments(),
                    getPosition(holder), listener);
            rv.setAdapter(adapter);
            tvNo.setVisibility(View.GONE);
        }
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPosition is read at click time, so it gives the row's position when tapped,
                // not when bound.
                if (listener != null)
                    listener.getMore(lifeCommentBean.getId(), getPosition(holder));
            }
        });
        holder.getView(R.id.tv_inform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.reportComment(lifeCommentBean.getId());
            }
        });
        imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.toInfo(lifeCommentBean.getUserId());
            }
        });
        holder.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.reply(lifeCommentBean.getId(), lifeCommentBean.getName(),
                            lifeCommentBean.getUserId(), getPosition(holder), lifeCommentBean.getComment());
            }
        });
        // Tapping the name acts the same as the reply button.
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.reply(lifeCommentBean.getId(), lifeCommentBean.getName(),
                            lifeCommentBean.getUserId(), getPosition(holder), lifeCommentBean.getComment());
            }
        });
    }

    /**
     * Implemented by the screen that owns the comments; LifeCommentSecondAdapter reuses it for
     * reply rows.
     */
    public interface CommentListener {
        void getMore(String id, int position);

        void reportComment(String id);

        void reply(String commentId, String name, String userId, int position, String showComment);

        void toInfo(String userId);
    }
}
