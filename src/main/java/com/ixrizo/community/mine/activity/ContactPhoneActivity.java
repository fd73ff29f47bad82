/*
 * Lists the user's emergency contacts and opens AddContactActivity to add one. The RecyclerView is
 * backed by the telPhones list created in onCreate. Every onResume asks PhoneImpl for the phones,
 * and the presenter answers through getPhones. getPhones refills that list from the "URGENT"
 * filter and refreshes the adapter. Because the load runs on each resume, the list is fetched
 * again after returning from the add screen.
 */
package com.ixrizo.community.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.constans.Const;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.mine.adapter.PhoneListAdapter;
import com.ixrizo.community.mine.presenter.impl.PhoneImpl;
import com.ixrizo.community.mine.view.IPhoneView;

import java.util.ArrayList;
import java.util.List;

public class ContactPhoneActivity extends LeKaActivity<IPhoneView, PhoneImpl> implements IPhoneView {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_save)
    Button btnSave;

    PhoneListAdapter adapter;
    /**
     * This is the same list instance handed to PhoneListAdapter. It is cleared and refilled in
     * place, never reassigned.
     */
    List<TelephoneBean> telPhones;
    @BindView(R.id.title)
    View title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        title.setBackgroundColor(Color.WHITE);
        tvTitle.setText("紧急联系人");
        telPhones = new ArrayList<>();
        adapter = new PhoneListAdapter(this, telPhones);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        startActivity(new Intent(this, AddContactActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so this also covers the first display, and onCreate itself
        // does not load.
        presenter.getPhones();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new PhoneImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_urgent_phone;
    }

    @Override
    public void getPhones(List<TelephoneBean> telephoneBeans) {
        telPhones.clear();
        // The presenter's full list goes through Const.getPhonesByType with "URGENT", and only the
        // entries it returns are shown.
        telPhones.addAll(Const.getPhonesByType(telephoneBeans, "URGENT"));
        adapter.notifyDataSetChanged();
    }
}
