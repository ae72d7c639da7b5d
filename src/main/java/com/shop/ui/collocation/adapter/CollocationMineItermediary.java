/*
 * Binds a list of CollocationItemBean to card_my_show cards through the IRecyclerViewIntermediary
 * contract, using a single view type. Each bind fills the title with the price, the question, the
 * formatted time and the comment count, and loads the image. A tap on a card reports its current
 * adapter position to the CollocateListener given to the constructor. The list is stored by
 * reference, so changes made to it by the caller show on the next bind.
 */
package com.shop.ui.collocation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.collocation.CollocationItemBean;
import com.shop.utils.StatusTimeUtils;

import java.util.List;

/**
 * 我的秀列表
 */
public class CollocationMineItermediary implements IRecyclerViewIntermediary {

    /** 我的秀数据 */
    List<CollocationItemBean> items;

    Context context;

    /**
     * Fetched once in the constructor and reused for every bind's time formatting.
     */
    StatusTimeUtils statusTimeUtils;

    /**
     * Called from every card's click handler with no null check, so the constructor must receive a
     * non-null listener.
     */
    CollocateListener listener;

    @Override
    public Object getItem(int position) {
        // Delegates to getBean, so it has the same bounds.
        return getBean(position);
    }

    public CollocationMineItermediary(Context context, List<CollocationItemBean> items, CollocateListener listener) {
        this.items = items;
        this.context = context;
        statusTimeUtils = StatusTimeUtils.getInstance(this.context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no position is ever requested for binding; getBean and
        // onBindViewHolder index the list directly.
        return items != null ? items.size() : 0;
    }


    public CollocationItemBean getBean(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_* attributes on the card's root are not applied.
        View v = View.inflate(parent.getContext(), R.layout.card_my_show, null);
        return new CollocationViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CollocationViewHolder viewHolder = (CollocationViewHolder) holder;
        CollocationItemBean bean = items.get(position);
        // For a title of "Coat" and an itemprice of 199, the text becomes "Coat ¥199".
        viewHolder.tvTitle.setText(bean.title + " ¥" + bean.itemprice);
        // The tag holds the URL last requested for this ImageView, so a recycled holder that
        // already shows this image skips the reload. bean.img must be non-null.
        if (!bean.img.equals(viewHolder.image.getTag())) {
            ImageLoader.getInstance().displayImage(bean.img, viewHolder.image, Constans.defaultImageOptions);
            viewHolder.image.setTag(bean.img);
        }
        viewHolder.tvQuestion.setText(bean.question);
        viewHolder.tvTime.setText(statusTimeUtils.formatTime(bean.ct));
        // R.string.question is used as a format string with commentNum as its argument.
        viewHolder.tvCommmentCount.setText(String.format(context.getString(R.string.question), bean.commentNum));
    }


    /**
     * 我的秀条目
     */
    public class CollocationViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.tv_title)
        TextView  tvTitle;
        @InjectView(R.id.tv_question)
        TextView  tvQuestion;
        @InjectView(R.id.tv_time)
        TextView  tvTime;
        @InjectView(R.id.tv_commment_count)
        TextView  tvCommmentCount;

        public CollocationViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // Set once per holder. getAdapterPosition is read at click time, so the reported
            // position stays correct after rebinding; it is RecyclerView.NO_POSITION while the
            // item is being removed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }

    }

    public interface CollocateListener {
        void onItemClick(View view, int position);
    }
}
