/*
 * Shows a pull-to-refresh, paged list of doctors for one type and registers those doctors as chat
 * contacts. init reads the type from the arguments, builds the adapter over the docs list and asks
 * the HealthImpl presenter for the first page; refresh and load-more gestures ask again for the
 * first or the next page. The presenter answers through HealthView: getDocs replaces the shown
 * list, updates the stored login user and the chat contacts, and may call the host through
 * FragmentCallBack, while onLoadFinished and onLoadAll settle the refresh layout.
 */
package com.ixrizo.community.health.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.health.adapter.DocAdapter;
import com.ixrizo.community.health.bean.DiseaseAndAllergyBean;
import com.ixrizo.community.health.bean.DocBean;
import com.ixrizo.community.health.bean.DocTypeBean;
import com.ixrizo.community.health.bean.PatientBean;
import com.ixrizo.community.health.iview.HealthView;
import com.ixrizo.community.health.presenter.HealthImpl;
import com.ixrizo.community.login.bean.LoginBean;
import com.ixrizo.community.login.manager.UserManager;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DocListFragment extends LeKaFragment<HealthView, HealthImpl> implements HealthView, DocAdapter.ImListener {
    @BindView(R.id.sr)
    SmartRefreshLayout sr;
    @BindView(R.id.rv_list)
    RecyclerView rv;
    /**
     * Backing list handed to the adapter; getDocs refills it in place, so the adapter, which holds
     * this same list, sees each new result after notifyDataSetChanged.
     */
    List<DocBean> docs;
    DocAdapter adapter;
    String typeId;
    FragmentCallBack callBack;

    public interface FragmentCallBack {
        void onCallBack(boolean isShow);
    }

    @Override
    protected void init() {
        super.init();
        // Requires arguments carrying a "type" string, which is passed unchanged to every getDocs
        // request.
        typeId = getArguments().getString("type");
        docs = new ArrayList<>();
        adapter = new DocAdapter(getContext(), R.layout.item_health_doc, docs, this::onImClick);
        presenter.getDocs(true, typeId);
        sr.setEnableAutoLoadMore(true);
        sr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getDocs(true, typeId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getDocs(false, typeId);
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layout);
        rv.setAdapter(adapter);
    }

    /**
     * Only the doctor-list path of HealthView is used here, so this and the other empty callbacks
     * ignore what they receive.
     */
    @Override
    public void onSuc(int type, String msg) {

    }

    @Override
    public void diseaseAndAllergy(DiseaseAndAllergyBean bean) {

    }

    @Override
    public void getPatients(List<PatientBean> list) {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_doc_list;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Built with the no-argument constructor, which does not set the presenter's view field.
        presenter = new HealthImpl();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void getDocIndex(DocBean data) {

    }

    @Override
    public void getDocs(String hxUsername, String hxDzUsername, List<DocBean> datas, String isMedical) {
        // The presenter sends its whole accumulated list each time, so the local copy is cleared
        // and refilled rather than appended to; a null or empty list leaves it empty.
        docs.clear();
        if (!CollectionUtil.isEmpty(datas)) {
            docs.addAll(datas);
        }
        adapter.notifyDataSetChanged();
        // Register doctors, the current user and the assistant as IM contacts
        List<EaseUser> users = new ArrayList<EaseUser>();
        for (DocBean doc : docs) {
            if (!TextUtils.isEmpty(doc.getUser().getHxUsername())) {
                // Doctors' chat ids are lowercased before registration; doctors without one are
                // skipped.
                EaseUser user = new EaseUser(doc.getUser().getHxUsername().toLowerCase());
                user.setAvatar(doc.getHeadUrl());
                user.setNickname(doc.getName());
                users.add(user);
            }
        }

        // Only a logged-in user gets a contact entry and has both chat ids from this response
        // saved into the stored login record.
        LoginBean bean = UserManager.sharedInstance().getCurrentLoginUser(getActivity());
        if (bean != null){
            EaseUser user = new EaseUser(hxUsername);
            user.setNickname(bean.getNick());
            user.setAvatar(bean.getHeadUrl());
            users.add(user);

            bean.setHxDzUsername(hxDzUsername);
            bean.setHxUsername(hxUsername);
            UserManager.sharedInstance().updateLoginUser(getActivity(), bean);
        }

        if (!TextUtils.isEmpty(hxDzUsername) ) {
            // The assistant is added with a fixed nickname and no avatar, and only when its chat
            // id is present.
            EaseUser user = new EaseUser(hxDzUsername);
            user.setNickname("医生助理导诊");
            users.add(user);
        }

        DemoHelper.getInstance().addContactList(users);
        if (bean != null){
            // The host is called with true when isMedical is missing or exactly "NO"; any other
            // value, or no login user, sends nothing.
            if (TextUtils.isEmpty(isMedical) || isMedical.equals("NO")){
                callBack.onCallBack(true);
            }
        }

    }

    @Override
    public void getDocType(List<DocTypeBean> datas) {

    }

    @Override
    public void onAttach(@NonNull Context context){
        super.onAttach(context);
        // The host context must implement FragmentCallBack, or this cast throws
        // ClassCastException.
        callBack = (FragmentCallBack) context;
    }

    @Override
    public void onLoadFinished() {
        // Both indicators are finished because the same presenter callback ends either a refresh
        // or a load-more.
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void onLoadAll() {
        // Sent when a load-more page comes back empty, telling the layout there is no more data.
        sr.finishRefreshWithNoMoreData();
    }

    @Override
    public void onImClick() {
        // The presenter's listener for this request handles no outcome, so nothing comes back to
        // the fragment.
        presenter.sendMsgDz();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
