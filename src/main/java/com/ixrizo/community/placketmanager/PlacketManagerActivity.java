/*
 * Screen listing door-access entries that the user can reorder by dragging. onCreate asks the
 * presenter for page 1, then builds an adapter with no data, hooks it to an ItemTouchHelper for
 * drag support, and appends an invite footer. The presenter's answer arrives in placketManagerSuf,
 * which swaps the whole list in. Tapping an entry opens OpenDoorActivity with that entry's id.
 * Drags only show toasts, and nothing in this class sends the new order anywhere.
 */
package com.ixrizo.community.placketmanager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.owner.bean.LifeIconBean;
import com.ixrizo.community.placketmanager.adapter.PlacketManagerAdapter;
import com.ixrizo.community.placketmanager.presenter.impl.PlacketManagerPresenterImpl;
import com.ixrizo.community.placketmanager.view.PlacketManagerView;
import com.ixrizo.community.util.CustomClickUtil;

import java.util.List;

/**
 * Description:This is PlacketManagerActivity
 */
public class PlacketManagerActivity extends LeKaActivity<PlacketManagerView, PlacketManagerPresenterImpl>
        implements PlacketManagerView {


    @BindView(R.id.iv_common_back)
    ImageView ivCommentBack;
    @BindView(R.id.rv_tuo_zhuai)
    RecyclerView rvTuoZhuai;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;

    /**
     * This is only ever 1 here: it is passed once in onCreate and nothing changes it, so just the
     * first page is requested.
     */
    private int pageIndex = 1;
    private PlacketManagerAdapter placketManagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_placket_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvCommentTitle.setText("门禁管理");
        presenter.placketManagerListData(pageIndex);
        rvTuoZhuai.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; the list is filled later by placketManagerSuf through
        // setNewData.
        placketManagerAdapter = new PlacketManagerAdapter(R.layout.item_menjin, null);
        placketManagerAdapter.openLoadAnimation(5);
        rvTuoZhuai.setAdapter(placketManagerAdapter);
        //实现拖拽
        ItemTouchHelper.Callback callback = new ItemDragAndSwipeCallback(placketManagerAdapter);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rvTuoZhuai);

        //item 点击事件
        placketManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which placketManagerSuf fills with
                // LifeIconBean items; the cast would throw ClassCastException on any other type.
                LifeIconBean lifeIconBean = (LifeIconBean) adapter.getData().get(position);
                // The id travels under the literal key "DOOR_ID"; OpenDoorActivity reads its door
                // id through Const.PLACKETMANAGER_DOORID.
                startActivity(new Intent(activity, OpenDoorActivity.class).putExtra("DOOR_ID", lifeIconBean.getId()));

            }
        });

        // 开启拖拽
        placketManagerAdapter.enableDragItem(helper);
        // 监听拖拽
        placketManagerAdapter.setOnItemDragListener(onItemDragListener);
        // Called last, after the adapter exists, since addFooter adds its view to
        // placketManagerAdapter.
        addFooter();
    }

    @Override
    protected void createPresenter() {
        presenter = new PlacketManagerPresenterImpl();
    }

    /**
     * 集成页面Footer
     */
    private void addFooter() {
        // The door-item layout is reused for the footer, with only its name text replaced.
        View customView = LinearLayout.inflate(activity, R.layout.item_open_door, null);
        TextView tv_door_name = customView.findViewById(R.id.tv_door_name);
        tv_door_name.setText("邀请房客");
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomClickUtil.isFastClick()) {
                    return;
                }
                // A tap only writes a log entry; no screen is opened.
                Log.e("邀请房客", "哈哈哈");
            }
        });
        placketManagerAdapter.addFooterView(customView);
    }


    @OnClick({R.id.iv_common_back})
    public void onClick(View view) {
        //快速点击
        if (CustomClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Positions arrive 0-based and are shown 1-based. Dragging the first row from pos 0 to pos 2
     * toasts position 1 at the start and position 3 at the end. Moving itself is ignored.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            toast("你在拖拽第" + (pos + 1) + "个位置的item哦！");
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder from, int pos) {
            toast("拖拽到了第" + (pos + 1) + "个位置哦！");
        }
    };

    /**
     * Replaces the adapter's data wholesale rather than appending, which matches the single page
     * requested in onCreate.
     */
    @Override
    public void placketManagerSuf(List<LifeIconBean> list) {
        placketManagerAdapter.setNewData(list);
    }
}
