/*
 * Collects a parcel pickup request and sends it to the presenter. init loads the courier map,
 * labels the five rows for a parcel and builds strList, the names the bottom picker shows. Picking
 * a courier writes its name into the second row and stores its key as deliverId. The commit click
 * trims the inputs, stops at the first empty required one with a toast, and passes the values to
 * the presenter with the kind "DELIVERY". When the presenter reports success through
 * takeFastPaoTuiSuf, a notice dialog opens whose button closes it and finishes the screen.
 */
package com.ixrizo.community.fastmail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaFragment;
import com.ixrizo.community.fastmail.bean.TakeFastBean;
import com.ixrizo.community.fastmail.presenter.impl.TakeFastPaoTuiPresenterImpl;
import com.ixrizo.community.fastmail.view.TakeFastPaoTuiView;
import com.ixrizo.community.util.MapUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;

import java.util.Map;

public class TakeFastMailFragment extends LeKaFragment<TakeFastPaoTuiView, TakeFastPaoTuiPresenterImpl> implements TakeFastPaoTuiView {

    @BindView(R.id.tv_take_firs)
    TextView tvTakeFirs;
    @BindView(R.id.ed_first_name)
    EditText edFirstName;
    @BindView(R.id.tv_take_second)
    TextView tvTakeSecond;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_take_third)
    TextView tvTakeThird;
    @BindView(R.id.ed_third_name)
    EditText edThirdName;
    @BindView(R.id.tv_take_four)
    TextView tvTakeFour;
    @BindView(R.id.ed_four_name)
    EditText edFourName;
    @BindView(R.id.tv_take_five)
    TextView tvTakeFive;
    @BindView(R.id.ed_five_name)
    EditText edFiveName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_take_fast_commit)
    TextView tvTakeFastCommit;
    /**
     * Key of the chosen courier; it stays null until onSelect runs.
     */
    private String deliverId;
    private Map<String, String> fastMail;
    /**
     * Display names for the picker, built from fastMail in init, so the picker can only open after
     * init has run.
     */
    String[] strList;

    @Override
    protected void createPresenter() {
        this.presenter = new TakeFastPaoTuiPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_take_fast_mail;
    }

    @Override
    protected void init() {
        super.init();
        fastMail = MapUtil.getMapList();
        tvTip.setText(getResources().getString(R.string.kuaidi_tip));
        tvTakeFirs.setText("快递单号");
        tvTakeSecond.setText("快递");
        tvTakeThird.setText("收件人姓名");
        tvTakeFour.setText("收件人电话");
        tvTakeFive.setText("物品（选填）");

        edFirstName.setHint("请输入快递单号");
        tvSecondName.setHint("请选择快递");
        edThirdName.setHint("请输入收件人姓名");
        edFourName.setHint("请输入收件人电话");
        edFiveName.setHint("请输入物品名称");
        strList = MapUtil.getfastList(fastMail);
    }


    @OnClick({R.id.tv_second_name, R.id.tv_take_fast_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_second_name:
                new XPopup.Builder(getContext())
                        .asBottomList("请选择快递配送", strList, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvSecondName.setText(text);
                                // The key is found by matching the picked text against a fresh map
                                // from getMapList, not against fastMail.
                                deliverId = MapUtil.getKey(MapUtil.getMapList(), text);
                            }
                        })
                        .show();
                break;
            case R.id.tv_take_fast_commit:
                String orderNo = edFirstName.getText().toString().trim();
                String name = edThirdName.getText().toString().trim();
                String fastName = tvSecondName.getText().toString().trim();
                String phone = edFourName.getText().toString().trim();
                String goodName = edFiveName.getText().toString().trim();

                // The checks run in the order order number, courier, name, phone, so only the
                // first missing field is reported; the goods name is optional and may be empty.
                if (StringUtil.isEmpty(orderNo)) {
                    toast("请输入快递单号");
                    return;
                }

                if (StringUtil.isEmpty(fastName)) {
                    toast("请选择快递");
                    return;
                }

                if (StringUtil.isEmpty(name)) {
                    toast("请输入收件人姓名");
                    return;
                }

                if (StringUtil.isEmpty(phone)) {
                    toast("请输入收件人电话");
                    return;
                }

                // The courier key goes in the second argument and the third is null; the food
                // screen fills the opposite slot.
                presenter.getTakeFastCommitData(orderNo, deliverId, null, "DELIVERY", name, phone, goodName);
                break;
        }
    }

    private void setFastMailDialog() {
        CommonNoticeDialog builder = new CommonNoticeDialog(activity);
        // The view is inflated with no parent and handed straight to the dialog as its content.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.take_fast_mail_dialog, null);
        builder.setContentView(inflate);
        TextView tvTakeMessage = (TextView) inflate.findViewById(R.id.tv_take_message);
        TextView tvTakeRead = (TextView) inflate.findViewById(R.id.tv_take_read);
        tvTakeMessage.setText("已经收到您的快递代取信息,请在个人中心查看代取进度。");
        tvTakeRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the screen finishes, so it is not left attached
                // to a closing activity.
                builder.dismiss();
                baseFinish();
            }
        });
        builder.show();
    }

    @Override
    public void takeFastPaoTuiSuf(String bean) {
        setFastMailDialog();
    }

    /**
     * Left empty: the only presenter call this screen makes is the commit.
     */
    @Override
    public void takefastDetailSuf(TakeFastBean result) {

    }
}
