/*
 * Binds a list of PartyBean rows into a RecyclerView through the IRecyclerViewIntermediary
 * contract. Each row holds a horizontal pager of the party's large items, a thumbnail strip that
 * jumps the pager, a "page / total" counter kept in step by nav buttons, thumbnails and page
 * changes, the party's comments, and the comment and like labels. Image, comment and like taps go
 * to a PartyOperatorListener. Set that listener before rows bind, because each bind passes its
 * current value to a new large-item adapter. The constructor resolves the reply label, office icon
 * and padding once, and every comment view reuses them.
 */
package com.shop.ui.party.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.party.PartyBean;
import com.shop.bean.party.PartyComment;
import com.shop.ui.account.UserHomeActivity;
import com.shop.utils.StatusTimeUtils;
import com.shop.widget.recycleviewpager.RecyclerViewPager;

import java.util.List;

public class PartyItermediary implements IRecyclerViewIntermediary {
    protected List<PartyBean> items;
    protected Context context;
    protected String replyLabel;
    protected Drawable officeIcon;
    protected int commentIconPadding;
    /**
     * Last page index reported by any row's pager. All rows share this one field, so it holds the
     * value from whichever party was paged most recently.
     */
    int currentPosition;

    public PartyItermediary(List<PartyBean> items, Context context) {
        super();
        this.items = items;
        this.context = context;
        replyLabel = this.context.getString(R.string.reply);
        officeIcon = this.context.getResources().getDrawable(R.drawable.ic_office);
        officeIcon.setBounds(0, 0, officeIcon.getIntrinsicWidth(), officeIcon.getIntrinsicHeight());
        // Rounds the dimension to the nearest pixel instead of truncating it. For example, 7.6
        // becomes 8.1 and is then cast to 8.
        commentIconPadding = (int) (this.context.getResources().getDimension(R.dimen.margin_small) + 0.5f);
        currentPosition = 0;
    }

    /**
     * Read when each row binds and again when a tap happens. Rows bound earlier keep the listener
     * their large-item adapter received at that time.
     */
    PartyOperatorListener listener;

    public void setPartyOperatorListener(PartyOperatorListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view asks for no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_party, null);
        return new PartyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the one party layout, so the only view type is zero.
        return 0;
    }

    static class PartyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.party_viewpager_navleft)
        ImageButton partyViewpagerNavleft;
        @InjectView(R.id.party_viewpager_navright)
        ImageButton partyViewpagerNavright;
        @InjectView(R.id.txt_party_count)
        TextView txtPartyCount;
        @InjectView(R.id.item_list)
        RecyclerViewPager itemList;
        @InjectView(R.id.item_small_list)
        RecyclerView itemSmallList;
        @InjectView(R.id.ll_comments)
        LinearLayout llComments;
        @InjectView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @InjectView(R.id.rl_comment)
        RelativeLayout rlComment;
        @InjectView(R.id.iv_display)
        ImageView ivDisplay;
        @InjectView(R.id.tv_party_name)
        TextView tvPartyName;
        @InjectView(R.id.rl_like)
        RelativeLayout rlLike;
        @InjectView(R.id.tv_like_count)
        TextView tvLikeCount;
        @InjectView(R.id.iv_smile)
        ImageView ivSmile;
        /**
         * The party this holder currently shows. The shared page listener reads it instead of a
         * captured bean.
         */
        PartyBean bean;
        RecyclerViewPager.OnPageChangedListener pageListener;

        public PartyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PartyViewHolder) {
            final PartyBean bean = items.get(position);
            final PartyViewHolder vh = (PartyViewHolder) holder;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            vh.itemList.setLayoutManager(layoutManager);
            // A new adapter is built on every bind, so a recycled holder shows the new party's
            // items and the current listener.
            PartyItemLargeAdapter adapter = new PartyItemLargeAdapter(bean.items, context);
            adapter.setPartyOperatorListener(listener);
            vh.itemList.setAdapter(adapter);
            vh.itemList.setHasFixedSize(true);
            vh.itemList.setLongClickable(true);
            // The counter is one-based. With the pager at index 0 and five items it reads "1 / 5".
            vh.txtPartyCount.setText((vh.itemList.getCurrentPosition() + 1) + " / " + bean.items.size());
            // The page listener is added once per holder and reads the bean currently bound to
            // it, so a recycled holder writes the counter for the party it shows now.
            vh.bean = bean;
            if (vh.pageListener == null) {
                vh.pageListener = new RecyclerViewPager.OnPageChangedListener() {

                    @Override
                    public void onPageChanged(int oldPosition, int newPosition) {
                        // Page changes from swiping also update the shared currentPosition field.
                        currentPosition = newPosition;
                        vh.txtPartyCount.setText((newPosition + 1) + " / " + vh.bean.items.size());
                    }
                };
                vh.itemList.addOnPageChangedListener(vh.pageListener);
            }
            // Click listeners are replaced on every bind, so they capture this bind's bean and
            // position.
            vh.partyViewpagerNavleft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // On the first page the index becomes -1, so the tap is ignored and the
                    // counter stays unchanged.
                    int position = vh.itemList.getCurrentPosition() - 1;
                    if (position >= 0) {
                        vh.itemList.scrollToPage(position);
                        vh.txtPartyCount.setText((position + 1) + " / " + bean.items.size());
                    }
                }
            });
            vh.partyViewpagerNavright.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = vh.itemList.getCurrentPosition() + 1;
                    // The upper bound is checked against the item count. With five items, a tap on
                    // index 4 gives 5, which is not below 5, so nothing moves.
                    if (position < bean.items.size()) {
                        vh.itemList.scrollToPage(position);
                        vh.txtPartyCount.setText((position + 1) + " / " + bean.items.size());
                    }
                }
            });
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            vh.itemSmallList.setLayoutManager(layoutManager1);
            PartyItemSmallAdapter partyItemSmallAdapter = new PartyItemSmallAdapter(bean.items, context);
            partyItemSmallAdapter.setOnSamllItemOnclikListener(new PartyItemSmallAdapter.OnSmallItemOnclickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // A thumbnail at position 2 scrolls the large pager to page 2 and sets the
                    // counter to "3 / N".
                    vh.itemList.scrollToPage(position);
                    vh.txtPartyCount.setText((position + 1) + " / " + bean.items.size());
                }
            });
            vh.itemSmallList.setAdapter(partyItemSmallAdapter);
            vh.itemSmallList.setHasFixedSize(true);
            vh.itemSmallList.setLongClickable(true);
            // The holder may be recycled, so comment views from the previous party are removed
            // before this party's comments are added.
            vh.llComments.removeAllViews();
            // partycomments must not be null. An empty list shows a single placeholder view
            // instead of comment rows.
            if (bean.partycomments.size() == 0) {
                View view = View.inflate(context, R.layout.view_comment_empty, null);
                vh.llComments.addView(view);
            } else {
                for (PartyComment comment : bean.partycomments) {
                    View view = createCommentView(comment);
                    vh.llComments.addView(view);
                }
            }
            // Html.fromHtml renders the comment count in the accent colour after a fixed label.
            String comment = "评论 <font color=\"#23B09E\">" + bean.commentNum;
            vh.tvCommentCount.setText(Html.fromHtml(comment));
            vh.tvPartyName.setText(bean.title);

            vh.ivDisplay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onPartyImageClick(bean);
                }
            });
            vh.rlComment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(bean);
                    }
                }
            });
            vh.rlLike.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The like action is reported with op value 1 and this row's adapter
                        // position.
                        listener.onLikeClick(bean, 1, position);
                    }
                }
            });
            // Only attitude 1 selects the green icon and its label. Any other value selects the
            // gray icon and the other label. In both cases mystyle is shown in the accent colour.
            if (bean.attitude == 1) {
                vh.ivSmile.setImageResource(R.drawable.ic_smile_green);
                String likeStr = "已赞 <font color=\"#23B09E\">" + bean.mystyle;
                vh.tvLikeCount.setText(Html.fromHtml(likeStr));
            } else {
                vh.ivSmile.setImageResource(R.drawable.ic_smile_gray);
                String likeStr = "赞Ta <font color=\"#23B09E\">" + bean.mystyle;
                vh.tvLikeCount.setText(Html.fromHtml(likeStr));
            }
        }

    }

    /**
     * Inflates a fresh comment row without a parent and fills in the name, time, text and avatar.
     * The avatar links to that user's home screen.
     */
    private View createCommentView(final PartyComment comment) {
        View view = View.inflate(context, R.layout.item_comment, null);
        TextView tvUsername = (TextView) view.findViewById(R.id.tv_username);
        tvUsername.setText(comment.nick);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvTime.setText(StatusTimeUtils.getInstance(context).formatTime(comment.createdate));
        // Only isgover 1 puts the shared office icon at the end of the name, spaced by
        // commentIconPadding. Otherwise the compound drawables are cleared.
        if (comment.isgover == 1) {
            tvUsername.setCompoundDrawablePadding(commentIconPadding);
            tvUsername.setCompoundDrawables(null, null, officeIcon, null);
        } else
            tvUsername.setCompoundDrawables(null, null, null, null);
        StringBuilder builder = new StringBuilder();
        // A reply is written as replyLabel, then replynick, then ":", then the comment. For
        // example, a reply to "Ann" saying "ok" becomes the label followed by "Ann:ok". Plain
        // comments show only their text.
        if (!TextUtils.isEmpty(comment.replyid)) {
            builder.append(replyLabel)
                    .append(comment.replynick)
                    .append(":");
        }
        builder.append(comment.comment);
        tvContent.setText(builder.toString());
        String imageUri = comment.img;
        // The view's tag records the URI last sent to ImageLoader, so the same avatar is not
        // requested twice for this view. comment.img must not be null here.
        if (!imageUri.equals(ivAvatar.getTag())) {
            ImageLoader.getInstance().displayImage(imageUri, ivAvatar, Constans.roundedProfileOptions);
            ivAvatar.setTag(imageUri);
        }
        ivAvatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserHomeActivity.start(context, comment.userid);
            }
        });
        return view;
    }

    /**
     * Callbacks through which the rows report user actions to the screen that owns this
     * intermediary.
     */
    public interface PartyOperatorListener {
        public void onCommentClick(PartyBean party);

        public void onLikeClick(PartyBean party, int op, int position);

        public void onShareClick(String partyId);

        public void onPartyImageClick(PartyBean party);

        public void onFollowChanged(String userId, boolean follow);
    }

}
