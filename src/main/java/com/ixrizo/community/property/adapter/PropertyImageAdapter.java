/*
 * Shows a notice's image in each row, and a tap on it opens the notice's page in
 * PensionWebViewActivity with type 1, the notice title, and the page URL under the key held in
 * ConstUrl.
 */
package com.ixrizo.community.property.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixrizo.community.R;
import com.ixrizo.community.constans.ConstUrl;
import com.ixrizo.community.h5detail.PensionWebViewActivity;
import com.ixrizo.community.home.bean.NoticeBean;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

public class PropertyImageAdapter extends CommonlyAdapter<NoticeBean> {

    public PropertyImageAdapter(List<NoticeBean> mDates, Context context) {
        super(mDates, context, R.layout.item_property_img);
    }

    @Override
    public void convert(ViewHolderHelper helper, final NoticeBean item, int position) {
        // Declared final so the click listener below can use it.
        final ImageView imgView = helper.getView(R.id.img);
        GlideApp.with(context)
                .load(item.getImageUrl())
                .into(imgView);
        // The listener is bound to the image only, not to the whole row, and is set again on every
        // bind, so it always uses this item's title and URL.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PensionWebViewActivity.class)
                        .putExtra("type", 1)
                        .putExtra("title", item.getTitle())
                        .putExtra(ConstUrl.getIntance().PENSION_KEY, item.getPageUrl()));
            }
        });
    }
}
