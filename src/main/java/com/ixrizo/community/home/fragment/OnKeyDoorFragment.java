/*
 * Shows a titled, back-less screen with a fixed two-entry list. Tapping either entry opens the
 * same PlacketManagerActivity.
 */
package com.ixrizo.community.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.home.adapter.OpenDoorAdapter;
import com.ixrizo.community.placketmanager.PlacketManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class OnKeyDoorFragment extends LeKaFragment {

    private OpenDoorAdapter openDoorAdapter;
    /**
     * Filled only in init, so each call to init appends another two entries.
     */
    private List<String> mData = new ArrayList<>();
    @BindView(R.id.rv_open_key_door)
    RecyclerView rvOpenKeyDoor;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_one_key_door;
    }


    @Override
    protected void init() {
        super.init();
        // Hides the shared header's back button, since this screen sits inside a host rather than
        // being navigated back from.
        ivCommonBack.setVisibility(View.GONE);
        tvCommentTitle.setText("一键开门");

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvOpenKeyDoor.setLayoutManager(layoutManager);

        // Fixed labels. The click handler ignores position, so both open the same screen.
        mData.add("智能门");
        mData.add("智能停车场");
        openDoorAdapter = new OpenDoorAdapter(R.layout.item_open_door, mData);
        rvOpenKeyDoor.setAdapter(openDoorAdapter);

        openDoorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(activity, PlacketManagerActivity.class));
            }
        });
    }
}
