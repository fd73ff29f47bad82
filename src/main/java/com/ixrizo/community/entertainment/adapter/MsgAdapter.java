/*
 * Binds each MsgBean to a CommonItem row with a bold title, the content as hint and the creation
 * time on the right. Only beans whose type is exactly "CONVERSATION" show the left avatar, loaded
 * from headUrl. Of those, only beans with a non-empty chatType get a click listener. That listener
 * opens ChatActivity only when chatType is "MEDICAL", passing the chat account, relation id and
 * patient id with type 2.
 */
package com.ixrizo.community.entertainment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.entertainment.bean.MsgBean;
import com.ixrizo.community.health.activity.ChatActivity;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class MsgAdapter extends CommonAdapter<MsgBean> {


    public MsgAdapter(Context context, List<MsgBean> datas) {
        super(context, R.layout.item_msg, datas);
    }

    @Override
    public void convert(ViewHolder holder, MsgBean msgBean) {
        CommonItem item = (CommonItem) holder.getView(R.id.item);
        item.titleTv.setText(msgBean.getTitle());
        item.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        item.hint.setText(msgBean.getContent());
        item.rightText.setText(msgBean.getCreateTime());
        // The avatar is hidden and the listener cleared first. Without this, a recycled row from a
        // conversation would keep its avatar and tap action for other message types.
        item.leftImg.setVisibility(View.GONE);
        item.setOnClickListener(null);
        // The match is case-sensitive; any other type shows as a plain row with no avatar and no
        // tap action.
        if (msgBean.getType().equals("CONVERSATION")) {
            GlideApp.with(mContext).load(msgBean.getHeadUrl()).into(item.leftImg);
            item.leftImg.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(msgBean.getChatType())) {
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A non-empty chat type other than "MEDICAL" still gets a listener, but
                        // tapping it does nothing.
                        if (msgBean.getChatType().equals("MEDICAL")) {
                            mContext.startActivity(new Intent(mContext, ChatActivity.class)
                                    .putExtra("userId", msgBean.getRelHxAccount())
                                    .putExtra("docId", msgBean.getRelationId())
                                    .putExtra("type", 2)
                                    .putExtra("patientId", msgBean.getPatientId())
                            );
                        }
                    }
                });
            }
        }
    }
}
