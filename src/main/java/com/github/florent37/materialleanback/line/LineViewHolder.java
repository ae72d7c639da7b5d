/*
 * Holds one line of the lean-back view: a title and a horizontal RecyclerView of cells. bind is
 * called for each line index the outer adapter shows, and may be called again on the same holder
 * for another index. Each bind sets the title and spacing from the shared settings, installs a new
 * CellAdapter for that line, and replaces the scroll listener. The first cell height reported back
 * fixes the inner list's height for the life of the holder.
 */
package com.github.florent37.materialleanback.line;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.florent37.materialleanback.MaterialLeanBack;
import com.github.florent37.materialleanback.MaterialLeanBackSettings;
import com.github.florent37.materialleanback.R;
import com.github.florent37.materialleanback.cell.CellAdapter;
import com.github.florent37.materialleanback.cell.CellViewHolder;

public class LineViewHolder extends RecyclerView.ViewHolder {

    /**
     * Line index from the last bind, used to fetch the title.
     */
    protected int position;
    protected TextView titleView;
    protected final MaterialLeanBack.Adapter adapter;
    protected final MaterialLeanBackSettings settings;
    protected ViewGroup rowLayout;
    /**
     * Set once the first cell height is applied and never cleared here, so later binds keep that
     * first height.
     */
    protected boolean heightApplied = false;
    protected final MaterialLeanBack.Customizer customizer;
    protected final RecyclerView recyclerView;
    /**
     * Remembered so the next bind can remove it before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public LineViewHolder(View itemView, @NonNull MaterialLeanBack.Adapter adapter, @NonNull MaterialLeanBackSettings settings, MaterialLeanBack.Customizer customizer) {
        super(itemView);

        this.adapter = adapter;
        this.settings = settings;
        this.customizer = customizer;

        rowLayout = (ViewGroup)itemView.findViewById(R.id.row_layout);
        titleView = (TextView)itemView.findViewById(R.id.row_title);
        recyclerView = (RecyclerView)itemView.findViewById(R.id.row_recyclerView);
        // Cells scroll sideways, left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    /**
     * Expects a line index already stripped of the header offset by the outer adapter.
     */
    public void bind(int position){

        this.position = position;

        final String title = adapter.getTitleForRow(this.position);
        // A null, empty or blank title hides the title view, so the line takes no title space.
        if(title!=null && !title.trim().isEmpty()) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        else{
            titleView.setVisibility(View.GONE);
        }

        if(settings.titleColor!=null){
            titleView.setTextColor(settings.titleColor);
        }

        // -1 means no size was set, keeping the layout's own text size.
        if(settings.titleSize!=-1){
            titleView.setTextSize(settings.titleSize);
        }

        // Runs after the settings colour and size, so the customizer can override them.
        if(this.customizer !=null) {
            customizer.customizeTitle(titleView);
        }

        // Only the bottom padding is replaced; the other three sides keep their current values.
        if(settings.lineSpacing!=null){
            rowLayout.setPadding(
                    rowLayout.getPaddingLeft(),
                    rowLayout.getPaddingTop(),
                    rowLayout.getPaddingRight(),
                    settings.lineSpacing
            );
        }

        // A fresh CellAdapter is built per bind, tied to this line index.
        CellAdapter cellAdapter = new CellAdapter(position, adapter, settings, new CellAdapter.HeightCalculatedCallback() {
            @Override
            public void onHeightCalculated(int height) {
                // Heights reported after the first are ignored, so the row does not resize as more
                // cells are measured.
                if(!heightApplied) { //if the height has never be applied
                    recyclerView.getLayoutParams().height = height;
                    recyclerView.requestLayout();
                    heightApplied = true;
                }
            }
        });

        recyclerView.setAdapter(cellAdapter);

        // Without removal a rebound holder would stack one listener per bind, each running on
        // every scroll.
        if(scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each visible cell gets its child index within the inner list, not its adapter
                // position.
                for(int i=0;i<recyclerView.getChildCount();++i){
                    final View child = recyclerView.getChildAt(i);
                    final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                    if(viewHolder instanceof CellViewHolder)
                        ((CellViewHolder)viewHolder).newPosition(i);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

}
