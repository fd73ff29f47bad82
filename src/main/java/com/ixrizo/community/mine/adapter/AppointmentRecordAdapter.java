/*
 * Fills one appointment record row. Name, tab label, phone and a rounded image come straight from
 * the bean. The state line is tinted red unless the state counts as finished. The tab name picks
 * both the content text and the detail screen opened on tap, and tapping the row starts that
 * screen with the record's id as the "id" extra.
 */
package com.ixrizo.community.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.fastmail.TakeFastDetailActivity;
import com.ixrizo.community.mine.activity.DayCareDetailActivity;
import com.ixrizo.community.mine.activity.MeTrusteeshipDetailActivity;
import com.ixrizo.community.mine.activity.PtAppointmentActivity;
import com.ixrizo.community.mine.bean.AppRecordBean;
import com.ixrizo.community.repairorder.RepairOrderDetailActivity;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class AppointmentRecordAdapter extends CommonAdapter<AppRecordBean> {

    public AppointmentRecordAdapter(Context context, List<AppRecordBean> datas) {
        super(context, R.layout.item_appointment_record, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final AppRecordBean appRecordBean) {
        holder.setText(R.id.tv_name, mContext.getString(R.string.str_appointment_name, appRecordBean.getName()));
        holder.setText(R.id.tv_flag, appRecordBean.getTabName());
        holder.setText(R.id.tv_phone, mContext.getString(R.string.str_appointment_phone, appRecordBean.getPhone()));
        ImageView img = ((ImageView) holder.getView(R.id.img));
        // Glide loads the image asynchronously and applies a 10 px corner radius transform.
        GlideApp.with(mContext).load(appRecordBean.getImageUrl()).transform(new RoundedCorners(10)).into(img);
        TextView tvState = holder.getView(R.id.tv_state);
        // With an empty state name the state view is cleared, because a recycled row could
        // otherwise keep an older state.
        if (!TextUtils.isEmpty(appRecordBean.getStateName())) {
            SpannableString sp = new SpannableString(mContext.getString(R.string.str_appointment_state, appRecordBean.getStateName()));
            // COMPLETE, LIVE and YES keep the default text color, and every other state gets the
            // red span.
            if (appRecordBean.getState().equals("COMPLETE") || appRecordBean.getState().equals("LIVE") || appRecordBean.getState().equals("YES")) {
                tvState.setText(sp);
            } else {
                // The span runs from index 3 to the end, so the first three characters keep their
                // normal color. For a 7-character string, indices 3 to 6 turn red.
                sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.btn_red)), 3, sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvState.setText(sp);
            }
        } else {
            tvState.setText("");
        }
        // This default means a row whose tab name matches none of the five cases still opens the
        // repair detail screen on tap, and its content view is left unchanged.
        Class c = RepairOrderDetailActivity.class;
        TextView tvContent = holder.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(appRecordBean.getTabName())) {
            if (appRecordBean.getTabName().equals("报修")) {
                c = RepairOrderDetailActivity.class;
                tvContent.setText(mContext.getString(R.string.str_appointment_repair_content, appRecordBean.getContent()));
            } else if (appRecordBean.getTabName().equals("跑腿")) {
                c = TakeFastDetailActivity.class;
                tvContent.setText(mContext.getString(R.string.str_appointment_paotui_content, appRecordBean.getContent()));
            } else if (appRecordBean.getTabName().equals("托管")) {
                c = MeTrusteeshipDetailActivity.class;
                tvContent.setText(mContext.getString(R.string.str_appointment_tuoguan_content, appRecordBean.getContent()));
            } else if (appRecordBean.getTabName().equals("日照中心")) {
                c = DayCareDetailActivity.class;
                // The day-care text is built from sex name and age rather than content, and the
                // physiotherapy text is built from the appointment time.
                tvContent.setText(mContext.getString(R.string.str_appointment_suncare_content, appRecordBean.getSexName(), appRecordBean.getAge()));
            } else if (appRecordBean.getTabName().equals("理疗保健")) {
                c = PtAppointmentActivity.class;
                tvContent.setText(mContext.getString(R.string.str_appointment_health_content, appRecordBean.getAppTime()));
            }
        }
        // Copied into a final local so the anonymous listener can capture it.
        final Class finalC = c;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, finalC).putExtra("id", appRecordBean.getId()));
            }
        });
    }

}
