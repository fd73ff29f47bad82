/*
 * Shows a centred report dialog whose reasons are fetched from the server. It acts as the
 * IOlderView of an OlderImpl presenter. initPopupContent creates the presenter, requests the
 * report types and wires the cancel and commit buttons. The presenter delivers the types through
 * getVideoTypes, which builds one radio row per type plus a final "other" row holding a text
 * field. The rows sit in a plain LinearLayout, so the listeners in initRadioBtn enforce single
 * selection by hand. Commit passes the chosen type id and the typed text to the listener.
 */
package com.ixrizo.community.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixrizo.community.R;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.keephealth.bean.VideoTypeBean;
import com.ixrizo.community.oldenter.IOlderView;
import com.ixrizo.community.oldenter.OlderEnterPresenter;
import com.ixrizo.community.oldenter.OlderImpl;
import com.ixrizo.community.oldenter.bean.VideoCommentBean;
import com.ixrizo.community.oldenter.bean.VideoHostInfo;
import com.lxj.xpopup.core.CenterPopupView;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoReportPopWindow extends CenterPopupView implements IOlderView {
    ReportItemListener listener;

    public interface ReportItemListener {
        void onReport(String type, String describe);
    }

    public VideoReportPopWindow(@NonNull Context context) {
        super(context);
    }

    public VideoReportPopWindow(@NonNull Context context, ReportItemListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * A non-zero id set here replaces the default inner layout that getImplLayoutId returns;
     * returns this for chaining.
     */
    public VideoReportPopWindow bindLayout(int layout) {
        this.bindLayoutId = layout;
        return this;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_video_report;
    }

    @Override
    protected int getImplLayoutId() {
        // Zero means no layout was bound.
        return bindLayoutId != 0 ? bindLayoutId : R.layout.dialog_video_report;
    }

    OlderEnterPresenter presenter;
    List<VideoTypeBean> data;
    List<RadioButton> rbs;
    LinearLayout rg;
    EditText ed;

    @Override
    protected void initPopupContent() {
        // Passing this as the view makes the presenter's results arrive in getVideoTypes.
        presenter = new OlderImpl(this);
        data = new ArrayList<>();
        presenter.getReportTypes();
        rbs = new ArrayList<>();
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit is refused only when no listed reason is chosen and the "other" text is
                // empty or its row is not built yet. Either one alone is enough to submit.
                if (TextUtils.isEmpty(type) && (ed == null || TextUtils.isEmpty(ed.getText().toString()))) {
                    CToast.showShort(getContext(), "请选择举报理由");
                    return;
                }
                if (listener != null)
                    listener.onReport(type, ed.getText().toString());
                dismiss();
            }
        });
        rg = findViewById(R.id.rg);
    }

    /**
     * Holds the id of the last listed reason picked. It stays null until one is picked, and
     * choosing "other" leaves it unchanged.
     */
    String type;

    public void initRadioBtn() {
        rbs.clear();
        for (VideoTypeBean bean : data) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_report_other, null);
            TextView tv = view.findViewById(R.id.tv);
            RelativeLayout rl = view.findViewById(R.id.rl);
            RadioButton rb = view.findViewById(R.id.rb);
            // Listed rows show only their label and hide the rl group. The "other" row below does
            // the opposite.
            tv.setVisibility(VISIBLE);
            tv.setText(bean.getName());
            rl.setVisibility(GONE);
            rg.addView(view, params);
            rbs.add(rb);
        }
        //添加“其他”
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_report_other, null);
        TextView tv = view.findViewById(R.id.tv);
        RelativeLayout rl = view.findViewById(R.id.rl);
        RadioButton rb = view.findViewById(R.id.rb);
        // The "other" button is added after all listed rows, so its index equals data.size().
        ed = view.findViewById(R.id.ed);
        rbs.add(rb);
        tv.setVisibility(GONE);
        rl.setVisibility(VISIBLE);
        rg.addView(view, params);
        // Each listener clears every button through refresh, which also unchecks this one, then
        // checks this one again. For example, with 3 types, indexes 0 to 2 set type and index 3 is
        // "other", which fails the size check and leaves type as it was.
        for (int i = 0; i < rbs.size(); i++) {
            final int finalI = i;
            rbs.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        refresh();
                        rbs.get(finalI).setChecked(true);
                        if(finalI<data.size()) type = data.get(finalI).getId();
                    }
                }
            });
        }
    }

    /**
     * The unchecks made here report false to the listeners, which ignore it.
     */
    public void refresh() {
        if (!CollectionUtil.isEmpty(rbs)) {
            for (RadioButton rb : rbs) {
                rb.setChecked(false);
            }
        }
    }


    @Override
    public void getVideoTypes(List<VideoTypeBean> data) {
        // Appends the delivered types, then builds the rows from the whole list.
        this.data.addAll(data);
        initRadioBtn();
    }

    /**
     * Every IOlderView callback except getVideoTypes does nothing here. The checkLogin methods
     * return false, and dialogShowRemind returns null.
     */
    @Override
    public void getComments(List<VideoCommentBean> data) {

    }

    @Override
    public void getVideos(List<VideoBean> data) {

    }

    @Override
    public void getVideoHostInfo(VideoHostInfo info) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void toastLong(CharSequence msg) {

    }

    @Override
    public void toastLong(int resId) {

    }

    @Override
    public void toast(CharSequence msg) {

    }

    @Override
    public void toast(int resId) {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void hideExpectionPages() {

    }

    @Override
    public boolean checkLogin(int type) {
        return false;
    }

    @Override
    public boolean checkLogin() {
        return false;
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        return null;
    }

    @Override
    public CommonNoticeDialog dialogShowRemind(int resId, String title, String msg, String positiveText, String cancelText, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener, int positionId, boolean canCancel, boolean canTouchOutside) {
        return null;
    }

    @Override
    public void dialogShowMessage(int resMsgId, String title, String msg, String positive, int positionId, DialogInterface.OnClickListener listener, boolean canCancel, boolean canTouchOutside) {

    }

    @Override
    public void dialogShowMessage(int resMsgId, String title, String msg, String positive, int positionId) {

    }

    @Override
    public void dialogShowMessage(int resMessageId, String title, String msg, String positive) {

    }

    @Override
    public void dialogShowSystemError(String message, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {

    }

    @Override
    public void dialogShowNetError(DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {

    }

    @Override
    public void showSysErrLayout(String message, ThrowLayout.OnRetryListener retryListener) {

    }

    @Override
    public void showNetErrorLayout(ThrowLayout.OnRetryListener retryListener) {

    }

    @Override
    public void showNullMessageLayout(ThrowLayout.OnRetryListener retryListener) {

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {

    }

    @Override
    public void baseFinish() {

    }

    @Override
    public void baseFinish(int resultCode) {

    }

    @Override
    public void baseFinish(int resultCode, Intent data) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void refreshStatus(int status) {

    }

    @Override
    public void toggleSoftInput() {

    }
}
