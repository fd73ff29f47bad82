/*
 * Binds an editable list of car entries, one CarInfoBean per row, and writes every edit back into
 * the adapter's data list. On each bind the row's old text watchers are removed, the fields are
 * filled from the item, and then fresh watchers are attached. Each watcher remembers which field
 * it serves and the row position it was bound at. The current watcher is kept in each EditText's
 * plain tag, so the next bind of a recycled row can find and detach it. The parking-type field
 * cannot be typed into; its clicks are passed to the adapter's child-click listener.
 */
package com.ixrizo.community.owner.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.CarInfoBean;
import com.ixrizo.community.util.MapUtil;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.List;

public class AddCarAdapter extends BaseQuickAdapter<CarInfoBean, BaseViewHolder> {

    public AddCarAdapter(int layoutResId, @Nullable List<CarInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoBean item) {
        // A one-element array lets the anonymous click listener flip this flag. The flag lives
        // only for this bind and is never written to the item.
        final boolean[] isNoneCar = new boolean[1];
        // Watchers are removed before the setText calls below, so a recycled row's old watcher
        // cannot copy this item's values into the row it was previously bound to.
        removeWatcher(helper.getView(R.id.ed_car_info));
        removeWatcher(helper.getView(R.id.ed_car_up));
        removeWatcher(helper.getView(R.id.ed_location_car_number));
        removeWatcher(helper.getView(R.id.ed_area_number));
        removeWatcher(helper.getView(R.id.ed_car_name));
        EditText edCarNumber = helper.getView(R.id.ed_car_info);
        edCarNumber.setText(item.getCarNumber());
        helper.getView(R.id.tv_seven);
        EditText edCarUp = helper.getView(R.id.ed_car_up);
        edCarUp.setText(item.getCarportTypeName());
        helper.addOnClickListener(R.id.ed_car_up);
        EditText edCarNumber2 = helper.getView(R.id.ed_location_car_number);
        edCarNumber2.setText(item.getAreaId());
        EditText edCarNumber3 = helper.getView(R.id.ed_area_number);
        edCarNumber3.setText(item.getNumber());
        EditText edCarName = helper.getView(R.id.ed_car_name);
        edCarName.setText(item.getCarName());

        ImageView ivCar = helper.getView(R.id.iv_car);
        View rl_none=helper.getView(R.id.rl_none);
        rl_none.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNoneCar[0]=!isNoneCar[0];
                rl_none.setSelected( isNoneCar[0]);
            }
        });
        helper.addOnClickListener(R.id.iv_car);
        // A non-empty URL containing "http" is loaded through Glide. Any other non-empty value is
        // treated as a local file path, decoded into a BitmapDrawable and set as the background.
        if(!StringUtil.isEmpty(item.getCarImageUrl())){
            if(item.getCarImageUrl().contains("http") || item.getCarImageUrl().contains("https")){
                GlideApp.with(mContext).load(item.getCarImageUrl()).into(ivCar);
            }else {
                Drawable drawable = new BitmapDrawable(item.getCarImageUrl());
                ivCar.setBackgroundDrawable(drawable);
            }

        }

        // The parking-type field cannot be focused or typed into. Its text changes only through
        // setText after a click, and the watcher attached below still records that change.
        edCarUp.setFocusable(false);
        edCarUp.setFocusableInTouchMode(false);
        edCarUp.setCursorVisible(false);
        // Watchers are attached after every setText above, so filling the row does not trigger
        // them. Each one captures getLayoutPosition() at bind time.
        addWatcher(edCarNumber, new MyTextWatcher(MyTextWatcher.TagView_carNumber, helper.getLayoutPosition()));
        addWatcher(edCarNumber2, new MyTextWatcher(MyTextWatcher.TagView_carArea, helper.getLayoutPosition()));
        addWatcher(edCarUp, new MyTextWatcher(MyTextWatcher.TagView_carType, helper.getLayoutPosition()));
        addWatcher(edCarName, new MyTextWatcher(MyTextWatcher.TagView_carName, helper.getLayoutPosition()));
        addWatcher(edCarNumber3, new MyTextWatcher(MyTextWatcher.TagView_areaNumber, helper.getLayoutPosition()));
    }

    /**
     * Only a tag holding a TextWatcher is detached and cleared; any other tag value is left in
     * place.
     */
    private void removeWatcher(EditText editText) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
            editText.setTag(null);
        }
    }

    /**
     * The tag must hold exactly the watcher that was added, because removeWatcher uses it on the
     * next bind.
     */
    private void addWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    class MyTextWatcher implements TextWatcher {
        /**
         * 车牌号
         */
        public static final String TagView_carNumber = "carNumber";
        /**
         * 位置车位号
         */
        public static final String TagView_carArea = "carArea";
        /**
         * 车位类型
         */
        public static final String TagView_carType = "carType";
        /**
         * 存车人姓名
         */
        public static final String TagView_carName = "carName";

        /**
         * 车位号
         */
        public static final String TagView_areaNumber = "areaNumber";

        /**
         * Index into mData captured at bind time; every write from this watcher goes to whichever
         * item sits at that index.
         */
        int position;
        String viewType;

        public MyTextWatcher(String viewType, int position) {
            this.position = position;
            this.viewType = viewType;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            getCarInfo(editable.toString());
        }

        /**
         * Dispatches on the field tag and stores the full current text in the matching CarInfoBean
         * property. A tag that matches no case is ignored.
         */
        private void getCarInfo(String inputStr) {
            switch (viewType) {
                case MyTextWatcher.TagView_carNumber://车牌号
                    mData.get(position).setCarNumber(inputStr);
                    break;
                case MyTextWatcher.TagView_carType://车位类型

                    mData.get(position).setCarportTypeName(inputStr);
                    // Keeps the type code in step with the displayed name by passing the entered
                    // name and the car-ship map to MapUtil.getKey.
                    mData.get(position).setCarportType(MapUtil.getKey(MapUtil.getCarShipMapList(),inputStr));
                    break;
                case MyTextWatcher.TagView_carArea://位置车位号
                    mData.get(position).setAreaId(inputStr);
                    break;
                case MyTextWatcher.TagView_carName://存车人姓名
                    mData.get(position).setCarName(inputStr);
                    break;
                case MyTextWatcher.TagView_areaNumber://车位号
                    mData.get(position).setNumber(inputStr);
                    break;
            }

        }
    }
}
