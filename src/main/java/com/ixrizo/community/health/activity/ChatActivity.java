/*
 * Runs a text chat screen with one other user, optionally as a doctor consultation for a chosen
 * patient. onCreate reads the extras, titles the screen, and wires up sending and rating; with a
 * docId it also shows the patient bar and loads the patients. Sending goes through
 * presenter.sendMsg and echoes the text into the local list at once. The presenter replies through
 * onSuc with a type code, and through getPatients. A picked patient becomes the current patientId
 * only when onSuc reports type 3.
 */
package com.ixrizo.community.health.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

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
import com.ixrizo.community.widget.AddPatientPopWindow;
import com.ixrizo.community.widget.GradePopWindow;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with userId (the other side's IM name, titled by its saved contact). Extras: type
 * (1 customer service, 2 consultation), patientId and docId. Messages go to the server
 * (sendMessage); the IM link itself is not rebuilt, so only this side's messages are shown. With a
 * docId (a consultation with that doctor) the patient is picked first (or added, or long-pressed
 * to delete): picking one notifies the doctor (sendMessageSystem). The doctor can then be rated.
 */
public class ChatActivity extends LeKaActivity<HealthView, HealthImpl> implements HealthView, AddPatientPopWindow.RefreshListener {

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
    @BindView(R.id.ll_chat_patient)
    View llPatient;
    @BindView(R.id.tv_chat_patient)
    TextView tvPatient;
    @BindView(R.id.tv_chat_guide_add)
    TextView tvAddPatient;
    @BindView(R.id.lv_patients)
    ListView lvPatients;

    private String userId;
    private String patientId;
    private String docId;
    /**
     * These are the lines shown in lvChat; the adapter reads this list, which changes only through
     * addMessage, and addMessage notifies the adapter.
     */
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * patients and patientNames are index-aligned: getPatients rebuilds both together, so a list
     * position maps straight to its PatientBean.
     */
    private final List<PatientBean> patients = new ArrayList<>();
    private final List<String> patientNames = new ArrayList<>();
    private ArrayAdapter<String> patientAdapter;
    /**
     * The patient last tapped, held until onSuc type 3 confirms it; patientId stays unchanged
     * until then.
     */
    private PatientBean selected;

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
        // Contacts are looked up by the lower-cased userId; a null userId skips the lookup.
        EaseUser contact = userId == null ? null : DemoHelper.getInstance().getContactList().get(userId.toLowerCase());
        // For type 1 the title is always the service title. Otherwise it is the contact's nickname
        // when there is one, else the raw userId, so a contact with no nickname shows its id.
        tvTitle.setText(type == 1 ? getString(R.string.screen_chat_service)
                : contact != null && !TextUtils.isEmpty(contact.getNickname()) ? contact.getNickname() : userId);
        initGoBack();
        // The hint is visible only while the IM helper reports no login.
        tvHint.setVisibility(DemoHelper.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        lvChat.setAdapter(adapter);
        // Rating is offered only when there is a docId, and it sends that docId with the rating
        // the popup returns.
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
        // Patient handling exists only for consultations; without a docId, patientAdapter stays
        // null.
        if (!TextUtils.isEmpty(docId)) {
            initPatients();
        }
    }

    /** A consultation: the patient bar, and the patient list until one is picked. */
    private void initPatients() {
        llPatient.setVisibility(View.VISIBLE);
        // A patientId passed in hides the picker; getPatients later fills in the bar when that id
        // is in the list.
        lvPatients.setVisibility(TextUtils.isEmpty(patientId) ? View.VISIBLE : View.GONE);
        patientAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, patientNames);
        lvPatients.setAdapter(patientAdapter);
        lvPatients.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping only records the choice and sends it to userId through sendMsgSystem;
                // sending stays blocked until onSuc type 3 sets patientId.
                selected = patients.get(position);
                presenter.sendMsgSystem(userId, selected.getId());
            }
        });
        lvPatients.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final PatientBean bean = patients.get(position);
                new AlertDialog.Builder(ChatActivity.this)
                        .setMessage(getString(R.string.screen_chat_guide_del, bean.getName()))
                        .setPositiveButton(R.string.screen_chat_guide_del_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list is not edited here; it changes only when the patients
                                // are reloaded.
                                presenter.delPatient(bean.getId());
                            }
                        })
                        .setNegativeButton(R.string.screen_chat_guide_cancel, null)
                        .show();
                return true;
            }
        });
        tvPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the patient bar toggles the picker open and closed.
                lvPatients.setVisibility(lvPatients.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        tvAddPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(ChatActivity.this)
                        .asCustom(new AddPatientPopWindow(ChatActivity.this, ChatActivity.this))
                        .show();
            }
        });
        // The patients are requested after the adapter exists, because getPatients notifies it.
        presenter.getPatients();
    }

    private void send() {
        // The text is trimmed, then checked in order: empty text, missing userId, then a
        // consultation without a confirmed patient. Each check shows its own toast and sends
        // nothing.
        String text = edChat.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast(getString(R.string.screen_chat_empty));
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            toast(getString(R.string.screen_chat_no_user));
            return;
        }
        if (!TextUtils.isEmpty(docId) && TextUtils.isEmpty(patientId)) {
            toast(getString(R.string.screen_chat_pick_patient));
            return;
        }
        // A null patientId is sent as an empty string. The line is echoed locally before any
        // reply, so a later failure adds a separate line rather than removing this one.
        presenter.sendMsg(userId, patientId == null ? "" : patientId, text, "TXT");
        addMessage(getString(R.string.screen_chat_mine, text));
        edChat.setText("");
    }

    private void addMessage(String line) {
        messages.add(line);
        adapter.notifyDataSetChanged();
        // Scrolls to the newest line.
        lvChat.setSelection(messages.size() - 1);
    }

    @Override
    public void onSuc(int type, String msg) {
        // onSuc branches by type. Type 4 with msg "failed" adds a failure line; type 6 toasts the
        // graded text; type 2 toasts msg and reloads the patients; type 3 adopts the tapped
        // patient, hides the picker and logs it. Any other type, or type 3 with nothing tapped,
        // does nothing.
        if (type == 4 && "failed".equals(msg)) {
            addMessage(getString(R.string.screen_chat_failed));
        } else if (type == 6) {
            toast(getString(R.string.screen_chat_graded));
        } else if (type == 2) {
            toast(msg);
            presenter.getPatients();
        } else if (type == 3 && selected != null) {
            patientId = selected.getId();
            showPatient(selected);
            lvPatients.setVisibility(View.GONE);
            addMessage(getString(R.string.screen_chat_patient_sent, selected.getName()));
        }
    }

    private void showPatient(PatientBean bean) {
        // The bar text puts the name, a space, the age and the 岁 suffix into the
        // screen_chat_patient format.
        tvPatient.setText(getString(R.string.screen_chat_patient, bean.getName() + " " + bean.getAge() + "岁"));
    }

    @Override
    public void addSuc() {
        // Reloads the patients so that getPatients rebuilds the picker.
        presenter.getPatients();
    }

    /**
     * HealthView's doctor, doctor-type and disease callbacks are not used on this screen and do
     * nothing.
     */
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
        patients.clear();
        patientNames.clear();
        // A null list leaves both lists empty, so the picker shows nothing.
        if (list != null) {
            patients.addAll(list);
        }
        for (PatientBean bean : patients) {
            patientNames.add(bean.getName() + " " + bean.getAge() + "岁");
            // Each reload shows the bar again for the current patientId; this is how a patientId
            // passed as an extra gets its name shown.
            if (bean.getId() != null && bean.getId().equals(patientId)) {
                showPatient(bean);
            }
        }
        patientAdapter.notifyDataSetChanged();
    }

    @Override
    public void diseaseAndAllergy(DiseaseAndAllergyBean bean) {
    }

    /**
     * The load-state callbacks are ignored on this screen.
     */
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
