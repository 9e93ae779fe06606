package com.cy.yyjia.mobilegameh5.zhe28.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are IViewHolders: a subclass only says which holder a view type uses.
 * For each row the holder's item view is created, then initView runs, then onBind for every
 * position shown. A tap on a row goes to the OnItemClickListener first and then to the holder's
 * onClick with the row's item.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /**
     * The rows shown; getItemCount reports its size unless a subclass overrides it.
     */
    protected List<T> mList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    /**
     * The holder for one new row of the given view type.
     */
    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IViewHolder<T> holder = createViewHolder(viewType);
        View itemView = holder.createItemView(parent);
        // The row keeps its IViewHolder so later binds and clicks reach the same instance.
        return new BaseViewHolder<>(itemView, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder<T> holder, final int position) {
        // Adapters that report their own count (one row drawing a whole list) may bind a
        // position past the list: such a row gets a null item.
        final T item = position < mList.size() ? mList.get(position) : null;
        holder.holder.onBind(item, position);
        // A new listener is set at every bind, so a recycled row's tap uses the position and item
        // of its latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
                // Runs even with no listener set; rows past the list pass a null item.
                holder.holder.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces all rows with the given list.
     */
    public void refreshItem(List<T> list) {
        mList.clear();
        // A null list throws NullPointerException after the old rows are already cleared.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the given rows after the ones shown.
     */
    public void addItems(List<T> list) {
        mList.addAll(list);
        // notifyDataSetChanged redraws every row, even for an append.
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list, not a copy.
     */
    public List<T> getItems() {
        return mList;
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException outside the list, unlike binding, which falls back to
        // null.
        return mList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
