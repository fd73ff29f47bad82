/*
 * Lets the user pick one community from two lists, authenticated and open, and save it as the
 * current one. onCreate asks the presenter for the communities of the app's current city, and
 * getData refills both backing lists in place and notifies both adapters. A tap in either list
 * clears every selection flag, marks the tapped row, and records its id and name. The submit
 * button sends that id with the city, and onSuc returns the chosen name to the caller as the
 * activity result.
 */
package com.ixrizo.community.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.adapter.OnItemClickListener;
import com.ixrizo.community.property.adapter.CommunityItemAdapter;
import com.ixrizo.community.property.bean.CommunityBean;
import com.ixrizo.community.property.bean.MineCommunityBean;
import com.ixrizo.community.property.presenter.impl.CommunityImpl;
import com.ixrizo.community.property.view.ICommunityView;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class MineCommunityActivity extends LeKaActivity<ICommunityView, CommunityImpl> implements ICommunityView {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_comment_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.rv_has_authentication)
    RecyclerView rvAuth;
    @BindView(R.id.rv_unauthentication)
    RecyclerView rvUnAuth;
    /**
     * Each adapter keeps the same list object for its whole life, so getData must clear and refill
     * these lists rather than assign new ones.
     */
    CommunityItemAdapter authAdapter,unAuthAdapter;
    List<CommunityBean> authList,unAuthList;
    String city;
    /**
     * Set only by a row tap and null until then, which makes submit refuse to proceed.
     */
    String communityId,communityName;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("切换社区");
        initGoBack();
        tvSubmit.setText("确定");
        tvSubmit.setVisibility(View.VISIBLE);
        city= MApplication.getInstance().getCityName();
        authList=new ArrayList<>();
        unAuthList=new ArrayList<>();
         presenter.getMineCommunityInfo(city);
        authAdapter=new CommunityItemAdapter(this,authList);
        unAuthAdapter=new CommunityItemAdapter(this,unAuthList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvAuth.setLayoutManager(layoutManager1);
        rvUnAuth.setLayoutManager(layoutManager2);
        rvAuth.setAdapter(authAdapter);
        rvUnAuth.setAdapter(unAuthAdapter);
        authAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object model, int pos) {
                // Clearing both lists first keeps at most one row selected across the two lists.
                // Both adapters are refreshed because the previous selection may sit in the other
                // list.
                refresh();
                authList.get(pos).setSelect(true);
                authAdapter.notifyDataSetChanged();
                unAuthAdapter.notifyDataSetChanged();
                // Authenticated entries supply their communityId as the id to save.
                communityId=authList.get(pos).getCommunityId();
                communityName=authList.get(pos).getCommunityName();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object model, int pos) {
                return false;
            }
        });
        unAuthAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object model, int pos) {
                refresh();
                unAuthList.get(pos).setSelect(true);
                authAdapter.notifyDataSetChanged();
                unAuthAdapter.notifyDataSetChanged();
                // Open entries supply getId rather than getCommunityId, so the saved id comes from
                // a different field depending on the list.
                communityId=unAuthList.get(pos).getId();
                communityName=unAuthList.get(pos).getCommunityName();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object model, int pos) {
                return false;
            }
        });
    }
    @OnClick({R.id.tv_comment_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_submit:
                // TextUtils.isEmpty covers both null and "", so until a row is tapped submit only
                // shows a toast.
                if(TextUtils.isEmpty(communityId)){
                    toast("请选择社区");
                    return;
                }
                // The chosen id is saved together with the city read in onCreate.
                presenter.saveCommunity(communityId,city);
                break;
        }
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_community;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CommunityImpl();
    }

    @Override
    public void getData(MineCommunityBean bean) {
        // Both lists are cleared first, so a reload replaces the old entries instead of appending
        // to them. A null or empty list in the bean simply leaves that side empty.
        authList.clear();
        unAuthList.clear();
        if(!CollectionUtil.isEmpty(bean.getAuthList())){
            authList.addAll(bean.getAuthList());
        }
        if(!CollectionUtil.isEmpty(bean.getOpenList())){
            unAuthList.addAll(bean.getOpenList());
        }
        unAuthAdapter.notifyDataSetChanged();
        authAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuc() {
        // The caller gets the chosen name under the key communityName with RESULT_OK; the id is
        // not put in the result.
        Intent intent=new Intent();
        intent.putExtra("communityName",communityName);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Resets the select flag on every entry in both lists. It does not notify the adapters, so
     * callers must do that afterwards.
     */
    public void refresh(){
        for(CommunityBean bean:authList){
            bean.setSelect(false);
        }
        for(CommunityBean bean:unAuthList){
            bean.setSelect(false);
        }
    }
}
