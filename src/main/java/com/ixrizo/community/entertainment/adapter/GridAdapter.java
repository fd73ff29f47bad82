/*
 * Fills a grid of LocalMedia pictures in one of two modes: editable, with delete buttons and a
 * trailing add cell, or read-only. getCount decides from isAdd and size whether the extra add cell
 * is shown. getView binds each cell and routes its clicks. A delete removes the item from the
 * caller's list, refreshes the grid and calls UpdateListener.onDelete. Tapping the add cell calls
 * onUpload, and tapping a picture opens PictureSelector's preview at that index.
 */
package com.ixrizo.community.entertainment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixrizo.community.R;
import com.ixrizo.community.util.ToolUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.image.GlideApp;

import java.util.List;

/**
 * Description:GridViewAdapter--图片网格显示的Adapter
 */
public class GridAdapter extends BaseAdapter {
    private UpdateListener listener;
    Context context;
    List<LocalMedia> mData;
    boolean isAdd;
    /**
     * Maximum number of pictures; -1 means no limit, so the add cell is always shown.
     */
    int size;
    /**
     * Background drawable for every picture cell; 0 leaves the background unchanged.
     */
    int resId;

    public GridAdapter(List<LocalMedia> mDates, Context context, boolean isAdd, UpdateListener listener, int size) {
        this.isAdd = isAdd;
        this.listener = listener;
        this.mData = mDates;
        this.context = context;
        this.size = size;
    }

    public GridAdapter(List<LocalMedia> mDates, Context context, boolean isAdd, UpdateListener listener, int size, int resId) {
        this.isAdd = isAdd;
        this.listener = listener;
        this.mData = mDates;
        this.context = context;
        this.size = size;
        this.resId = resId;
    }

    @Override
    public int getCount() {
        // Example: isAdd with size 9 and 3 items gives 4 cells, the last being the add cell. With
        // 9 items it gives 9 cells and no add cell. With isAdd false the count is exactly the list
        // size.
        if ((size == -1 && isAdd) || (mData.size() < size && isAdd))
            return mData.size() + 1;
        else
            return mData.size();
    }

    @Override
    public Object getItem(int i) {
        // The add cell's position equals mData.size(), so it gets null.
        if (i < mData.size()) return mData.get(i);
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // 每次都重新创建条目视图
        if (true) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pic, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (resId != 0)
            viewHolder.imgPic.setBackgroundResource(resId);
        if (isAdd) {
            // Below the list size the cell is a picture with a delete button; otherwise it is the
            // add cell, with delete hidden.
            if (position < mData.size()) {
                viewHolder.imgDel.setVisibility(View.VISIBLE);
                LocalMedia media = (LocalMedia) getItem(position);
                String path = ToolUtils.getMediaPath(media);
                PictureSelectionConfig.imageEngine.loadImage(context, path, viewHolder.imgPic);
            } else {
                viewHolder.imgDel.setVisibility(View.GONE);
            }
        } else {
            try {
                LocalMedia media = (LocalMedia) getItem(position);
                // Read-only mode loads the compressed path with Glide. Any exception, such as a
                // null media, is printed and leaves the cell without an image.
                GlideApp.with(context).load(media.getCompressPath()).into(viewHolder.imgPic);
                viewHolder.imgDel.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        viewHolder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when this cell was bound; notifyDataSetChanged
                // rebinds every cell, so later cells pick up their shifted positions.
                mData.remove(position);
                notifyDataSetChanged();
                if (listener != null)
                    listener.onDelete();
            }
        });
        viewHolder.imgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add cell has position mData.size(). Any lower position previews the list,
                // and context must be an Activity for the cast.
                if (position >= mData.size()) {
                    if (listener != null)
                        listener.onUpload();
                } else {
                    PictureSelector.create((Activity) context)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .openExternalPreview(position, mData);
                }

            }
        });
        return view;
    }

    class ViewHolder {
        ImageView imgDel, imgPic;

        public ViewHolder(View v) {
            imgDel = (ImageView) v.findViewById(R.id.img_delete);
            imgPic = (ImageView) v.findViewById(R.id.img_pic);
        }
    }

    public interface UpdateListener {
        void onDelete();

        void onUpload();
    }
}
