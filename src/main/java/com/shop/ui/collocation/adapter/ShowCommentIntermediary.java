/*
 * Renders the comments on a show as item_show_comment rows. Each row shows the nick, an optional
 * reply prefix, the text, the formatted time and the avatar, plus a nested list of product rows
 * rebuilt on every bind from itemshortdtos. A tap on the avatar opens UserHomeActivity for the
 * commenter, and a tap on a product row opens ProductDetailActivity for that product. A tap on the
 * whole row is forwarded to an optional listener, which setListener may install at any time.
 */
package com.shop.ui.collocation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.collocation.ShowsComment;
import com.shop.ui.account.UserHomeActivity;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.StatusTimeUtils;

import java.util.List;

/**
 * 秀的评论
 */
public class ShowCommentIntermediary implements IRecyclerViewIntermediary {

    /**
     * Stored by reference and indexed directly. getItemCount calls size() without a guard, so the
     * list must be non-null.
     */
    public List<ShowsComment> comments;

    public Context context;

    /**
     * Optional. The row click handler checks it for null at click time.
     */
    onItemClickListener listener;

    /**
     * The reply label, read once from resources and reused for every row.
     */
    private String replyText;

    public ShowCommentIntermediary(List<ShowsComment> comments, Context context) {
        this.comments = comments;
        this.context = context;
        replyText = this.context.getString(R.string.reply);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }


    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_* attributes on the row's root are not applied.
        View view = View.inflate(context, R.layout.item_show_comment, null);
        return new CommentHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates CommentHolder, so this check always passes for holders
        // from this class.
        if (holder instanceof CommentHolder) {
            CommentHolder commentHolder = (CommentHolder) holder;
            final ShowsComment comment = comments.get(position);
            commentHolder.tvUsername.setText(comment.nick);
            // TextUtils.isEmpty treats a null or empty replyid as no reply, which gives no prefix.
            // Otherwise, with a replynick of "Ann", the content becomes replyText + "Ann:"
            // followed by the comment text.
            String replyTitle = TextUtils.isEmpty(comment.replyid) ? "" : "" + replyText + comment.replynick+ ":";
            commentHolder.tvContent.setText(replyTitle + comment.comment);
            commentHolder.tvTime.setText(StatusTimeUtils.getInstance(context).formatTime(comment.ct));
            final String userimg = comment.userimg;
            // The tag remembers the avatar URL already requested for this ImageView, which avoids
            // reloading it on rebinding. userimg must be non-null.
            if (!userimg.equals(commentHolder.ivAvatar.getTag())) {
                ImageLoader.getInstance().displayImage(userimg, commentHolder.ivAvatar, Constans.roundedProfileOptions);
                commentHolder.ivAvatar.setTag(userimg);
            }
            // A new listener is attached on each bind and captures this comment, so a recycled
            // holder opens the user of its current comment.
            commentHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHomeActivity.start(context, comment.userid);
                }
            });

            // itemshortdtos must be non-null. An empty list hides the container entirely.
            if (comment.itemshortdtos.size() == 0) {
                commentHolder.llItems.setVisibility(View.GONE);
            } else {
                commentHolder.llItems.setVisibility(View.VISIBLE);
                // Holders are recycled, so the previous comment's product rows are removed first;
                // otherwise they would pile up beneath the new ones.
                commentHolder.llItems.removeAllViews();
                for (final ShowsComment.ItemshortdtosEntity entity : comment.itemshortdtos) {
                    View childView = createItemView(entity);
                    commentHolder.llItems.addView(childView);
                }
            }
        }
    }

    /**
     * Inflates a fresh product row on each call and loads its image without a tag check, because
     * the view is never recycled.
     */
    private View createItemView(final ShowsComment.ItemshortdtosEntity entity) {
        View view = View.inflate(context, R.layout.view_shows_item, null);
        ItemView itemHolder = new ItemView(view);
        ImageLoader.getInstance().displayImage(entity.img, itemHolder.ivItem, Constans.roundedProfileOptions);
        itemHolder.tvItemName.setText(entity.title);
        itemHolder.tvPrice.setText("¥" + entity.price);
        // The sell-out mark is never set back to hidden here, which works because each row is
        // freshly inflated and starts from the layout's default visibility.
        if (entity.hassold == 0)
            itemHolder.ivSellOut.setVisibility(View.VISIBLE);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.start(context, entity.id);
            }
        });

        return view;
    }


    /**
     * The row click handler is set once per holder and reports the current adapter position to the
     * listener.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.tv_username)
        TextView  tvUsername;
        @InjectView(R.id.tv_time)
        TextView  tvTime;
        @InjectView(R.id.tv_content)
        TextView  tvContent;
        @InjectView(R.id.ll_items)
        LinearLayout llItems;

        public CommentHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * A plain field holder for one product row. It is filled by ButterKnife and is not a
     * RecyclerView.ViewHolder.
     */
    class ItemView {
        @InjectView(R.id.tv_item_name)
        TextView  tvItemName;
        @InjectView(R.id.iv_item)
        ImageView ivItem;
        @InjectView(R.id.iv_sell_out)
        ImageView ivSellOut;
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.tv_price)
        TextView  tvPrice;

        View itemView;

        public ItemView(View view) {
            ButterKnife.inject(this, view);
            // Keeps the row's root so that createItemView can attach the product click handler to
            // the whole row.
            itemView = view;
        }
    }

    public interface onItemClickListener {
        public void onItemClick(View v, int pos);

    }
}
