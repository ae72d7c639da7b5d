/*
 * Adds a load-more footer to the header and footer adapter and shows the loading state in it. The
 * footer is inflated and added in the constructor, starting in LOADING. Callers change the state
 * with setBottomStatus, which rebinds everything so the footer redraws. During binding, a header
 * or footer view containing main_content has its progress bar and text set from the current
 * status.
 */
package com.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;

public class RecycleViewHeaderLoadMoreAdapter extends RecyclerViewHeaderFooterAdapter {

    protected STATUS status;

    public RecycleViewHeaderLoadMoreAdapter(Context context, RecyclerView.LayoutManager rvlm, IRecyclerViewIntermediary recyclerViewIntermediary) {
        super(rvlm, recyclerViewIntermediary);
        // Inflated without a parent, so it gets no layout params from a container here.
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_load_footer, null);
        addFooter(footerView);
        // Starts in LOADING, so the footer first shows only the progress bar.
        status = STATUS.LOADING;
    }

    public void setBottomStatus(STATUS mstatus) {
        this.status = mstatus;
        // A full rebind is what makes bindHeaderFooterView run again and show the new state.
        notifyDataSetChanged();
    }

    public STATUS getStatus() {
        return status;
    }

    @Override
    protected void bindHeaderFooterView(HeaderFooterViewHolder holder, View view) {
        super.bindHeaderFooterView(holder, view);
        // Only a view containing main_content gets the status display; other header and footer
        // views keep the base binding only.
        if (view.findViewById(R.id.main_content) != null) {
            // A new holder is made on each bind just to look up the progress bar and text view.
            BottomViewHolder bottomViewHolder = new BottomViewHolder(view);
            switch (status) {
                case LOADING:
                    bottomViewHolder.progressBar.setVisibility(View.VISIBLE);
                    bottomViewHolder.tv_loading_bottom.setVisibility(View.GONE);
                    break;
                case FINISH:
                    bottomViewHolder.progressBar.setVisibility(View.GONE);
                    bottomViewHolder.tv_loading_bottom.setVisibility(View.VISIBLE);
                    bottomViewHolder.tv_loading_bottom.setText(R.string.loading_finish);
                    break;
                case FAIL:
                    bottomViewHolder.progressBar.setVisibility(View.GONE);
                    bottomViewHolder.tv_loading_bottom.setVisibility(View.VISIBLE);
                    bottomViewHolder.tv_loading_bottom.setText(R.string.loading_fail);
                    break;
                case NONE:
                    bottomViewHolder.progressBar.setVisibility(View.GONE);
                    bottomViewHolder.tv_loading_bottom.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * LOADING shows the spinner, FINISH and FAIL show text, and NONE hides both.
     */
    public enum STATUS {
        LOADING, FINISH, FAIL, NONE
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.progressbar)
        ProgressBar progressBar;

        @InjectView(R.id.tv_loading_bottom)
        TextView tv_loading_bottom;

        public BottomViewHolder(View view)
        {
            super(view);
            ButterKnife.inject(this, itemView);
        }

    }
}
