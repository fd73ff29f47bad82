// Stand-in for BaseRecyclerViewAdapterHelper v2's BaseQuickAdapter on the AndroidX RecyclerView: one
// row layout, convert() per row, the caller's data list kept by reference, item and child click
// listeners, an optional footer view after the data rows.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int FOOTER_VIEW = 0x00000555;

    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutResId;
    private FrameLayout footerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            // This stub uses a FrameLayout, so a second footer is drawn on top of the first. The
            // library uses a vertical LinearLayout, which stacks the footers one below another.
            footerLayout = new FrameLayout(footer.getContext());
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footerLayout.addView(footer);
            notifyItemInserted(mData.size());
        } else {
            footerLayout.addView(footer);
        }
    }

    /** Row animations are not played by this stand-in. */
    public void openLoadAnimation(int animationType) {
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, view, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (footerLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mData.size() ? FOOTER_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == FOOTER_VIEW) {
            if (footerLayout.getParent() instanceof ViewGroup) ((ViewGroup) footerLayout.getParent()).removeView(footerLayout);
            return (K) new BaseViewHolder(footerLayout);
        }
        // This is always a plain BaseViewHolder cast to K. The library instead creates an instance
        // of the adapter's declared holder class K.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (getItemViewType(position) != FOOTER_VIEW) convert(holder, mData.get(position));
    }
}
