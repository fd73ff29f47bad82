package com.ixrizo.community.health.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.health.iview.HealthView;
import com.ixrizo.community.health.presenter.HealthImpl;
import com.ixrizo.community.widget.GradePopWindow;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with userId (the other side's IM name). Extras: type (1 customer service, 2
 * consultation), patientId and docId. Messages go to the server (sendMessage); the IM link itself
 * is not rebuilt, so only this side's messages are shown. With a docId the doctor can be rated.
 */
public class ChatActivity extends LeKaActivity<HealthView, HealthImpl> implements HealthView {

    @BindView(R.id.iv_common_back)
    ImageView ivBack;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_chat_grade)
    TextView tvGrade;
    @BindView(R.id.tv_chat_hint)
    TextView tvHint;
    @BindView(R.id.lv_chat)
    ListView lvChat;
    @BindView(R.id.ed_chat)
    EditText edChat;
    @BindView(R.id.tv_chat_send)
    TextView tvSend;

    private String userId;
    private String patientId;
    private String docId;
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_chat;
    }

    @Override
    protected void createPresenter() {
        presenter = new HealthImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        patientId = getIntent().getStringExtra("patientId");
        docId = getIntent().getStringExtra("docId");
        int type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(type == 1 ? getString(R.string.screen_chat_service) : userId);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHint.setVisibility(DemoHelper.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        lvChat.setAdapter(adapter);
        tvGrade.setVisibility(TextUtils.isEmpty(docId) ? View.GONE : View.VISIBLE);
        tvGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ChatActivity.this)
                        .asCustom(new GradePopWindow(ChatActivity.this, new GradePopWindow.GradePopClickListener() {
                            @Override
                            public void onPopClickListener(String rating) {
                                presenter.addComment(docId, rating);
                            }
                        }))
                        .show();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String text = edChat.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast(getString(R.string.screen_chat_empty));
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            toast(getString(R.string.screen_chat_no_user));
            return;
        }
        presenter.sendMsg(userId, patientId == null ? "" : patientId, text, "TXT");
        addMessage(getString(R.string.screen_chat_mine, text));
        edChat.setText("");
    }

    private void addMessage(String line) {
        messages.add(line);
        adapter.notifyDataSetChanged();
        lvChat.setSelection(messages.size() - 1);
    }

    @Override
    public void onSuc(int type, String msg) {
        if (type == 4 && "failed".equals(msg)) {
            addMessage(getString(R.string.screen_chat_failed));
        } else if (type == 6) {
            toast(getString(R.string.screen_chat_graded));
        }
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
    public void getPatients(List<PatientBean> list) {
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
