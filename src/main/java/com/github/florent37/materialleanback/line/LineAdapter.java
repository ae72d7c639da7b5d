package com.github.florent37.materialleanback.line;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.florent37.materialleanback.MaterialLeanBack;
import com.github.florent37.materialleanback.MaterialLeanBackSettings;
import com.github.florent37.materialleanback.PlaceHolderViewHolder;
import com.github.florent37.materialleanback.R;

/**
 An adapter for the line
 */

public class LineAdapter extends RecyclerView.Adapter{

    /**
     * One spacer before the lines and one after; getItemViewType and getItemCount assume exactly
     * these counts.
     */
    public static final int HEADER_COUNT = 1;
    public static final int FOOTER_COUNT = 1;

    protected MaterialLeanBackSettings settings;
    protected MaterialLeanBack.Adapter adapter;
    protected MaterialLeanBack.Customizer customizer;

    /**
     * Kept negative so they never collide with custom view types, which are line indices of 0 or
     * more.
     */
    public static final int TYPE_HEADER = -2000;
    public static final int TYPE_FOOTER = -2001;
    public static final int TYPE_ROW = -2002;

    public LineAdapter(@NonNull MaterialLeanBackSettings settings, @NonNull MaterialLeanBack.Adapter adapter, MaterialLeanBack.Customizer customizer){
        this.settings = settings;
        this.adapter = adapter;
        this.customizer = customizer;

    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The first and last positions are always spacers, whatever the wrapped adapter reports.
        if(position==0){
            viewType = TYPE_HEADER;
        }
        else if(position==getItemCount()-1){
            viewType = TYPE_FOOTER;
        }
        else{
            // A custom line returns its own line index as the view type, so onCreateViewHolder
            // receives that index back in the default branch.
            if(adapter!=null && adapter.isCustomView(position - HEADER_COUNT)){
                //load a custom Binder
                viewType = position - HEADER_COUNT;
            }
            else{
                //load row
                viewType = TYPE_ROW;
            }
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Two more than the line count, so an empty adapter still yields the two spacers.
        return adapter.getLineCount() + HEADER_COUNT+ FOOTER_COUNT;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch(viewType){
            case TYPE_ROW:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mlb_row, parent, false);
                holder = new LineViewHolder(view, adapter, settings, customizer);
                break;
            }
            case TYPE_FOOTER:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mlb_placeholder, parent, false);
                holder = new PlaceHolderViewHolder(view, false, settings.paddingBottom);
                break;
            }
            case TYPE_HEADER:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mlb_placeholder, parent, false);
                holder = new PlaceHolderViewHolder(view, false, settings.paddingTop);
                break;
            }
            // Any type that is not one of the three constants is a line index from
            // getItemViewType, handed back to the wrapped adapter to build its holder.
            default:
                if(adapter!=null && adapter.isCustomView(viewType)){
                    holder = adapter.getCustomViewForRow(parent, viewType);
                }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Spacer holders need no binding, so only line holders and custom lines are bound, both
        // with the header offset removed.
        if(holder instanceof LineViewHolder){
            ((LineViewHolder) holder).bind(position-HEADER_COUNT);
        }
        else if(adapter!=null && adapter.isCustomView(position-HEADER_COUNT)){
            adapter.onBindCustomView(holder, position-HEADER_COUNT);
        }
    }

}
