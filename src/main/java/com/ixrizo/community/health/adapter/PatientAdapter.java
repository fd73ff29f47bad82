/*
 * Fills one list row per PatientBean with a rounded avatar, name with age, last consult time, and
 * a FlowLayout of health tags, and makes the whole row open ChatActivity for that patient. The
 * tags form two groups with the same rules, disease history in yellow and then allergies in pink.
 * Within each group, if both the listed field and its "other" field are empty, one fixed "none"
 * tag is shown. Otherwise the listed field is split on commas into one tag per part, and the
 * "other" text follows as a single tag.
 */
package com.ixrizo.community.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.widget.FlowLayout;
import com.ixrizo.community.health.activity.ChatActivity;
import com.ixrizo.community.health.bean.PatientBean;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class PatientAdapter extends CommonAdapter<PatientBean> {
    public PatientAdapter(Context context, int layoutId, List<PatientBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    public void convert(ViewHolder holder, PatientBean patientBean) {
        ImageView imgAvatar = holder.getView(R.id.img_avatar);
        GlideApp.with(mContext)
                .load(patientBean.getHeadUrl())
                .error(R.mipmap.bg_head_defull)
                .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(25)))
                .into(imgAvatar);

        // Name and age are joined with a space and the age suffix, so name "A" and age 30 give "A
        // 30岁".
        holder.setText(R.id.tv_name_age,patientBean.getName()+" "+patientBean.getAge()+"岁");

        FlowLayout flow = holder.getView(R.id.flow);

        holder.setText(R.id.tv_last_time, "最后咨询时间："+patientBean.getCreateTime());

        // The flow is emptied first because each bind adds tags; without this, a reused row would
        // keep the previous patient's tags and add new ones after them.
        flow.removeAllViews();
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        //显示患者的病史和过敏史标签
        if(TextUtils.isEmpty(patientBean.getDiseaseOther()) && TextUtils.isEmpty(patientBean.getDisease())){
            // The TextView with id tv_tag is added to the flow directly, so it must be the root of
            // item_state_tag; a view that already has a parent cannot be added to another.
            View view = mLayoutInflater.inflate(R.layout.item_state_tag, flow,
                    false);
            TextView textfl = (TextView) view.findViewById(R.id.tv_tag);
            textfl.setSelected(true);
            textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_no_round));
            textfl.setText("无病史");
            flow.addView(textfl);
        }else{
            if(!TextUtils.isEmpty(patientBean.getDisease())){
                // Each comma-separated part becomes one tag: "a,b" gives two tags. Java's split
                // drops trailing empty parts, so "a,b," also gives two, while "a,,b" gives an
                // empty tag in the middle.
                String labels[] = patientBean.getDisease().split(",");
                for (int i = 0; i < labels.length; i++) {
                    String content = labels[i];
                    View view = mLayoutInflater.inflate(R.layout.item_state_tag, flow,
                            false);
                    TextView textfl = (TextView) view.findViewById(R.id.tv_tag);
                    textfl.setSelected(true);
                    textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_no_round));
                    textfl.setText(content);
                    flow.addView(textfl);
                }
            }

            // The "other" text is not split, so "x,y" here becomes one tag reading "x,y", placed
            // after the split disease tags.
            if(!TextUtils.isEmpty(patientBean.getDiseaseOther())){
                View view = mLayoutInflater.inflate(R.layout.item_state_tag, flow,
                        false);
                TextView textfl = (TextView) view.findViewById(R.id.tv_tag);
                textfl.setSelected(true);
                textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_yellow_no_round));
                textfl.setText(patientBean.getDiseaseOther());
                flow.addView(textfl);
            }
        }

        // The allergy tags are added after all disease tags, so the flow always shows disease tags
        // first and allergy tags second.
        if(TextUtils.isEmpty(patientBean.getAllergyOther()) && TextUtils.isEmpty(patientBean.getAllergy())){
            View view = mLayoutInflater.inflate(R.layout.item_state_tag, flow,
                    false);
            TextView textfl = (TextView) view.findViewById(R.id.tv_tag);
            textfl.setSelected(true);
            textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pink_no_round));
            textfl.setText("无药物过敏史");
            flow.addView(textfl);
        }else{
            if(!TextUtils.isEmpty(patientBean.getAllergy())){
                String labels[] = patientBean.getAllergy().split(",");
                for (int i = 0; i < labels.length; i++) {
                    String content = labels[i];
                    View view = mLayoutInflater.inflate(R.layout.item_state_tag, flow,
                            false);
                    TextView textfl = (TextView) view.findViewById(R.id.tv_tag);
                    textfl.setSelected(true);
                    textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pink_no_round));
                    textfl.setText(content);
                    flow.addView(textfl);
                }
            }

            if(!TextUtils.isEmpty(patientBean.getAllergyOther())){
                View view = mLayoutInflater.inflate(R.layout.item_state_tag, flow,
                        false);
                TextView textfl = (TextView) view.findViewById(R.id.tv_tag);
                textfl.setSelected(true);
                textfl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_pink_no_round));
                textfl.setText(patientBean.getAllergyOther());
                flow.addView(textfl);
            }
        }


        // The listener is set again on every bind, so a reused row opens the chat of the patient
        // it now shows; the patient's username travels under the key "userId".
        holder.getConvertView().setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", patientBean.getUsername())));

    }
}
