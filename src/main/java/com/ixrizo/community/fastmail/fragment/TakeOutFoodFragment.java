/*
 * Collects a food order pickup request and sends it to the presenter. It reuses the parcel layout,
 * and init relabels the five rows for a food order, loads the delivery service map from
 * getFastMapList and builds strList for the bottom picker. Picking a service writes its name into
 * the second row and stores its key as deliverId. The commit click trims the inputs, stops at the
 * first empty required field with a toast, and calls the presenter with the kind "FOOD". A success
 * callback opens a notice dialog whose button closes it and finishes the screen.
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

public class TakeOutFoodFragment extends LeKaFragment<TakeFastPaoTuiView, TakeFastPaoTuiPresenterImpl> implements TakeFastPaoTuiView {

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
     * Key of the chosen delivery service; it stays null until onSelect runs.
     */
    private String deliverId;
    private Map<String, String> waimai;
    /**
     * Picker names built from waimai in init; the picker must not open before init has run.
     */
    String[] strList;

    @Override
    protected void createPresenter() {
        this.presenter = new TakeFastPaoTuiPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        // This screen shares its layout with the parcel pickup screen, so the labels and hints in
        // init decide what the user sees.
        return R.layout.fragment_take_fast_mail;
    }

    @Override
    protected void init() {
        super.init();

        waimai = MapUtil.getFastMapList();

        tvTip.setText(getResources().getString(R.string.waimai_tip));
        tvTakeFirs.setText("订单单号");
        tvTakeSecond.setText("外卖配送服务商");
        tvTakeThird.setText("订餐人姓名");
        tvTakeFour.setText("订餐人电话");
        tvTakeFive.setText("订餐内容（选填）");

        edFirstName.setHint("请输入订单单号");
        tvSecondName.setHint("请选择外卖配送");
        edThirdName.setHint("请输入订餐人姓名");
        edFourName.setHint("请输入订餐人电话");
        edFiveName.setHint("请输入订餐内容");

        // The order of strList follows what getfastList returns for this map and sets the picker's
        // row order.
        strList = MapUtil.getfastList(waimai);


    }

    @OnClick({R.id.tv_second_name, R.id.tv_take_fast_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_second_name:
                new XPopup.Builder(getContext())
                        .asBottomList("请选择外卖配送", strList, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvSecondName.setText(text);
                                // The key is looked up by display text in a fresh map from
                                // getFastMapList, so two services with the same name would resolve
                                // to one key.
                                deliverId = MapUtil.getKey(MapUtil.getFastMapList(), text);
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


                // Validation order is order number, service, name, phone; only the first gap is
                // reported, and the contents field is optional.
                if (StringUtil.isEmpty(orderNo)) {
                    toast("请输入外卖单号");
                    return;
                }

                if (StringUtil.isEmpty(fastName)) {
                    toast("请选择配送方式");
                    return;
                }

                if (StringUtil.isEmpty(name)) {
                    toast("请输入订餐人姓名");
                    return;
                }

                if (StringUtil.isEmpty(phone)) {
                    toast("请输入订餐人电话");
                    return;
                }

                // Here the service key goes in the third argument and the second is null, the
                // reverse of the parcel screen, with the kind "FOOD".
                presenter.getTakeFastCommitData(orderNo, null, deliverId, "FOOD", name, phone, goodName);
                break;
        }
    }


    private void setFastMailDialog() {
        CommonNoticeDialog builder = new CommonNoticeDialog(activity);
        // The view is inflated with no parent and set directly as the dialog's content.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.take_fast_mail_dialog, null);
        builder.setContentView(inflate);
        TextView tvTakeMessage = (TextView) inflate.findViewById(R.id.tv_take_message);
        TextView tvTakeRead = (TextView) inflate.findViewById(R.id.tv_take_read);
        tvTakeMessage.setText("已经收到您的快递代取信息,请在个人中心查看代取进度。");
        tvTakeRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the hosting screen is finished.
                builder.dismiss();
                baseFinish();
            }
        });
        builder.show();
    }


    @Override
    public void takeFastPaoTuiSuf(String takeFastBeanList) {
        setFastMailDialog();
    }

    /**
     * Left empty: this fragment never requests a detail.
     */
    @Override
    public void takefastDetailSuf(TakeFastBean result) {

    }
}
