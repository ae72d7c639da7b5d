/*
 * Feeds an AdapterView with comment rows for a show, where each row shows the commenter's avatar,
 * nick, a badge for comments flagged isgover, the time, the text with an optional reply prefix,
 * and a strip of linked product cards. getView recycles rows through a CommentHolder kept as the
 * view tag, then rebuilds the product cards on every bind with createItemView. A tap on an avatar
 * opens UserHomeActivity for that user, and a tap on a card opens ProductDetailActivity for that
 * product. The list and context are public fields, so rows reflect whatever list is set there at
 * bind time.
 */
package com.shop.ui.collocation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.app.Constans;
import com.shop.bean.collocation.ShowsComment;
import com.shop.ui.account.UserHomeActivity;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.StatusTimeUtils;

import java.util.List;

public class ShowListCommentAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, and read on each call, so changes to the list show up the
     * next time rows are bound.
     */
    public List<ShowsComment> comments;
    public Context context;
    protected Drawable officeIcon;
    private String replyLabel;
    protected int drawablePadding;

    public ShowListCommentAdapter(List<ShowsComment> comments, Context context) {
        this.comments = comments;
        this.context = context;
        replyLabel = this.context.getString(R.string.reply);
        // The badge is loaded and given its bounds once here; setCompoundDrawables draws nothing
        // for a drawable whose bounds were never set.
        officeIcon = this.context.getResources().getDrawable(R.drawable.ic_office);
        officeIcon.setBounds(0, 0, officeIcon.getIntrinsicWidth(), officeIcon.getIntrinsicHeight());
        // getDimension returns pixels as a float; adding 0.5 before the int cast rounds to the
        // nearest pixel, so 7.6 becomes 8 rather than 7.
        drawablePadding = (int) (this.context.getResources().getDimension(R.dimen.margin_small)
                + 0.5f);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder = null;
        // A row is inflated only when no recycled view is offered; its holder goes into the tag so
        // later binds reuse the looked-up views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_show_comment, null);
            holder = new CommentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        final ShowsComment comment = comments.get(position);
        holder.tvUsername.setText(comment.nick);
        // Both branches set the drawables because a recycled row may still carry the badge;
        // isgover 1 shows it, and any other value clears it.
        if (comment.isgover == 1) {
            holder.tvUsername.setCompoundDrawablePadding(drawablePadding);
            holder.tvUsername.setCompoundDrawables(null, null, officeIcon, null);
        } else {
            holder.tvUsername.setCompoundDrawables(null, null, null, null);
        }
        // A reply gets the reply label, the nick replied to and a colon joined in front of the
        // comment text; an empty or null replyid gives no prefix.
        String replyStr = TextUtils.isEmpty(comment.replyid) ? "" : replyLabel + comment.replynick
                + ":";
        holder.tvContent.setText(replyStr + comment.comment);
        holder.tvTime.setText(StatusTimeUtils.getInstance(context).formatTime(comment.ct));
        String avatar = comment.userimg;
        // the avatar URL is kept as tag so a recycled view does not reload the same image
        if (!avatar.equals(holder.ivAvatar.getTag())) {
            ImageLoader.getInstance().displayImage(avatar, holder.ivAvatar,
                    Constans.roundedProfileOptions);
            holder.ivAvatar.setTag(avatar);
        }
        // The listener is replaced on every bind so a recycled row opens the user of its current
        // comment, captured in the final local.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.start(context, comment.userid);
            }
        });
        // The container is emptied before refilling because a recycled row still holds the
        // previous comment's cards; with no cards it is only hidden, leaving old children in place
        // but unseen.
        if (comment.itemshortdtos.size() == 0) {
            holder.llItems.setVisibility(View.GONE);
        } else {
            holder.llItems.setVisibility(View.VISIBLE);
            holder.llItems.removeAllViews();
            for (ShowsComment.ItemshortdtosEntity item : comment.itemshortdtos) {
                holder.llItems.addView(createItemView(context, item));
            }
        }
        return convertView;
    }

    /**
     * Builds one product card from a fresh inflate, so its sold-out badge starts as the layout
     * defines it and only hassold 1 makes it visible. The card shows the image, the title and the
     * price prefixed with the yen sign, and a tap opens that product. Being static, it needs no
     * adapter instance.
     */
    public static View createItemView(final Context context,
                                      final ShowsComment.ItemshortdtosEntity item) {
        View convertView = View.inflate(context, R.layout.view_shows_item, null);
        ItemView itemHolder = new ItemView(convertView);
        ImageLoader.getInstance().displayImage(item.img, itemHolder.ivItem,
                Constans.defaultImageOptions);
        itemHolder.tvItemName.setText(item.title);
        itemHolder.tvPrice.setText("\u00a5" + item.price);
        if (item.hassold == 1) {
            itemHolder.ivSellOut.setVisibility(View.VISIBLE);
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailActivity.start(context, item.id);
            }
        });
        return convertView;
    }

    /**
     * Row holder whose constructor binds the five views through ButterKnife; getView stores it as
     * the row's tag.
     */
    class CommentHolder {
        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.tv_username)
        TextView tvUsername;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_content)
        TextView tvContent;
        @InjectView(R.id.ll_items)
        LinearLayout llItems;

        public CommentHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }

    static class ItemView {
        @InjectView(R.id.iv_item)
        ImageView ivItem;
        @InjectView(R.id.iv_sell_out)
        ImageView ivSellOut;
        @InjectView(R.id.tv_item_name)
        TextView tvItemName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        View itemView;

        /**
         * itemView keeps the card's root, which takes the click listener set in createItemView.
         */
        public ItemView(View v) {
            ButterKnife.inject(this, v);
            itemView = v;
        }
    }

}
