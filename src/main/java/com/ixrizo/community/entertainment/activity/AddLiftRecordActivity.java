/*
 * Composes and submits a life-record post: a title, a category picked from a wheel, a text body,
 * up to nine images and an optional location. onCreate creates the single AddLifeBean that every
 * later step fills, marks it visible ("YES"), and asks the presenter for categories, which arrive
 * through getType into types. Location and image choices come back through onActivityResult from
 * ChooseLocationActivity and the picture selector. On commit, a title, a category and at least one
 * image are required before the bean is completed and handed to presenter.saveLife.
 */
package com.ixrizo.community.entertainment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.ixrizo.community.MApplication;
import com.ixrizo.community.R;
import com.ixrizo.community.common.LeKaActivity;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.common.widget.CommonItem;
import com.ixrizo.community.entertainment.adapter.GridAdapter;
import com.ixrizo.community.entertainment.bean.AddLifeBean;
import com.ixrizo.community.entertainment.bean.LifeTypeBean;
import com.ixrizo.community.entertainment.iview.IEnterView;
import com.ixrizo.community.entertainment.presenter.EnterImpl;
import com.ixrizo.community.home.bean.BannerBean;
import com.ixrizo.community.keephealth.bean.VideoBean;
import com.ixrizo.community.util.ToolUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.GlideEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the IEnterView callbacks, only getType does work here; onUpload opens the gallery, and every
 * other callback is empty.
 */
public class AddLiftRecordActivity extends LeKaActivity<IEnterView, EnterImpl> implements IEnterView, GridAdapter.UpdateListener {

    @BindView(R.id.tv_comment_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.gv_pic)
    GridView gvPic;
    /**
     * The grid adapter shares this list, so it is changed in place and then notifyDataSetChanged
     * redraws the grid. It is also passed to the gallery as the current selection.
     */
    List<LocalMedia> pics = new ArrayList<>();
    GridAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_add_life_record;
    }

    @BindView(R.id.item_title)
    CommonEditTextItem edTitle;
    @BindView(R.id.item_type)
    CommonItem itemType;
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * One bean per screen, filled in step by step by the location result, the category picker and
     * the commit click. A second commit resends the same bean with its fields overwritten.
     */
    AddLifeBean lifeBean;
    /**
     * Fallback city, read once here and used at commit only when no city came from the location
     * screen.
     */
    String myCity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        tvTitle.setText("我要发布");

        // The adapter holds the same pics list, so later changes to pics show up after
        // notifyDataSetChanged.
        adapter = new GridAdapter(pics, this, true, this, 9);
        gvPic.setAdapter(adapter);
        // types must exist before getType or a click on the type item touches it. Both clear or
        // check it without a null test.
        types = new ArrayList<>();
        lifeBean = new AddLifeBean();
        // "YES" is the starting value. A chosen city switches it to "NO", and an empty location
        // result switches it back.
        lifeBean.setIsOpen("YES");
        // Until getType has filled types, tapping the category item returns without opening the
        // picker.
        presenter.getLifeType();
        myCity = MApplication.getInstance().getCityName();

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new EnterImpl();
    }

    @OnClick({R.id.tv_location, R.id.item_type, R.id.btn_commit})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_location:
                startActivityForResult(new Intent(this, ChooseLocationActivity.class), GET_LOCATION);
                break;
            case R.id.item_type:
                hideSoftKeyboard();
                // With no categories loaded there is nothing to show, so the click is ignored.
                if (CollectionUtil.isEmpty(types)) {
                    return;
                }
                OptionsPickerView<LifeTypeBean> stateView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // setPicker(types) gives a single column, so options1 is an index into
                        // types. The label shows toString and the bean stores the id. For example,
                        // options1 = 2 uses the third category.
                        itemType.rightText.setText(types.get(options1).toString());
                        lifeBean.setLifeType(types.get(options1).getId());
                    }
                })
                        .setDividerColor(getResources().getColor(R.color.home_select_color))
                        .setDividerType(WheelView.DividerType.WRAP)
                        .setTextColorCenter(Color.BLACK)
                        .setLineSpacingMultiplier(2.5f)
                        .setContentTextSize(20)
                        .build();
                stateView.setPicker(types);
                stateView.show();
                break;
            case R.id.btn_commit:
                // The checks run in order: title, then category, then images. The first one that
                // fails shows a toast and returns, so nothing is saved.
                String strTitle = edTitle.editText.getText().toString();
                if (TextUtils.isEmpty(strTitle)) {
                    toast("请输入标题");
                    return;
                }
                // lifeType stays empty until a category has been chosen in the picker.
                if (TextUtils.isEmpty(lifeBean.getLifeType())) {
                    toast("请选择分类");
                    return;
                }
                if (CollectionUtil.isEmpty(pics)) {
                    toast("请选择图片");
                    return;
                }

                lifeBean.setTitle(strTitle);
                // Each selected LocalMedia becomes a file path through ToolUtils.getMediaPath, and
                // the selection order is kept.
                List<String> paths = new ArrayList<>();
                for (LocalMedia m : pics) {
                    paths.add(ToolUtils.getMediaPath(m));
                }
                lifeBean.setFiles(paths);
                lifeBean.setContext(edContent.getText().toString());
                // A city set from the location screen takes priority; only an empty cityName falls
                // back to myCity. The isOpen flag is left as it was set.
                if (TextUtils.isEmpty(lifeBean.getCityName())){
                    lifeBean.setCityName(myCity);
                }
                presenter.saveLife(lifeBean);
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the location screen. ChooseLocationActivity also sends it back as its
     * result code.
     */
    public static final int GET_LOCATION = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trace: city "A" and address "B" give isOpen "NO", cityName "A", address "B" and the
        // label "A B". City "A" with no address stores "A" as the address too. With neither, the
        // label text is empty, so isOpen returns to "YES" and the "no location" text is shown.
        if (requestCode == GET_LOCATION && data != null) {
            String city = data.getStringExtra("city");
            String address = data.getStringExtra("address");
            SpannableStringBuilder sp = new SpannableStringBuilder();

            if (!TextUtils.isEmpty(city)) {
                lifeBean.setIsOpen("NO");
                lifeBean.setCityName(city);
                sp.append(city);
            }
            if (!TextUtils.isEmpty(address)) {
                lifeBean.setAddress(address);
                sp.append(" " + address);
            } else lifeBean.setAddress(city);
            if (!TextUtils.isEmpty(sp.toString())) {
                tvLocation.setText(sp.toString());
            } else {
                lifeBean.setIsOpen("YES");
                tvLocation.setText("不显示位置");
            }

        }
        // The gallery was opened with pics preselected, so its result is the full new selection
        // and replaces the list rather than adding to it.
        if (requestCode == REQUEST_CHOOSE_PIC && data != null) {
            List<LocalMedia> moduleImg = PictureSelector.obtainMultipleResult(data);
            pics.clear();
            pics.addAll(moduleImg);
            adapter.notifyDataSetChanged();
        }

    }

    private static final int REQUEST_CHOOSE_PIC = 188;

    @Override
    public void onReload() {
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }


    @Override
    public void onUpload() {
        // Opens the image-only gallery with the current pics preselected and a limit of 9, the
        // same count the grid adapter was given. The result returns under REQUEST_CHOOSE_PIC.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(2)
                .maxSelectNum(9)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .compress(true)

                .selectionMedia(pics)
                .synOrAsy(true)
                .sizeMultiplier(0.5f)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(REQUEST_CHOOSE_PIC);
    }

    @Override
    public void getHomeData(List<VideoBean> list) {

    }

    @Override
    public void getBanners(List<BannerBean> banner) {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void praiseResult(int position) {

    }

    List<LifeTypeBean> types;

    /**
     * The list is cleared first, so a repeated result replaces the categories instead of
     * appending. A null or empty result leaves no categories, and the picker stays closed.
     */
    @Override
    public void getType(List<LifeTypeBean> data) {
        types.clear();
        if (!CollectionUtil.isEmpty(data)) {
            types.addAll(data);
        }
    }
}
