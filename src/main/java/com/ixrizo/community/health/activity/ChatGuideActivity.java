package com.ixrizo.community.health.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.health.iview.HealthView;
import com.ixrizo.community.health.presenter.HealthImpl;
import com.ixrizo.community.widget.AddPatientPopWindow;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Before a consultation: pick (or add, or long-press to delete) the patient. Picking one notifies
 * the doctor (sendMessageSystem) and opens the chat with the doctor. Extras: userId (the triage
 * assistant's IM name), docId and docHx (the doctor's IM name).
 */
public class ChatGuideActivity extends LeKaActivity<HealthView, HealthImpl> implements HealthView, AddPatientPopWindow.RefreshListener {

    @BindView(R.id.iv_common_back)
    ImageView ivBack;
    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_chat_guide_add)
    TextView tvAdd;
    @BindView(R.id.lv_patients)
    ListView lvPatients;
    @BindView(R.id.tv_chat_guide_assistant)
    TextView tvAssistant;

    private String userId;
    private String docId;
    private String docHx;
    private final List<PatientBean> patients = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private PatientBean selected;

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
        tvTitle.setText(R.string.screen_chat_guide_title);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lvPatients.setAdapter(adapter);
        lvPatients.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(docHx)) {
                    toast(getString(R.string.screen_chat_no_user));
                    return;
                }
                selected = patients.get(position);
                presenter.sendMsgSystem(docHx, selected.getId());
            }
        });
        lvPatients.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final PatientBean bean = patients.get(position);
                new AlertDialog.Builder(ChatGuideActivity.this)
                        .setMessage(getString(R.string.screen_chat_guide_del, bean.getName()))
                        .setPositiveButton(R.string.screen_chat_guide_del_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.delPatient(bean.getId());
                            }
                        })
                        .setNegativeButton(R.string.screen_chat_guide_cancel, null)
                        .show();
                return true;
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ChatGuideActivity.this)
                        .asCustom(new AddPatientPopWindow(ChatGuideActivity.this, ChatGuideActivity.this))
                        .show();
            }
        });
        tvAssistant.setVisibility(TextUtils.isEmpty(userId) ? View.GONE : View.VISIBLE);
        tvAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChatGuideActivity.this, ChatActivity.class).putExtra("userId", userId));
            }
        });
        presenter.getPatients();
    }

    @Override
    public void getPatients(List<PatientBean> list) {
        patients.clear();
        names.clear();
        if (list != null) {
            patients.addAll(list);
        }
        for (PatientBean bean : patients) {
            names.add(bean.getName() + " " + bean.getAge() + "岁");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addSuc() {
        presenter.getPatients();
    }

    @Override
    public void onSuc(int type, String msg) {
        if (type == 2) {
            toast(msg);
            presenter.getPatients();
        } else if (type == 3 && selected != null) {
            startActivity(new Intent(this, ChatActivity.class)
                    .putExtra("userId", docHx)
                    .putExtra("docId", docId)
                    .putExtra("patientId", selected.getId())
                    .putExtra("type", 2));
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
