/*
 * Binds a TelephoneBean into an item_phone_sos row, showing its title and its Glide-loaded head
 * image. The row position is ignored and no click handling is set up here.
 */
package com.ixrizo.community.pension.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixrizo.community.R;
import com.ixrizo.community.home.bean.TelephoneBean;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class SosPhoneAdapter extends CommonlyAdapter<TelephoneBean> {
    public SosPhoneAdapter(List<TelephoneBean> mDates, Context context) {
        super(mDates, context, R.layout.item_phone_sos);
    }

    @Override
    public void convert(ViewHolderHelper holder, TelephoneBean item, int position) {
        holder.setText(R.id.tv_contact, item.getTitle());
        ImageView img = holder.getView(R.id.img);
        GlideApp.with(context).load(item.getHeadUrl()).into(img);
    }
}
