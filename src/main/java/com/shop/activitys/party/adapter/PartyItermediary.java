/*
 * Supplies the rows of a recycler view of PartyBean entries through IRecyclerViewIntermediary.
 * Each bound row shows the starter's details, attitude counts and buttons, and a horizontal pager
 * of the party's items. It pairs that pager with a thumbnail strip and a "n / total" counter,
 * lists the comments inflated into a LinearLayout, and sets a join button whose state depends on
 * ptype. The constructor caches the reply text, office icon and margin that createCommentView
 * uses. Clicks go to an optional PartyOperatorListener, which is null-checked at click time,
 * though the large-item adapter receives the listener value held when the row is bound.
 */
package com.shop.activitys.party.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.shop.activitys.details.HisHomePageActivity;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.party.PartyBean;
import com.shop.bean.party.PartyComment;
import com.shop.utils.StatusTimeUtils;
import com.shop.widget.recycleviewpager.RecyclerViewPager;

import java.util.List;

public class PartyItermediary implements IRecyclerViewIntermediary {

    /**
     * The constructor fills the annotated fields through ButterKnife. pageBean and pageListener
     * live on the holder, so they survive when a recycled holder is rebound to another bean.
     */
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
        @InjectView(R.id.tv_comment)
        TextView tvCommment;
        @InjectView(R.id.iv_display)
        ImageView ivDisplay;
        @InjectView(R.id.iv_join)
        ImageView ivJoin;
        @InjectView(R.id.tv_party_name)
        TextView tvPartyName;
        @InjectView(R.id.iv_party_starter)
        ImageView ivPartyStarter;
        @InjectView(R.id.tv_starter)
        TextView tvStarter;
        @InjectView(R.id.host)
        TextView host;
        @InjectView(R.id.tv_user_desc)
        TextView tvUserDesc;
        @InjectView(R.id.tv_smile_count)
        TextView tvSmileCount;
        @InjectView(R.id.tv_ok_count)
        TextView tvOkCount;
        @InjectView(R.id.tv_sad_count)
        TextView tvSadCount;
        @InjectView(R.id.rl_comment)
        RelativeLayout rlComment;
        @InjectView(R.id.btn_att_smile)
        ImageView btnAttSmile;
        @InjectView(R.id.btn_att_ok)
        ImageView btnAttOk;
        @InjectView(R.id.btn_att_sad)
        ImageView btnAttSad;
        @InjectView(R.id.iv_host)
        ImageView ivHost;
        @InjectView(R.id.rl_user_info)
        RelativeLayout rlUserInfo;
        @InjectView(R.id.iv_party_tag)
        ImageView ivPartyTag;

        /**
         * The bean most recently bound to this holder. The page listener reads it, so the counter
         * uses the current bean's item count rather than the bean from the first bind.
         */
        PartyBean pageBean;
        /**
         * Created on the first bind and registered once; null means no listener has been added to
         * itemList yet.
         */
        RecyclerViewPager.OnPageChangedListener pageListener;

        public PartyViewHolder(View itemView) {
            super(itemView);
            // Fills every @InjectView field; a missing view id fails here, when the holder is
            // created.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * May be null, in which case getItemCount reports 0. getItem and onBindViewHolder index into
     * it directly.
     */
    protected List<PartyBean> items;
    protected Context context;

    /**
     * Optional. Click handlers read this field when a click happens, but the large adapter gets
     * the value present at bind time, so set it before rows are bound.
     */
    PartyOperatorListener listener;

    protected String replyText;
    protected Drawable officeIcon;
    protected int smallMargin;

    public interface PartyOperatorListener {
        void onUserSelected(String userid, boolean withAd);

        void onDisplay(PartyBean item);

        void onJoin(PartyBean item);

        void onComment(PartyBean item);

        void onAttitude(PartyBean item, int attitude, int pos);

        void onStarterClick(String userId);
    }

    public void setPartyOperatorListener(PartyOperatorListener listener) {
        this.listener = listener;
    }

    public PartyItermediary(List<PartyBean> items, Context context) {
        this.items = items;
        this.context = context;

        // These three values are read once here and reused for every comment row built by
        // createCommentView.
        replyText = this.context.getString(R.string.reply);
        officeIcon = this.context.getResources().getDrawable(R.drawable.ic_office);
        // setCompoundDrawables draws with the drawable's existing bounds, so the icon is given its
        // intrinsic size here.
        officeIcon.setBounds(0, 0, officeIcon.getIntrinsicWidth(),
                officeIcon.getIntrinsicHeight());
        // Adding 0.5 before the int cast rounds a positive dimension to the nearest pixel, for
        // example 7.6 becomes 8.1 and then 8.
        smallMargin = (int) (this.context.getResources().getDimension(R.dimen.margin_small) + 0.5f);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // position must be between 0 and getItemCount() - 1.
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, matching the single view type returned below.
        View view = View.inflate(context, R.layout.item_party, null);
        return new PartyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 0 exists, so every holder passed to onBindViewHolder comes from
        // onCreateViewHolder above.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PartyViewHolder) {
            final PartyBean bean = items.get(position);
            final PartyViewHolder viewHolder = (PartyViewHolder) holder;

            // Job and city are joined with " | ".
            viewHolder.host.setText(bean.job + " | " + bean.city);
            viewHolder.tvStarter.setText(bean.nick);
            //个性签名
            viewHolder.tvUserDesc.setText(bean.sign);
            // Prefixing "" turns the count into text; passing an int to setText would treat it as
            // a string resource id.
            viewHolder.tvOkCount.setText("" + bean.justsoso);
            viewHolder.tvSmileCount.setText("" + bean.mystyle);
            viewHolder.tvSadCount.setText("" + bean.insentience);

            // All three icons are reset to their unselected images first, because a reused holder
            // may still show the previous bean's choice. Attitude 1 then highlights smile, 2 ok
            // and 3 sad; any other value leaves all three unselected.
            viewHolder.btnAttSmile.setImageResource(R.drawable.smile1);
            viewHolder.btnAttOk.setImageResource(R.drawable.ok1);
            viewHolder.btnAttSad.setImageResource(R.drawable.sad1);

            switch (bean.attitude) {
                case 1:
                    viewHolder.btnAttSmile.setImageResource(R.drawable.smile);
                    break;
                case 2:
                    viewHolder.btnAttOk.setImageResource(R.drawable.ok);
                    break;
                case 3:
                    viewHolder.btnAttSad.setImageResource(R.drawable.sad);
                    break;
            }

            // A new layout manager and large adapter are built on every bind over bean.items. The
            // listener is handed over now, so a later setPartyOperatorListener does not reach this
            // adapter until the row is bound again.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.itemList.setLayoutManager(layoutManager);
            PartyItemLargeAdapter largeAdapter = new PartyItemLargeAdapter(bean.items, context);
            largeAdapter.setPartyOperatorListener(listener);
            viewHolder.itemList.setAdapter(largeAdapter);
            viewHolder.itemList.setHasFixedSize(true);
            viewHolder.itemList.setLongClickable(true);
            // Shows the pager's current index plus one over the item count, for example index 0
            // with 5 items gives "1 / 5".
            viewHolder.txtPartyCount.setText((viewHolder.itemList.getCurrentPosition() + 1) + " / " + bean.items.size());

            // One listener is added per holder and reads the bean bound most recently, so a
            // reused holder keeps a single listener.
            viewHolder.pageBean = bean;
            // The null check keeps each holder to one page listener across rebinds; the listener
            // reaches the current bean through pageBean.
            if (viewHolder.pageListener == null) {
                viewHolder.pageListener = new RecyclerViewPager.OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int oldPos, int newPos) {
                        // newPos is zero-based, so moving to page 2 of 4 items shows "3 / 4".
                        viewHolder.txtPartyCount.setText((newPos + 1) + " / " + viewHolder.pageBean.items.size());
                    }
                };
                viewHolder.itemList.addOnPageChangedListener(viewHolder.pageListener);
            }

            // Steps back one page. On the first page targetPos is -1 and nothing happens. The
            // counter is set here directly as well as by the page listener.
            viewHolder.partyViewpagerNavleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int targetPos = viewHolder.itemList.getCurrentPosition() - 1;
                    if (targetPos >= 0) {
                        viewHolder.itemList.scrollToPage(targetPos);
                        viewHolder.txtPartyCount.setText((targetPos + 1) + " / " + bean.items.size());
                    }
                }
            });

            // Steps forward one page and stops at the last one. With 3 items, from index 2 the
            // target 3 fails the check.
            viewHolder.partyViewpagerNavright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int targetPos = viewHolder.itemList.getCurrentPosition() + 1;
                    if (targetPos < bean.items.size()) {
                        viewHolder.itemList.scrollToPage(targetPos);
                        viewHolder.txtPartyCount.setText((targetPos + 1) + " / " + bean.items.size());
                    }
                }
            });
            // The thumbnail strip lists the same bean.items, so a thumbnail's position is also a
            // valid page index for the large pager it scrolls.
            LinearLayoutManager smallLayoutManager = new LinearLayoutManager(context);
            smallLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.itemSmallList.setLayoutManager(smallLayoutManager);
            PartyItemSmallAdapter smallAdapter = new PartyItemSmallAdapter(bean.items, context);
            smallAdapter.setOnSamllItemOnclikListener(new PartyItemSmallAdapter.OnSmallItemOnclickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    viewHolder.itemList.scrollToPage(postion);
                    viewHolder.txtPartyCount.setText((postion + 1) + " / " + bean.items.size());

                }
            });
            viewHolder.itemSmallList.setAdapter(smallAdapter);
            viewHolder.itemSmallList.setHasFixedSize(true);
            viewHolder.itemSmallList.setLongClickable(true);

            // Clears comment views left by the previously bound bean. An empty partycomments list
            // shows a placeholder layout instead; the list must be non-null because size() is
            // called on it.
            viewHolder.llComments.removeAllViews();
            if (bean.partycomments.size() == 0) {
                View inflate = View.inflate(context, R.layout.view_comment_empty, null);
                viewHolder.llComments.addView(inflate);
            } else {
                for (PartyComment comment : bean.partycomments) {
                    viewHolder.llComments.addView(createCommentView(comment));
                }
            }
            // The question string is a format pattern that takes the comment count.
            viewHolder.tvCommment.setText(String.format(context.getString(R.string.question), bean.commentNum));

            String userImg = bean.userImg;
            // The tag records which URL was last requested for this ImageView, so rebinding the
            // same starter skips reloading. userImg must be non-null because equals is called on
            // it.
            if (!userImg.equals(viewHolder.ivPartyStarter.getTag())) {
                ImageLoader.getInstance().displayImage(userImg, viewHolder.ivPartyStarter, Constans.STARTER_AVATAR_OPTIONS);
                viewHolder.ivPartyStarter.setTag(userImg);
            }
            viewHolder.ivPartyStarter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStarterClick(bean.userId);
                    }
                }
            });


            viewHolder.tvPartyName.setText(bean.title);
            // Opening the display, joining and commenting all hand the whole bean to the listener.
            viewHolder.ivDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDisplay(bean);
                    }
                }
            });

            viewHolder.ivJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onJoin(bean);
                    }
                }
            });

            viewHolder.rlComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onComment(bean);
                    }
                }
            });


            // This replaces the ivJoin listener set just above, since a View keeps one click
            // listener; both forward the bean to onJoin.
            viewHolder.ivJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onJoin(bean);
                    }
                }
            });

            // The codes 2, 1 and 3 match the ok, smile and sad cases in the icon switch above.
            // position is the adapter position captured when this row was bound.
            viewHolder.btnAttOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAttitude(bean, 2, position);
                    }
                }
            });
            viewHolder.btnAttSmile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAttitude(bean, 1, position);
                    }
                }
            });
            viewHolder.btnAttSad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAttitude(bean, 3, position);
                    }
                }
            });

            // Runs last, so ptype decides ivJoin's visibility and image for this bind.
            updateJoinState(bean.ptype, viewHolder);
        }
    }

    /**
     * Builds a new comment row each call. The name, time, reply text, avatar and attitude icon all
     * come from the one PartyComment.
     */
    private View createCommentView(final PartyComment comment) {
        View view = View.inflate(context, R.layout.item_comment, null);
        TextView title = (TextView) view.findViewById(R.id.tv_username);
        title.setText(comment.nick);

        TextView content = (TextView) view.findViewById(R.id.tv_content);
        final ImageView attitudeIcon = (ImageView) view.findViewById(R.id.iv_att);
        final ImageView avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        TextView time = (TextView) view.findViewById(R.id.tv_time);
        time.setText(StatusTimeUtils.getInstance(context).formatTime(comment.createdate));

        // 官员标识
        if (comment.isgover == 1) {
            title.setCompoundDrawablePadding(smallMargin);
            title.setCompoundDrawables(null, null, officeIcon, null);
        } else {
            title.setCompoundDrawables(null, null, null, null);
        }

        // 回复内容
        content.setText((!TextUtils.isEmpty(comment.replyid) ? replyText + comment.replynick + ":" : "") + comment.comment);
        final String avatarUrl = comment.img;
        // As with the starter image, the tag avoids reloading an unchanged URL; comment.img must
        // be non-null.
        if (!avatarUrl.equals(avatar.getTag())) {
            ImageLoader.getInstance().displayImage(avatarUrl, avatar, Constans.COMMENT_AVATAR_OPTIONS);
            avatar.setTag(avatarUrl);
        }

        // The avatar opens HisHomePageActivity directly with the commenter's id instead of going
        // through PartyOperatorListener.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HisHomePageActivity.start(context, comment.userid);
            }
        });

        // Attitudes 1 to 3 map to small smile, ok and sad icons. Any other value leaves imageRes
        // at 0, which hides the icon.
        int imageRes = 0;
        switch (comment.attitude) {
            case 1: {
                imageRes = R.drawable.smile_small;
                break;
            }
            case 2: {
                imageRes = R.drawable.ok_small;
                break;
            }
            case 3: {
                imageRes = R.drawable.sad_small;
                break;
            }
        }

        if (imageRes != 0) {
            attitudeIcon.setVisibility(View.VISIBLE);
            attitudeIcon.setImageResource(imageRes);
        } else {
            attitudeIcon.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 根据 ptype 更新参与按钮的显示
     */
    protected void updateJoinState(int ptype, PartyViewHolder viewHolder) {
        // ptype 0 shows the party1 image, 1 hides the button, and 2 shows the joined image. Other
        // values change nothing, so a reused holder keeps the join state from its previous bind.
        switch (ptype) {
            case 0:
                viewHolder.ivJoin.setVisibility(View.VISIBLE);
                viewHolder.ivJoin.setImageResource(R.drawable.party1);
                break;

            case 1:
                viewHolder.ivJoin.setVisibility(View.GONE);
                break;

            case 2:
                viewHolder.ivJoin.setVisibility(View.VISIBLE);
                viewHolder.ivJoin.setImageResource(R.drawable.ic_party_joined);
                break;
        }
    }
}
