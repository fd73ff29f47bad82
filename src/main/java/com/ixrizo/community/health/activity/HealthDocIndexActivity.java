/*
 * Shows a doctor's own home screen and prepares the chat client for that doctor. onCreate asks the
 * presenter for the doctor data and runs initView while doc is still null, which only sets up the
 * list and the header visibility. When getDocIndex delivers the bean, initView runs again and
 * fills the views. It then saves the doctor's chat name on the login user, logs in to chat if
 * needed, and loads the patients and the doctor into the chat contact list.
 */
package com.ixrizo.community.health.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.health.adapter.PatientAdapter;
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.health.iview.HealthView;
import com.ixrizo.community.health.presenter.HealthImpl;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoApplication;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthDocIndexActivity extends LeKaActivity<HealthView, HealthImpl> implements HealthView {


    @BindView(R.id.tv1)
    View v1;


    @BindView(R.id.tv_consult)
    TextView tvConsult;

    @BindView(R.id.rv_consult)
    RecyclerView rvConsult;

    @BindView(R.id.img_my)
    ImageView imgMy;

    @BindView(R.id.ratbar)
    RatingBar ratingBar;

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;

    /**
     * Index 0 is tv_flag, 1 is btn_phone and 2 is btn_online; initView hides all three.
     */
    @BindViews({R.id.tv_flag, R.id.btn_phone, R.id.btn_online})
    View[] v;

    /**
     * Indexes follow the annotation order: 0 name, 1 first label, 2 tv_pencent, 3 introduction, 4
     * phone, 5 second label.
     */
    @BindViews({R.id.tv_name, R.id.tv_professional, R.id.tv_pencent, R.id.tv_introduction, R.id.tv_phone, R.id.tv_professional1})
    TextView[] tvs;


    PatientAdapter adapter;

    List<PatientBean> patients;

    DocBean doc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before the first initView; the views are filled only when getDocIndex
        // delivers the result and calls initView again.
        presenter.getDocIndex();

        initView();
    }

    private void initView() {
        tvTitle.setText("智慧医疗");
        initGoBack();
        // Each call creates a new list and adapter and attaches them, so the run that has doc
        // starts from an empty list.
        patients = new ArrayList<>();

        adapter = new PatientAdapter(this, R.layout.item_healthcare_patient, patients);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvConsult.setLayoutManager(linearLayoutManager);
        rvConsult.setAdapter(adapter);




            // These visibility settings come before the null check, so they also apply on the
            // first run, when no doctor data exists yet.
            v1.setVisibility(View.VISIBLE);
            v[0].setVisibility(View.GONE);
            v[1].setVisibility(View.GONE);
            v[2].setVisibility(View.GONE);

        if (null == doc) {
            return;
        }

        tvs[0].setText(doc.getName());
        ratingBar.setRating(Float.valueOf(doc.getDoctorLevel()));
        // The first label goes to tvs[1] and a second one, if present, to tvs[5]. For example,
        // labels [A] show A and hide tvs[5], while [A, B, C] show A and B. With no labels, both
        // views keep their layout state.
        if (!CollectionUtil.isEmpty(doc.getLabelList())) {
            tvs[1].setText(doc.getLabelList().get(0));
            tvs[1].setVisibility(View.VISIBLE);
            if (doc.getLabelList().size() < 2) {
                tvs[5].setVisibility(View.GONE);
            } else {
                tvs[5].setVisibility(View.VISIBLE);
                tvs[5].setText(doc.getLabelList().get(1));
            }
        }
        tvs[2].setText(doc.getDoctorFiveBfb());
        tvs[3].setText("简介：" + doc.getDoctorIntroductionStr());
        tvs[4].setText("联系方式：" + doc.getTelephone());
        GlideApp.with(this).load(doc.getHeadUrl()).error(R.mipmap.bg_head_defull).into(imgMy);


        // The doctor's chat username, lowercased, is written onto the stored login user and saved
        // back through updateLoginUser.
        LoginBean bean = UserManager.sharedInstance().getCurrentLoginUser(this);
        bean.setHxUsername(doc.getHxUsername().toLowerCase());

        UserManager.sharedInstance().updateLoginUser(this, bean);

        // Chat login is attempted only when the helper reports no session; loginHx uses the same
        // name as both account and password.
        if (!DemoHelper.getInstance().isLoggedIn()) {
            loginHx(doc.getHxUsername());
        }

        // With three patients in the page, the header reads 咨询用户(3) and the list is filled. With
        // no page or an empty list, the header keeps its layout text and the list stays empty.
        if (doc.getPage() != null && !CollectionUtil.isEmpty(doc.getPage().getList())) {
            tvConsult.setText("咨询用户(" + doc.getPage().getList().size()+")");
            // Clearing and refilling the same list the adapter holds, then notifying it, makes the
            // new rows appear.
            patients.clear();
            List<PatientBean> list = doc.getPage().getList();
            patients.addAll(list);
            adapter.notifyDataSetChanged();
        }

        // Each patient becomes a chat contact with a lowercased username, avatar and nickname. The
        // doctor is appended last under the username as received, and the whole list goes to the
        // chat helper.
        List<EaseUser> contactList = new ArrayList<>();
        for (PatientBean patient : patients) {
            EaseUser easeUser = new EaseUser(patient.getUsername().toLowerCase());
            easeUser.setAvatar(patient.getHeadUrl());
            easeUser.setNickname(patient.getNickname());
            contactList.add(easeUser);
        }
        EaseUser easeUser = new EaseUser(doc.getHxUsername());
        easeUser.setNickname(doc.getName());
        easeUser.setAvatar(doc.getHeadUrl());
        contactList.add(easeUser);

        DemoHelper.getInstance().updateContactList(contactList);


    }

    /**
     * On success, loads groups and conversations and updates the push nickname from
     * DemoApplication.currentUserNick, logging only if that fails; it then requests the current
     * user's profile. Progress and errors are only logged, with no retry.
     */
    private void loginHx(String account) {
        EMClient.getInstance().login(account, account, new EMCallBack() {

            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                //update current user's display name for push notifications
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        DemoApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("EMClient", "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.e("EMClient", "login: onError " + code + " " + message);
            }
        });
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new HealthImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_online_healthcare_doc;
    }

    @Override
    public void getDocIndex(DocBean docBean) {
        // Storing the bean first is what lets the second initView pass the null check and fill the
        // screen.
        this.doc = docBean;
       initView();
    }

    /**
     * The remaining view callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getDocType(List<DocTypeBean> types) {

    }

    @Override
    public void getDocs(String hxUserName, String HxDzUserName, List<DocBean> data, String isMedical) {

    }

    @Override
    public void diseaseAndAllergy(DiseaseAndAllergyBean diseaseAndAllergyBean) {

    }

    @Override
    public void getPatients(List<PatientBean> patients) {

    }

    @Override
    public void onSuc(int type, String message) {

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
