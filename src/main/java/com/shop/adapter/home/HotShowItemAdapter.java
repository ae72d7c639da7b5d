/*
 * Binds a list of HotBrandItem entries into product cards of the list_item_homepage layout and
 * reuses rows through a ViewHolder kept in each row's tag. getView fills the title, like count,
 * price, new/used badge and heart. It writes the like state onto the heart and the count as view
 * tags and hooks both views to the inherited likeClickListener. toggleLike then flips one item's
 * stored like state and count and redraws. The adapter keeps the caller's list by reference, so
 * appending items changes that list too.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.shop.adapter.BaseFeedAdapter;
import com.shop.bean.home.HotBrandItemInfo;
import com.shop.manager.LoginManager;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

import java.util.List;

/**
 * @Type HotShowItemAdapter
 * @Desc 秀片的ADAPTER
 */

public class HotShowItemAdapter extends BaseFeedAdapter {

    /**
     * Backing list shared with the caller; it must be non-null, and addHotADTickets needs it to be
     * modifiable.
     */
    private List<HotBrandItemInfo.HotBrandItem> hotADTickets;
    private DisplayImageOptions displayOptions;
    private Context context;

    /**
     * The context is handed to BaseFeedAdapter through setBaseContext, and getView reads it back
     * with getBaseContext to reach LoginManager.
     */
    public HotShowItemAdapter(List<HotBrandItemInfo.HotBrandItem> hotAds, Context context) {
        this.hotADTickets = hotAds;
        this.context = context;
        setBaseContext(this.context);
        initDisplayOptions();
    }

    public List<HotBrandItemInfo.HotBrandItem> getHotADTickets() {
        return hotADTickets;
    }

    public void setHotADTickets(List<HotBrandItemInfo.HotBrandItem> hotADTickets) {
        this.hotADTickets = hotADTickets;
    }

    @Override
    public int getCount() {
        return hotADTickets.size();
    }

    @Override
    public Object getItem(int position) {
        return hotADTickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addHotADTickets(List<HotBrandItemInfo.HotBrandItem> hotADTickets) {
        // Appends in place without calling notifyDataSetChanged, so the caller must notify before
        // the new rows appear.
        this.hotADTickets.addAll(hotADTickets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, so every view state below is set again on each bind; a reused row
        // otherwise still shows the previous item's values.
        HotBrandItemInfo.HotBrandItem item = hotADTickets.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_homepage, null);
            holder = new ViewHolder();
            holder.title = (DynamicHeightTextView) convertView.findViewById(R.id.txt_line1);
            holder.image = (DynamicHeightImageView) convertView.findViewById(R.id.iv_load);
            holder.newBadge = (DynamicHeightImageView) convertView.findViewById(R.id.iv_newodl);
            holder.sendLike = (DynamicHeightImageView) convertView.findViewById(R.id.iv_sendlike);
            holder.like = (DynamicHeightTextView) convertView.findViewById(R.id.txt_like);
            holder.price = (DynamicHeightTextView) convertView.findViewById(R.id.txt_price);
            holder.size = (DynamicHeightTextView) convertView.findViewById(R.id.txt_size);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Titles over 15 characters lose their last 5 and get "..." added: a 20-character title
        // shows its first 15 characters, and a 16-character one shows its first 11.
        if (item.getIbt().length() > 15) {
            int len = item.getIbt().length();
            String title = item.getIbt().substring(0, len - 5);
            holder.title.setText(title + "...");
        } else {
            holder.title.setText(item.getIbt() + "");
        }

        // The size line is hidden on every bind in this feed.
        holder.size.setVisibility(View.GONE);
        holder.like.setText(item.getLike() + "");
        holder.price.setText("￥ " + item.getSp());

        // Case 0 falls through into case 1, so unknown and new both hide the badge, while 2 and 3
        // show it. Any other value leaves the badge as the recycled row had it.
        switch (item.getXinjiu()) {
            case 0: //未知
                holder.newBadge.setVisibility(View.GONE);
            case 1: //全新
                holder.newBadge.setVisibility(View.GONE);
                break;
            case 2: //二手
                holder.newBadge.setVisibility(View.VISIBLE);
                break;
            case 3: //外置
                holder.newBadge.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Only an isCollection of exactly 0 selects heartred; every other value selects heart_red.
        if (item.isCollection == 0) { // 需要点赞
            holder.sendLike.setBackgroundResource(R.drawable.heartred);
        } else { // 取消赞
            holder.sendLike.setBackgroundResource(R.drawable.heart_red);
        }
        // The heart and the count carry the same tags, so either click gives likeClickListener the
        // user, the item, the count, the like state and the row position. The user id is empty
        // while no user is logged in.
        holder.like.setTag(R.id.adp_uid, LoginManager.getInstance(getBaseContext()).getCurrentUid());
        holder.like.setTag(R.id.adp_tid, item.getItemId());
        holder.like.setTag(R.id.adp_like_count, item.getLike());
        holder.like.setTag(R.id.adp_isCollection, item.isCollection);
        holder.like.setTag(R.id.adp_position, position);

        holder.sendLike.setTag(R.id.adp_uid, LoginManager.getInstance(getBaseContext()).getCurrentUid());
        holder.sendLike.setTag(R.id.adp_tid, item.getItemId());
        holder.sendLike.setTag(R.id.adp_like_count, item.getLike());
        holder.sendLike.setTag(R.id.adp_isCollection, item.isCollection);
        holder.sendLike.setTag(R.id.adp_position, position);
        holder.sendLike.setOnClickListener(likeClickListener);
        holder.like.setOnClickListener(likeClickListener);

        // The image tag holds the URL last requested for this row, and the load is skipped when
        // the item has the same URL. A fresh row's tag is null, which equals no URL, so that row
        // always loads. The ratio ends at 1.0 in both cases.
        holder.image.setHeightRatio(0);
        String tag = (String) holder.image.getTag();
        holder.image.setHeightRatio(Double.valueOf("1.0"));
        if (!item.getImg().equals(tag)) {
            ImageLoader.getInstance().displayImage(item.getImg(), holder.image);
            holder.image.setTag(item.getImg());
        }
        return convertView;
    }


    @Override
    public void toggleLike(int isCollection, int like_count, int position) {
        HotBrandItemInfo.HotBrandItem item = hotADTickets.get(position);
        if (isCollection == 0) {
            item.setLike(like_count + 1);
            item.isCollection = 1;
        } else {
            item.setLike(like_count - 1);
            item.isCollection = 0;
        }
        notifyDataSetChanged();
    }

    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defult_img)
                .showImageForEmptyUri(R.drawable.defult_img)
                .showImageOnFail(R.drawable.defult_img)
                .displayer(new FadeInBitmapDisplayer(600)).build();
    }

    /**
     * Child views cached in the row's tag, so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        LinearLayout likeLayout;
        DynamicHeightTextView title;
        DynamicHeightTextView price;
        DynamicHeightTextView like;
        DynamicHeightTextView size;
        DynamicHeightImageView image;
        DynamicHeightImageView sendLike;
        DynamicHeightImageView newBadge;
        LinearLayout extraLayout;
    }
}
