/*
 * Shows a screen that offers two ways on: a consultation with the doctor or a chat with the
 * assistant. Each way opens ChatActivity with different extras. onCreate reads the three IDs from
 * the launching Intent, titles the screen from the assistant's contact entry and wires the two
 * buttons. The click handlers then read the fields it set.
 */
package com.ixrizo.community.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;

/**
 * The guide chat with the triage assistant, opened after the assistant was notified
 * (sendMessageDz). Extras: userId (the assistant's IM name), docId and docHx (the doctor's IM
 * name). It leads to the consultation with the doctor (ChatActivity, where the patient is picked)
 * or to a chat with the assistant.
 */
public class ChatGuideActivity extends LeKaActivity {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_chat_guide_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_chat_guide_assistant)
    TextView tvAssistant;

    /**
     * The three fields are set once in onCreate from Intent extras and are null when an extra is
     * absent.
     */
    private String userId;
    private String docId;
    private String docHx;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_chat_guide;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        docId = getIntent().getStringExtra("docId");
        docHx = getIntent().getStringExtra("docHx");
        // Skips the contact lookup when no assistant ID was passed. An ID that is not in the
        // contact list also yields null.
        EaseUser assistant = userId == null ? null : DemoHelper.getInstance().getContactList().get(userId);
        // Falls back to the screen_chat_guide_title string when the contact is unknown or has an
        // empty nickname.
        tvTitle.setText(assistant != null && !TextUtils.isEmpty(assistant.getNickname()) ? assistant.getNickname()
                : getString(R.string.screen_chat_guide_title));
        initGoBack();
        tvDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the doctor's IM name there is nobody to open a chat with, so the user
                // only sees a toast and the screen stays open.
                if (TextUtils.isEmpty(docHx)) {
                    toast(getString(R.string.screen_chat_no_user));
                    return;
                }
                // The doctor's IM name goes in as userId, with docId and type 2 alongside it. The
                // assistant path below sends userId alone.
                startActivity(new Intent(ChatGuideActivity.this, ChatActivity.class)
                        .putExtra("userId", docHx)
                        .putExtra("docId", docId)
                        .putExtra("type", 2));
            }
        });
        // Hidden when no assistant ID was given, so its click handler only runs with a non-empty
        // userId.
        tvAssistant.setVisibility(TextUtils.isEmpty(userId) ? View.GONE : View.VISIBLE);
        tvAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatGuideActivity.this, ChatActivity.class).putExtra("userId", userId));
            }
        });
    }
}
