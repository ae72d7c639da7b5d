/*
 * Builds and fills collocation cards for a RecyclerView list of CollocationItemBean and turns taps
 * on them into CollocateListener calls. onCreateViewHolder inflates card_collocation into a
 * CollocationViewHolder. onBindViewHolder writes the item's text, pictures, like and smile states,
 * recommended items and comments into that holder. During binding each clickable child gets its
 * list position as its tag and this object as its click listener, so the one onClick reads the tag
 * back, fetches the item and picks the listener call by view id. The item list and listener are
 * shared by reference with the caller.
 */
package com.shop.ui.collocation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.shop.bean.collocation.CollocationItemBean;
import com.shop.bean.collocation.ShowsComment;
import com.shop.utils.CommonUtil;
import com.shop.utils.StatusTimeUtils;
import com.shop.widget.ListViewForScrollView;

import java.util.List;

public class CollocationItermediary implements View.OnClickListener, IRecyclerViewIntermediary {

    CollocateListener listener;
    Context context;
    List<CollocationItemBean> items;
    StatusTimeUtils statusTimeUtils;

    /**
     * The time formatter is fetched once here and reused for every bound card.
     */
    public CollocationItermediary(Context context, List<CollocationItemBean> items, CollocateListener listener) {
        this.items = items;
        this.context = context;
        statusTimeUtils=StatusTimeUtils.getInstance(this.context);
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public CollocationItemBean getItem(int position) {
        // No bounds check is made, so position must lie within items.
        return items.get(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.card_collocation, null);
        return new CollocationViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every card uses the same layout, so one view type, 0, covers all positions.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CollocationViewHolder instances.
        CollocationViewHolder trueHolder = (CollocationViewHolder)holder;
        CollocationItemBean item = items.get(position);

        trueHolder.tvName.setText(item.nick);
        // The price is added to the title only when it is present and not "0".
        trueHolder.tvTitle.setText(item.title);
        // For example, itemprice "199" turns a title "Coat" into "Coat  ¥199", while a null, empty
        // or "0" price leaves the title unchanged.
        if(!TextUtils.isEmpty(item.itemprice)&&!item.itemprice.equals("0")){
            trueHolder.tvTitle.append("  ¥"+item.itemprice);
        }

        String cardUrl = CommonUtil.getImageUrl(item.img);
        if (!cardUrl.equals(trueHolder.image.getTag())) {
            ImageLoader.getInstance().displayImage(cardUrl, trueHolder.image,
                    Constans.defaultImageOptions);
            trueHolder.image.setTag(cardUrl);
        }

        trueHolder.tvQuestion.setText(item.question);

        String avatarUrl = item.userImg;
        // A null userImg is always passed to the loader, which shows no avatar for it.
        if (avatarUrl == null || !avatarUrl.equals(trueHolder.ivAvatar.getTag())) {
            ImageLoader.getInstance().displayImage(avatarUrl, trueHolder.ivAvatar,
                    Constans.roundedProfileOptions);
            trueHolder.ivAvatar.setTag(avatarUrl);
        }

        trueHolder.tvTime.setText(statusTimeUtils.formatTime(item.ct));

        // These position tags are what onClick reads to find the item, so any newly clickable
        // child needs one too. On image and ivAvatar they replace the URL tags stored above.
        trueHolder.rlComment.setTag(position);
        trueHolder.rlComment.setOnClickListener(this);

        trueHolder.ivAvatar.setTag(position);
        trueHolder.ivAvatar.setOnClickListener(this);

        trueHolder.btnShare.setTag(position);
        trueHolder.btnShare.setOnClickListener(this);

        trueHolder.ivLike.setTag(position);
        trueHolder.ivLike.setOnClickListener(this);

        trueHolder.image.setTag(position);
        trueHolder.image.setOnClickListener(this);

        trueHolder.rlLike.setTag(position);
        trueHolder.rlLike.setOnClickListener(this);

        // Without an itemid the card shows no like heart and no tag label. With one, the label
        // gets its fixed text and the heart is red when islike is 1 and black otherwise.
        if(TextUtils.isEmpty(item.itemid)){
            trueHolder.ivLike.setVisibility(View.GONE);
            trueHolder.tv_tag.setVisibility(View.GONE);
        }
        else
        {
            trueHolder.tv_tag.setVisibility(View.VISIBLE);
            trueHolder.tv_tag.setText("问穿搭");
            trueHolder.ivLike.setVisibility(View.VISIBLE);
            int avatarRes = (item.islike == 1) ? R.drawable.ic_heart_red_collocation
                    : R.drawable.ic_heart_black;
            trueHolder.ivLike.setImageResource(avatarRes);
        }

        if(item.itemshortdtos!=null&&item.itemshortdtos.size()!=0)
        {
            //清空掉上一次绑定的数据
            trueHolder.llItemsRecormend.setVisibility(View.VISIBLE);
            // Removing the old children first keeps a recycled card from holding the previous
            // item's views. One view is then added per entry, built by
            // ShowListCommentAdapter.createItemView.
            trueHolder.llItemsRecormend.removeAllViews();

            for(ShowsComment.ItemshortdtosEntity itemshortdtosEntity:item.itemshortdtos){
                View itemView = ShowListCommentAdapter.createItemView(context,itemshortdtosEntity);
                trueHolder.llItemsRecormend.addView(itemView);
            }
        }
        else {
            trueHolder.llItemsRecormend.setVisibility(View.GONE);
        }

        String styleiStr;
        // attitude 1 selects the green smile and the first prefix, and any other value selects the
        // gray smile and the second prefix.
        if(item.attitude==1)
        {
            trueHolder.ivSmile.setImageResource(R.drawable.ic_smile_green);
            // The font tag colors mystyle #23B09E; for mystyle 12 the text ends in a colored 12.
            styleiStr = "已赞"+"<font color=\"#23B09E\">"+item.mystyle;
        }
        else
        {
            trueHolder.ivSmile.setImageResource(R.drawable.ic_smile_gray);
            styleiStr = "赞Ta "+"<font color=\"#23B09E\">"+item.mystyle;
        }

        trueHolder.tvLikeCount.setText(Html.fromHtml(styleiStr));

        String commentNumStr = "评论 "+"<font color=\"#23B09E\">"+item.commentNum;
        trueHolder.tvCommentCount.setText(Html.fromHtml(commentNumStr));

        // A new comment adapter is made on each bind, so the list always shows the current item's
        // cscommentDtoList.
        ShowListCommentAdapter adapter = new ShowListCommentAdapter(item.cscommentDtoList, context);
        trueHolder.commentList.setAdapter(adapter);

        // More than five comments shows the view-more row with the count formatted into the
        // view_more string; 6 shows it and 5 hides it.
        if(item.commentNum>5)
        {
            trueHolder.rl_view_more.setVisibility(View.VISIBLE);
            trueHolder.tvViewMore.setText(String.format(context.getString(R.string.view_more), item.commentNum));
        }else
        {
            trueHolder.rl_view_more.setVisibility(View.GONE);

        }
    }


    public class CollocationViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.iv_like)
        ImageView ivLike;
        @InjectView(R.id.btn_share)
        ImageView btnShare;
        @InjectView(R.id.tv_question)
        TextView tvQuestion;
        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_tag)
        TextView tv_tag;
        @InjectView(R.id.comment_list)
        ListViewForScrollView commentList;
        @InjectView(R.id.ll_item_recormend)
        LinearLayout llItemsRecormend;
        @InjectView(R.id.tv_comment_num_count)
        TextView tvViewMore;
        @InjectView(R.id.rl_view_more)
        RelativeLayout rl_view_more;
        @InjectView(R.id.rl_like)
        RelativeLayout rlLike;
        @InjectView(R.id.tv_like_count)
        TextView tvLikeCount;
        @InjectView(R.id.iv_smile)
        ImageView ivSmile;
        @InjectView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @InjectView(R.id.rl_comment)
        RelativeLayout rlComment;

        public CollocationViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // A tap on the card itself goes to onItemClick with the adapter position, which can be
            // RecyclerView.NO_POSITION (-1) if the card is no longer bound. listener must be
            // non-null by this point.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }


    @Override
    public void onClick(View view) {

        // The tag must be the Integer set in onBindViewHolder, or the cast fails.
        int position = (Integer) view.getTag();
        CollocationItemBean selectItem = getItem(position);
        boolean like;
        // The switch is keyed on the tapped child's id; a tagged view not listed here does nothing
        // after its item is looked up.
        switch (view.getId()) {
            case R.id.iv_avatar:
                listener.onAvatarClick(selectItem.userid);break;
            case R.id.iv_like:
                // like is the state to switch to: islike 1 gives false, and any other value gives
                // true.
                like = selectItem.islike != 1;
                listener.onItemLikeClick(selectItem.itemid, position, like);break;
            case R.id.btn_share:
                listener.onShareClick(selectItem);break;
            case R.id.rl_like:
                // The same toggle for the style smile: attitude 1 gives false and anything else
                // true, and the item's id is passed as styleId.
                like = selectItem.attitude == 1 ? false : true;
                listener.onLikeClick(selectItem.id, position, like);break;
            case R.id.image :
                listener.onImageClick(selectItem);break;

            case R.id.rl_comment :
                listener.onCommentClick(selectItem);break;

        }
    }

    /**
     * Receives every tap on a card. Apart from onItemClick, each method gets data taken from the
     * item at the tapped child's tagged position.
     */
    public interface CollocateListener {
        public abstract void onItemClick(View view, int position);
        public abstract void onAvatarClick(String userId);
        public abstract void onItemLikeClick(String itemId, int position, boolean like);
        public abstract void onLikeClick(String styleId, int position, boolean like);
        public abstract void onShareClick(CollocationItemBean selectItem);
        public abstract void onImageClick(CollocationItemBean selectedItem);
        void onCommentClick(CollocationItemBean selectItem);
    }

}
