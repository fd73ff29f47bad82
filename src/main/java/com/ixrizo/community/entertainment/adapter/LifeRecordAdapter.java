/*
 * Binds each VideoBean to an item_life_record row: a rounded cover image, a membership badge, a
 * circular avatar that falls back to default_avatar, the title, the author name and the praise
 * count. Tapping the row opens LifeRecordTextActivity with the record id under the "id" extra.
 * Tapping the count posts EventNoticeBean(12289) when there is no current user id. Otherwise it
 * hands the record id and row position to the PraiseListener given at construction. The adapter
 * never changes the count or the selected state itself, so a praise shows only after the bean
 * changes and the row is bound again.
 */
package com.ixrizo.community.entertainment.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrizo.community.R;
import com.ixrizo.community.common.GlideRoundTransform;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.bean.EventNoticeBean;
import com.ixrizo.community.common.utils.EventBusUtil;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.entertainment.activity.LifeRecordTextActivity;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class LifeRecordAdapter extends CommonAdapter<VideoBean> {
    /**
     * Can be null; a praise tap from a signed-in user then does nothing.
     */
    PraiseListener listener;

    public LifeRecordAdapter(Context context, List<VideoBean> datas,PraiseListener listener) {
        super(context, R.layout.item_life_record, datas);
        this.listener=listener;
    }

    @Override
    public void convert(ViewHolder holder, VideoBean videoBean) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        ImageView img_avatar = (ImageView) holder.getView(R.id.img_avatar);
        ImageView img_vip = (ImageView) holder.getView(R.id.img_vip);

        // The options are built on every bind: centerCrop fills the view first and
        // GlideRoundTransform(4) then rounds the cropped image.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(4));
        Glide.with(mContext).load(videoBean.getImgUrl()).apply(myOptions).into(img);
        // Const.getOtherVipDiamond picks the badge image from the bean's membership period.
        Glide.with(mContext).load(Const.getOtherVipDiamond(mContext, videoBean.getMembershipPeriod())).into(img_vip);
        GlideApp.with(mContext)
                .load(videoBean.getHeadUrl())
                .transform(new CircleCornerTransform(12))
                .error(R.mipmap.default_avatar)
                .into(img_avatar);
        holder.setText(R.id.tv_title, videoBean.getTitle());
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        holder.setText(R.id.tv_name, videoBean.getName());
        // Appending "" turns the count into text, so a numeric value is not taken by setText as a
        // string resource id.
        tv_num.setText(videoBean.getPraiseNumber() + "");
        // The selected state is set on every bind, so a recycled row never keeps another record's
        // praised look.
        tv_num.setSelected(videoBean.isPraise());

        // Both listeners are set again on each bind, so a recycled row always acts on the bean it
        // now shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, LifeRecordTextActivity.class).putExtra("id", videoBean.getId()));
            }
        });
        tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null user or an empty userId counts as signed out; the event is posted instead
                // of calling the listener.
                if (LekaUtils.getInstance().CURR_USER == null || TextUtils.isEmpty(LekaUtils.getInstance().CURR_USER.getUserId())) {
                    EventBusUtil.post(new EventNoticeBean(12289));
                } else {
                    // The position is read when the tap happens, not when the row was bound.
                    if(listener!=null)listener.praise(videoBean.getId(),getPosition(holder));
                }
            }
        });
    }

    /**
     * Receives praise taps only from signed-in users, with the record id and the adapter position
     * of the tapped row.
     */
    public interface PraiseListener {
        void praise(String id, int position);
    }
}
