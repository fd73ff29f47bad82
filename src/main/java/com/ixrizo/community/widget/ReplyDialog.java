/*
 * Shows a bottom menu of actions on one reply: reply, copy, cancel and a conditional delete. Every
 * action except delete dismisses the popup. Reply and delete pass the stored id and list position
 * back to the listener, so the caller can find the item. Copy puts the stored content on the
 * clipboard through ToolUtils.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.common.utils.LekaUtils;
import com.ixrizo.community.util.ToolUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ReplyDialog extends BottomPopupView {
    Context context;
    int position;
    ReplyListener listener;
    String id, name, content, replyId;

    public interface ReplyListener {
        void onReply(String reply, String replyName, String replyId, int position);

        void delete(String replyId, int position);
    }

    public ReplyDialog(@NonNull Context context, ReplyListener listener, String content, String id,
                       String name, String  replyId, int position) {
        super(context);
        this.context = context;
        this.position = position;
        this.listener = listener;
        this.id = id;
        this.name = name;
        this.replyId = replyId;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_reply;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_reply).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReply(id, name, replyId, position);
                dismiss();
            }
        });
        findViewById(R.id.tv_copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.copy(context, content);
                dismiss();
            }
        });
        TextView tvDelete = findViewById(R.id.tv_delete);
        // The delete entry is shown only when the current user's id equals the replyId passed in.
        String card = LekaUtils.getInstance().CURR_USER.getUserId();
        if (TextUtils.isEmpty(card)) {
            tvDelete.setVisibility(GONE);
            // Returning here means a user with an empty id gets no delete listener at all.
            return;
        }
        tvDelete.setVisibility(card.equals(replyId)?VISIBLE:GONE);
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete does not dismiss; the listener decides what happens to the popup.
                if(listener!=null) listener.delete(id,position);
            }
        });
    }

}
