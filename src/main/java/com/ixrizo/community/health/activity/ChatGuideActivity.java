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
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.health.iview.HealthView;
import com.ixrizo.community.health.presenter.HealthImpl;

import java.util.List;

/**
 * The guide chat with the triage assistant, opened after the assistant was notified
 * (sendMessageDz). Extras: userId (the assistant's IM name), docId and docHx (the doctor's IM
 * name). It leads to the consultation with the doctor (ChatActivity, where the patient is picked)
 * or to a chat with the assistant.
 */
public class ChatGuideActivity extends LeKaActivity<HealthView, HealthImpl> implements HealthView {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_chat_guide_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_chat_guide_assistant)
    TextView tvAssistant;

    private String userId;
    private String docId;
    private String docHx;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_chat_guide;
    }

    @Override
    protected void createPresenter() {
        presenter = new HealthImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        docId = getIntent().getStringExtra("docId");
        docHx = getIntent().getStringExtra("docHx");
        EaseUser assistant = userId == null ? null : DemoHelper.getInstance().getContactList().get(userId);
        tvTitle.setText(assistant != null && !TextUtils.isEmpty(assistant.getNickname()) ? assistant.getNickname()
                : getString(R.string.screen_chat_guide_title));
        initGoBack();
        tvDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(docHx)) {
                    toast(getString(R.string.screen_chat_no_user));
                    return;
                }
                startActivity(new Intent(ChatGuideActivity.this, ChatActivity.class)
                        .putExtra("userId", docHx)
                        .putExtra("docId", docId)
                        .putExtra("type", 2));
            }
        });
        tvAssistant.setVisibility(TextUtils.isEmpty(userId) ? View.GONE : View.VISIBLE);
        tvAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatGuideActivity.this, ChatActivity.class).putExtra("userId", userId));
            }
        });
    }

    @Override
    public void getPatients(List<PatientBean> list) {
    }

    @Override
    public void onSuc(int type, String msg) {
    }

    @Override
    public void getDocIndex(DocBean data) {
    }

    @Override
    public void getDocs(String hxUsername, String hxDzUsername, List<DocBean> data, String isMedical) {
    }

    @Override
    public void getDocType(List<DocTypeBean> datas) {
    }

    @Override
    public void diseaseAndAllergy(DiseaseAndAllergyBean bean) {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadAll() {
    }
}
