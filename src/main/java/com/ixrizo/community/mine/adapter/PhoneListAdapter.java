/*
 * Shows each saved contact as a read-only form. Name and phone fill edit fields that cannot take
 * touch focus, and the sex radio buttons are checked from the bean and then disabled. The row's
 * edit button opens AddContactActivity with the whole TelephoneBean as the "phone" extra.
 */
package com.ixrizo.community.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.ixrizo.community.R;
import com.ixrizo.community.common.adapter.CommonAdapter;
import com.ixrizo.community.common.adapter.ViewHolder;
import com.ixrizo.community.common.widget.CommonEditTextItem;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.ixrizo.community.mine.activity.AddContactActivity;

import java.util.List;

public class PhoneListAdapter extends CommonAdapter<TelephoneBean> {
    public PhoneListAdapter(Context context, List<TelephoneBean> datas) {
        super(context, R.layout.item_add_phone, datas);
    }

    @Override
    public void convert(ViewHolder holder, final TelephoneBean item) {
        CommonEditTextItem edName = holder.getView(R.id.ed_contact_name1);
        CommonEditTextItem edPhone = holder.getView(R.id.ed_contact_phone1);
        RadioButton rbMale = holder.getView(R.id.rb_male);
        RadioButton rbFemale = holder.getView(R.id.rb_female);

        edName.editText.setText(item.getTitle());
        // With focus in touch mode turned off, the user cannot type into the list row, so edits go
        // through the separate screen.
        edName.editText.setFocusableInTouchMode(false);
        edPhone.editText.setText(item.getPhone());
        edPhone.editText.setFocusableInTouchMode(false);
        // Both buttons are set explicitly so a recycled row never keeps the previous contact's
        // check. A sex other than MAN or WOMAN leaves both buttons unchecked.
        rbMale.setChecked(item.getSex().equals("MAN"));
        rbFemale.setChecked(item.getSex().equals("WOMAN"));
        rbMale.setEnabled(false);
        rbFemale.setEnabled(false);

        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, AddContactActivity.class).putExtra("phone", item));
            }
        });
    }

}
