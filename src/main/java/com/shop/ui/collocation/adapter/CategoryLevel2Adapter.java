/*
 * Shows categories as RecyclerView rows, each a TextView holding the category title.
 * onCreateViewHolder inflates item_search into a CategoryViewhHolder, and onBindViewHolder writes
 * the title for that position. A tap on a row's root view is passed, with the row's adapter
 * position, to the OnItemClickListener given at construction. The category list is kept by
 * reference and indexed directly, so the adapter must be notified when its size changes.
 */
package com.shop.ui.collocation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.sale.Category;

import java.util.List;

public class CategoryLevel2Adapter extends RecyclerView.Adapter {

    private List<Category> categories;
    OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder is created by inflateViewHolder.
        bindViewHolder((CategoryViewhHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CategoryLevel2Adapter(List<Category> categories,OnItemClickListener itemClickListener) {
        this.categories = categories;
        this.itemClickListener=itemClickListener;
    }


    public CategoryViewhHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_search, null);
        return new CategoryViewhHolder(view);
    }

    public void bindViewHolder(CategoryViewhHolder holder, int position) {
        holder.tvContent.setText(categories.get(position).title);

    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return categories != null ? categories.size() : 0;
    }

    /**
     * The holder is an inner class so its click handler can read the adapter's itemClickListener.
     */
    public class CategoryViewhHolder extends RecyclerView.ViewHolder
    {


        @InjectView(R.id.tv_content)
        TextView tvContent;

        public CategoryViewhHolder(View view)
        {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is
                        // no longer bound to an item, so the listener can receive -1.
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }

}
