/*
 * A full-width popup showing a list of CommListPopBean items, in either single-pick or
 * multi-select mode. The constructor inflates the layout and sets the popup's size and list
 * alignment. It also makes the cancel button and the back key dismiss the popup. The caller then
 * picks a mode by registering one of the two listeners, and each one builds a fresh adapter over
 * the shared items list. Multi-select toggles each bean's selected flag in place, and confirm
 * reads those flags back. setSelected and setMutiSelected refresh the adapter created by those
 * listener setters, so call them after a mode is chosen.
 */
package com.jalsarex.rootlibs.widget.common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalsarex.rootlibs.R;
import com.jalsarex.rootlibs.adapter.CommListPopAdapter;
import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.bean.CommListPopBean;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列表弹框 （配合 CommListPopBean 使用）
 */
public class CommListPopupWindow extends PopupWindow {
    private LayoutInflater mInflater;
    private View popupView;
    private ListView contentLv;
    private LinearLayout bottomLl;
    private LinearLayout ll_fangxiang;
    private Context mcontext;
    private Button confirmBtn;//确定按钮
    private Button cancelBtn;//取消按钮
    private List<CommListPopBean> items;
    CommListPopAdapter adapter;
    private CommListPopMultipleSelectListener multipleSelectListener;
    AdapterView.OnItemClickListener itemClickListener;

    /**
     * Multi-select callback: receives the titles of the selected beans and their indices in items,
     * both in list order.
     */
    public interface CommListPopMultipleSelectListener {
        void onMultipleSelected(List<String> selects, List<Integer> positions);
    }

    /**
     * 自定义列表弹框数据
     */
    public CommListPopupWindow(Context context, List<CommListPopBean> items, int type) {
        super();
        mcontext = context;
        mInflater = LayoutInflater.from(context);
        this.items = items;
        popupView = mInflater.inflate(R.layout.common_popup_list_dialog, null);
        // Only the back key's ACTION_DOWN is consumed while showing; the matching ACTION_UP and
        // all other keys return false and pass on.
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (isShowing() && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // More than five items caps the height at half the screen, e.g. a 1920 px tall display
        // gives 1920 * 5 / 10 = 960 px. A null list or five or fewer items wraps the content.
        if (items != null && items.size() > 5) {
            setHeight(context.getResources().getDisplayMetrics().heightPixels * 5 / 10);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        contentLv = popupView.findViewById(R.id.listView);
        bottomLl = popupView.findViewById(R.id.ll_listpop_bottom);
        ll_fangxiang = popupView.findViewById(R.id.ll_fangxiang);
        //根据 type 决定列表对齐方式
        if (type == 5) {
            ll_fangxiang.setGravity(Gravity.RIGHT);
        } else {
            ll_fangxiang.setGravity(Gravity.LEFT);
        }
        confirmBtn = popupView.findViewById(R.id.confirm_button);
        cancelBtn = popupView.findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommListPopupWindow.this.dismiss();
            }
        });
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Outside-touch dismissal set just above depends on the popup having a background
        // drawable.
        setBackgroundDrawable(new BitmapDrawable());
        update();
    }

    /**
     * Single-pick mode hides the confirm/cancel bar and passes item clicks straight to the caller.
     * A null listener leaves the list without an adapter.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemClickListener itemClickListener) {
        if (itemClickListener != null && contentLv != null) {
            bottomLl.setVisibility(View.GONE);
            adapter = new CommListPopAdapter(mcontext, items, false);
            contentLv.setAdapter(adapter);
            contentLv.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Multi-select mode shows the bottom bar; taps only toggle selection, and nothing is reported
     * until confirm is pressed.
     */
    public void setOnMutipleSelectedListener(CommListPopMultipleSelectListener multipleSelectListener) {
        if (multipleSelectListener != null) {
            adapter = new CommListPopAdapter(mcontext, items, true);
            contentLv.setAdapter(adapter);
            contentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The flag is flipped on the bean inside items itself, so the confirm handler
                    // and the adapter both see the same state.
                    items.get(position).setSelected(!items.get(position).isSelected());
                    adapter.notifyDataSetChanged();
                }
            });

            bottomLl.setVisibility(View.VISIBLE);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> selects = new ArrayList<>();
                    ArrayList<Integer> idsList = new ArrayList<>();
                    // Example: items A, B, C with A and C selected gives selects [A, C] and
                    // positions [0, 2].
                    for (int i = 0; i < items.size(); i++) {
                        CommListPopBean bean = items.get(i);
                        if (bean.isSelected()) {
                            selects.add(bean.getTitle());
                            idsList.add(i);
                        }
                    }
                    // With nothing selected, a toast is shown and the listener is not called.
                    // Confirm never dismisses the popup itself.
                    if (selects.isEmpty()) {
                        CToast.showShort(mcontext, mcontext.getString(R.string.common_select));
                    } else {
                        multipleSelectListener.onMultipleSelected(selects, idsList);
                    }
                }
            });
            confirmBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes the cancel button from the layout rather than leaving an empty gap.
     */
    public void isShowCancel(boolean is) {
        if (is) {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
    }

    private void reSize() {
        popupView.post(new Runnable() {
            @Override
            public void run() {
                int he = getContentView().getHeight();
                if (he > mcontext.getResources().getDisplayMetrics().heightPixels * 5 / 10) {
                    setHeight(mcontext.getResources().getDisplayMetrics().heightPixels * 5 / 10);
                }
            }
        });
    }

    /**
     * A null selection or one with an empty sift text is ignored; otherwise it is handled as a
     * one-element list.
     */
    public void setSelected(BaseSiftTxt selected) {
        if (selected != null && !StringUtil.isEmpty(selected.getSift())) {
            setMutiSelected(Collections.singletonList(selected));
        }
    }

    /**
     * Only sets flags to true and never clears existing selections. Each sift marks the first item
     * whose title equals it. Example: items [A, B] with sifts [B, X] marks B, ignores X, and
     * refreshes once.
     */
    public void setMutiSelected(List<BaseSiftTxt> selecteds) {
        if (CollectionUtil.isEmpty(selecteds)) return;
        if (CollectionUtil.isEmpty(items)) return;
        boolean fresh = false;
        for (int i = 0; i < selecteds.size(); i++) {
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getTitle().equals(selecteds.get(i).getSift())) {
                    items.get(j).setSelected(true);
                    fresh = true;
                    break;
                }
            }
        }

        // The adapter is redrawn only when at least one title matched.
        if (fresh) adapter.notifyDataSetChanged();
    }
}
