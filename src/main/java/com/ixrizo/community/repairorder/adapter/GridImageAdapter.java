/*
 * Feeds a RecyclerView with the chosen pictures and, while fewer than selectMax are chosen, one
 * extra "add" cell after them. getItemCount and getItemViewType both work out where the add cell
 * goes from the list size, so the list is the only state they share. Deleting a picture removes it
 * from that list and redraws every cell, which brings the add cell back if it was hidden. Taps on
 * the add cell go to the listener passed to the constructor; taps on a picture go to the optional
 * item listener, with the adapter position.
 */
package com.ixrizo.community.repairorder.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrizo.community.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of a form: the chosen pictures, each with a delete mark, and an "add" cell while
 * fewer than the maximum are chosen.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.Holder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    /**
     * Called when the "add" cell is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Called when a chosen picture is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener addListener;
    /**
     * setList stores the caller's list itself, so deletions made here change that list directly;
     * passing null swaps in an empty list instead.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on the number of pictures; once the list reaches it, the add cell is dropped.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with selectMax 9, 3 pictures give 4 cells (positions 0 to 2 are pictures, 3 is
        // the add cell), while 9 pictures give exactly 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position right after the last picture is the add cell; when the list is full, that
        // position is never requested because getItemCount stops before it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.x_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // Holders are recycled across both cell types, so each branch sets the scale type, the
        // delete mark's visibility and the click listener again rather than relying on the
        // inflated layout.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        // The compressed file is shown only when the media is marked compressed and has a
        // non-empty compress path; otherwise the original path is loaded.
        LocalMedia media = list.get(position);
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of captured from position, because
                // earlier deletions shift later pictures; the size check ignores a tap on a holder
                // whose position no longer names a picture.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh is used rather than a single removal, because the add cell
                    // may need to reappear and every later cell's position changes.
                    notifyDataSetChanged();
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (itemClickListener != null && index != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.x_fiv);
            delete = itemView.findViewById(R.id.x_iv_del);
        }
    }
}
