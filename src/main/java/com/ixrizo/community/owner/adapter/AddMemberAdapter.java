/*
 * Binds editable family-member rows, one PersonDetailFamilyBean per row, and writes edits straight
 * into the bound bean. On each bind, the previous watchers are detached, the fields are filled,
 * the picker-style fields are made unfocusable, and new watchers that hold a reference to the
 * current item are attached. Each watcher is stored under the keyed tag R.id.ed_user_info, so it
 * does not touch the view's plain tag. Name and phone editing is then switched on or off according
 * to item.isEdit().
 */
package com.ixrizo.community.owner.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrizo.community.R;
import com.ixrizo.community.mine.bean.PersonDetailFamilyBean;
import com.ixrizo.community.util.EditTextUtil;
import com.ixrizo.community.util.MapUtil;

import java.util.List;

public class AddMemberAdapter extends BaseQuickAdapter<PersonDetailFamilyBean, BaseViewHolder> {
    private boolean misTrue;

    public AddMemberAdapter(int layoutResId, @Nullable List<PersonDetailFamilyBean> data, boolean isTrue) {
        super(layoutResId, data);
        this.misTrue = isTrue;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonDetailFamilyBean item) {
        EditText edName = helper.getView(R.id.ed_user_info);
        // The old watcher is detached before setText, so filling this recycled row cannot write
        // into the bean it was previously bound to.
        unbindWatcher(edName);
        edName.setText(item.getName());
        EditText edPhoneNumber = helper.getView(R.id.ed_member_phone_number);
        unbindWatcher(edPhoneNumber);
        edPhoneNumber.setText(item.getPhone());
        edPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        EditText edRelationship = helper.getView(R.id.ed_member_relationship);
        unbindWatcher(edRelationship);
        // Relationship, birthday and gender are chosen by clicking, which the adapter's
        // child-click listener receives, and are made non-focusable further down so the keyboard
        // never opens for them.
        helper.addOnClickListener(R.id.ed_member_relationship);
        edRelationship.setText(item.getRelationName());
        EditText edBirthday = helper.getView(R.id.ed_member_birthday);
        unbindWatcher(edBirthday);
        helper.addOnClickListener(R.id.ed_member_birthday);
        edBirthday.setText(item.getBirthday());
        EditText edGender = helper.getView(R.id.ed_member_gender);
        unbindWatcher(edGender);
        helper.addOnClickListener(R.id.ed_member_gender);
        edGender.setText(item.getSexName());
        View view_line = helper.getView(R.id.v_div_line);
        View view_line1 = helper.getView(R.id.v_div_line_1);
        // These views are set visible on every bind, so a row never keeps a hidden state from an
        // earlier bind.
        edRelationship.setVisibility(View.VISIBLE);
        edBirthday.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        view_line1.setVisibility(View.VISIBLE);
        edRelationship.setFocusable(false);
        edRelationship.setFocusableInTouchMode(false);
        edRelationship.setCursorVisible(false);
        edBirthday.setFocusable(false);
        edBirthday.setFocusableInTouchMode(false);
        edBirthday.setCursorVisible(false);
        edGender.setFocusable(false);
        edGender.setFocusableInTouchMode(false);
        edGender.setCursorVisible(false);
        // The row title is the label plus the 1-based position; for example, layout position 0
        // shows "家庭成员1".
        helper.setText(R.id.tv_member_name, "家庭成员" + (helper.getLayoutPosition() + 1));
        // Watchers come after the setText calls above, so binding does not feed back through them;
        // each writes to the item it was bound with.
        bindWatcher(edName, MyTextWatcher.TagView_name, item);
        bindWatcher(edPhoneNumber, MyTextWatcher.TagView_phone, item);
        bindWatcher(edRelationship, MyTextWatcher.TagView_relationship, item);
        bindWatcher(edBirthday, MyTextWatcher.TagView_birthday, item);
        bindWatcher(edGender, MyTextWatcher.TagView_gender, item);
        // Enable state is set last, after the watchers are in place, and applies only to the two
        // typed fields.
        EditTextUtil.setEditTextEnable(edName,item.isEdit());
        EditTextUtil.setEditTextEnable(edPhoneNumber,item.isEdit());
    }


    /**
     * The keyed tag is not cleared here, because bindWatcher overwrites it with the new watcher
     * right afterwards.
     */
    private void unbindWatcher(EditText editText) {
        Object old = editText.getTag(R.id.ed_user_info);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Creates a new watcher on every bind and sets its item before attaching it, so
     * afterTextChanged never runs with a null item.
     */
    private void bindWatcher(EditText editText, String viewType, PersonDetailFamilyBean item) {
        MyTextWatcher watcher = new MyTextWatcher(viewType);
        watcher.item = item;
        editText.setTag(R.id.ed_user_info, watcher);
        editText.addTextChangedListener(watcher);
    }


    class MyTextWatcher implements TextWatcher {
        public static final String TagView_name = "name";

        public static final String TagView_phone = "phone";

        public static final String TagView_relationship = "relationship";

        public static final String TagView_birthday = "birthday";

        public static final String TagView_gender = "gender";


        String viewType;
        /**
         * Target bean for writes. It is tied to the item itself, not to a row position, so later
         * list reordering does not redirect writes.
         */
        PersonDetailFamilyBean item;

        public MyTextWatcher(String viewType) {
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
            getUserInfoInfo(editable.toString());
        }

        private void getUserInfoInfo(String inputStr) {
            switch (viewType) {
                case MyTextWatcher.TagView_name://姓名
                    item.setName(inputStr);
                    break;
                case MyTextWatcher.TagView_phone://手机
                    item.setPhone(inputStr);
                    break;
                case MyTextWatcher.TagView_relationship://成员关系
                    // Only the relation key is stored, found through MapUtil.getKey from the
                    // displayed name in the relationship map; relationName is left unchanged.
                    item.setRelation(MapUtil.getKey(MapUtil.getRelationShipMapList(), inputStr));
                    break;
                case MyTextWatcher.TagView_birthday://出生日期
                    item.setBirthday(inputStr);
                    break;
                case MyTextWatcher.TagView_gender://性别
                    // As with relationship, the sex key is looked up from the displayed text
                    // through the gender map, and sexName is not updated.
                    item.setSex(MapUtil.getKey(MapUtil.getGenderMapList(), inputStr));
                    break;
            }

        }
    }

}
