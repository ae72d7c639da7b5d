/*
 * Shows the content strings of a list of search history entries as clickable RecyclerView rows
 * through the IRecyclerViewIntermediary contract. onCreateViewHolder inflates item_search into a
 * SearchViewHolder, which injects its text view and forwards row clicks with the adapter position
 * to the OnItemClickListener. onBindViewHolder writes the entry's content into that view.
 */
package com.shop.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.bean.search.SearchPreResponse;

import java.util.List;

public class SearchHistoryIntermediary implements IRecyclerViewIntermediary {

    private Context context;
    private List<SearchPreResponse.DataEntity> items;
    /**
     * Read by the holders at click time, so replacing it affects existing rows, and null ignores
     * clicks.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public SearchHistoryIntermediary(Context context, List<SearchPreResponse.DataEntity> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_search, null);
        return new SearchViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast relies on onCreateViewHolder being the only source of holders.
        SearchHistoryIntermediary.SearchViewHolder item_holder = (SearchHistoryIntermediary.SearchViewHolder) holder;
        item_holder.tvContent.setText(items.get(position).getContent());
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_content)
        TextView tvContent;

        public SearchViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // The position is read when the row is clicked, so it follows list changes. During
            // removal it may be RecyclerView.NO_POSITION, which is forwarded unchanged.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}
