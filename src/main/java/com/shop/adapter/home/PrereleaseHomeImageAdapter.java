/*
 * Binds PrereleaseHomePageImage.Data items into list_item_homepage cards with a size line, a
 * quoted ide caption and the whole like area as a click target. Like state depends on login.
 * getView writes the user, item, count, state and position tags onto the like views only when
 * LoginManager has login info. toggleLike and resetLike update the item and redraw only in that
 * case, and otherwise open LoginActivity. Images load through ImageLoader with a placeholder and
 * fade-in built once in the constructor.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.shop.ui.login.LoginActivity;
import com.shop.adapter.BaseFeedAdapter;
import com.shop.bean.home.PrereleaseHomePageImage;
import com.shop.manager.LoginManager;
import com.shop.utils.ShopPreference;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

import java.util.List;

/**普通ADAPTER
 * @Type PrereleaseHomeImageAdapter.java
 */

public class PrereleaseHomeImageAdapter extends BaseFeedAdapter {

    /**
     * May be null; getCount and getItem treat null the same as an empty list.
     */
    private List<PrereleaseHomePageImage.Data> hotADTickets;
    private DisplayImageOptions displayOptions;
    private static final SparseArray<Double> doubleCache = new SparseArray<Double>();
    /**
     * Holder of the row most recently bound; getView reassigns it on every call, so it only has
     * meaning within a single getView.
     */
    private ViewHolder holder;
    private ShopPreference preference;

    public PrereleaseHomeImageAdapter(List<PrereleaseHomePageImage.Data> hotAds, Context context) {
        this.hotADTickets = hotAds;
        preference = new ShopPreference(context);
        setBaseContext(context);
        initDisplayOptions();
    }

    public List<PrereleaseHomePageImage.Data> getHotADTickets() {
        return hotADTickets;
    }

    public void setHotADTickets(List<PrereleaseHomePageImage.Data> hotADTickets) {
        this.hotADTickets = hotADTickets;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, so no rows are requested from getView.
        return hotADTickets != null && hotADTickets.size() != 0 ? hotADTickets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or empty; otherwise the position must be in range.
        return hotADTickets != null && hotADTickets.size() != 0 ? hotADTickets.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addItems(List<PrereleaseHomePageImage.Data> hoItems) {
        // A null batch is ignored. Otherwise the items go onto the end of the existing list, which
        // must be non-null, and the caller must call notifyDataSetChanged.
        if (hoItems != null) hotADTickets.addAll(hoItems);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every field below is rewritten on each bind because recycled rows keep the previous
        // item's values.
        PrereleaseHomePageImage.Data data = hotADTickets.get(position);
        if (convertView == null) {
            convertView = View.inflate(getBaseContext(), R.layout.list_item_homepage, null);
            holder = new ViewHolder();
            holder.title = (DynamicHeightTextView) convertView.findViewById(R.id.txt_line1);
            holder.image = (DynamicHeightImageView) convertView.findViewById(R.id.iv_load);
            holder.newBadge = (DynamicHeightImageView) convertView.findViewById(R.id.iv_newodl);
            holder.like = (DynamicHeightTextView) convertView.findViewById(R.id.txt_like);
            holder.price = (DynamicHeightTextView) convertView.findViewById(R.id.txt_price);
            holder.size = (DynamicHeightTextView) convertView.findViewById(R.id.txt_size);
            holder.sendLike = (DynamicHeightImageView) convertView.findViewById(R.id.iv_sendlike);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holder.ideText = (DynamicHeightTextView) convertView.findViewById(R.id.tv_prerelease_ide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A brand over 15 characters drops its last 5 and gets "...", so 18 characters become 13
        // plus the ellipsis.
        if (data.brand.length() > 15) {
            int len = data.brand.length();
            String title = data.brand.substring(0, len - 5);
            holder.title.setText(title + "...");
        } else {
            holder.title.setText(data.brand + "");
        }

        if (data.isCollection == 0) { // 需要点赞
            holder.sendLike.setBackgroundResource(R.drawable.heartred);
        } else { // 取消赞
            holder.sendLike.setBackgroundResource(R.drawable.heart_red);
        }

        holder.size.setText(data.size + "");
        holder.like.setText(data.like + "");
        holder.price.setText("￥ " + data.price);

        /**
         * 设置秀出来的标识
         */
        if (StreamToString.isNullOrEmpty(data.ide)) {
            holder.ideText.setVisibility(View.GONE);
        } else {
            // The caption is wrapped in curly quotes, so an ide of abc shows as “ abc ”.
            holder.ideText.setVisibility(View.VISIBLE);
            holder.ideText.setText(new StringBuffer().append("“ ").append(data.ide).append(" ”"));
        }

        // The tags are written only for a logged-in user, but the listener on likeLayout below is
        // attached in both cases.
        if (LoginManager.getInstance(getBaseContext()).getLoginInfo() != null) {
            holder.like.setTag(R.id.adp_uid, LoginManager.getInstance(getBaseContext()).getLoginInfo().getUser().getId());
            holder.like.setTag(R.id.adp_tid, data.id);
            holder.like.setTag(R.id.adp_like_count, data.like);
            holder.like.setTag(R.id.adp_isCollection, data.isCollection);
            holder.like.setTag(R.id.adp_position, position);


            holder.likeLayout.setTag(R.id.adp_uid, LoginManager.getInstance(getBaseContext()).getLoginInfo().getUser().getId());
            holder.likeLayout.setTag(R.id.adp_tid, data.id);
            holder.likeLayout.setTag(R.id.adp_like_count, data.like);
            holder.likeLayout.setTag(R.id.adp_isCollection, data.isCollection);
            holder.likeLayout.setTag(R.id.adp_position, position);
        }
        holder.likeLayout.setOnClickListener(likeClickListener);

        // Case 0 falls through into case 1, so unknown and new both hide the badge, while 2 and 3
        // show it.
        switch (data.newOld) {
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

        // getImageUrl derives the request URL from data.img. The tag comparison skips the load
        // when this row already asked for the same URL, and the ratio stays at 1.3 in both cases.
        String url = StreamToString.getImageUrl(data.img, 1);
        holder.image.setHeightRatio(0);
        String tag = (String) holder.image.getTag();
        holder.image.setHeightRatio(1.3f);
        if (!url.equals(tag)) {
            // Passing displayOptions shows defult_img while loading, for an empty URI and on
            // failure, and fades the loaded image in over 600 ms.
            ImageLoader.getInstance().displayImage(url, holder.image, displayOptions);
            holder.image.setTag(url);
        }
        return convertView;
    }

    @Override
    public void toggleLike(int isCollection, int like_count, int position) {
        if (LoginManager.getInstance(getBaseContext()).getLoginInfo() != null) {
            PrereleaseHomePageImage.Data item = hotADTickets.get(position);
            if (isCollection == 0) {
                item.like = like_count + 1;
                item.isCollection = 1;
            } else {
                item.like = like_count - 1;
                item.isCollection = 0;
            }
            notifyDataSetChanged();
        } else {
            Intent in = new Intent(getBaseContext(), LoginActivity.class);
            getBaseContext().startActivity(in);
        }
    }

    @Override
    public void resetLike(int position, int likeCount) {

        if (LoginManager.getInstance(getBaseContext()).getLoginInfo() != null) {
            PrereleaseHomePageImage.Data data = hotADTickets.get(position);
            data.isCollection = 0;
            data.like = likeCount;
            notifyDataSetChanged();
        } else {
            Intent in = new Intent(getBaseContext(), LoginActivity.class);
            getBaseContext().startActivity(in);
        }
        super.resetLike(position, likeCount);
    }

    /**
     * Built once per adapter and reused for every image request in getView.
     */
    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defult_img)
                .showImageForEmptyUri(R.drawable.defult_img)
                .showImageOnFail(R.drawable.defult_img)
                .displayer(new FadeInBitmapDisplayer(600)).build();
    }

    /**
     * Child views cached in the row tag; likeLayout is the click target for likes, and ideText
     * shows the quoted caption.
     */
    static class ViewHolder {
        LinearLayout likeLayout;
        DynamicHeightTextView title;
        DynamicHeightTextView price;
        DynamicHeightTextView like;
        DynamicHeightTextView size;
        DynamicHeightTextView ideText;// 秀出来的标识
        DynamicHeightImageView image;
        DynamicHeightImageView sendLike;
        DynamicHeightImageView newBadge;
    }

}
