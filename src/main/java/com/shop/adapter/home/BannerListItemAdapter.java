/*
 * Binds a list of BannerL items to home-page list cells, each with a shortened title, a like
 * count, a dollar price, a new-or-old badge and an image whose height follows the loaded bitmap's
 * shape. getView reuses inflated cells through a ViewHolder stored as the view's tag. It also
 * stores the last requested image URL as the image view's own tag, so a recycled cell asked for
 * the same URL skips another load. The list reference is shared with the caller, and
 * appendHotADTickets adds to it in place.
 */
package com.shop.adapter.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.shop.bean.home.BannerList.BannerL;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

import java.util.List;

public class BannerListItemAdapter extends BaseAdapter {

    private List<BannerL> hotADTickets;
    private Context context;

    /**
     * The list must not be null, because getCount calls size on it without a check; the adapter
     * keeps this reference, not a copy.
     */
    public BannerListItemAdapter(List<BannerL> hotADTickets, Context context) {
        super();
        this.hotADTickets = hotADTickets;
        this.context = context;
    }

    public List<BannerL> getHotADTickets() {
        return hotADTickets;
    }

    public void setHotADTickets(List<BannerL> hotADTickets) {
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

    /**
     * 增加一定元素
     * @param s
     */
    public void appendHotADTickets(List<BannerL> s){
        hotADTickets.addAll(s);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final BannerL ah = hotADTickets.get(position);

        if (convertView == null) {
            // The layout is inflated only when no view is offered, and the children found are
            // cached in the holder, so recycled rows skip findViewById.
            convertView = View.inflate(context, R.layout.list_item_homepage, null);
            holder = new ViewHolder();
            holder.txtLine1 = (DynamicHeightTextView) convertView.findViewById(R.id.txt_line1);
            holder.ivLoad = (DynamicHeightImageView) convertView.findViewById(R.id.iv_load);
            holder.ivNewOld =  (DynamicHeightImageView) convertView.findViewById(R.id.iv_newodl);
            holder.ivSendLike = (DynamicHeightImageView) convertView.findViewById(R.id.iv_sendlike);
            holder.txtLike = (DynamicHeightTextView) convertView.findViewById(R.id.txt_like);
            holder.txtPrice = (DynamicHeightTextView) convertView.findViewById(R.id.txt_price);
            holder.txtSize = (DynamicHeightTextView) convertView.findViewById(R.id.txt_size);
            holder.llUp = (LinearLayout) convertView.findViewById(R.id.ll_up);
            holder.llDown = (LinearLayout) convertView.findViewById(R.id.ll_down);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.llUp.setVisibility(View.VISIBLE);
        holder.llDown.setVisibility(View.VISIBLE);
        // Titles longer than 15 characters drop their last five characters and gain "...": a
        // 20-character title shows 15 characters plus the dots, and one of exactly 15 shows whole.
        if(ah.getIbt().length()>15){
            int s = ah.getIbt().length();
            String ss = ah.getIbt().substring(0, s-5);
            holder.txtLine1.setText(ss + "...");
        }else{
            holder.txtLine1.setText("" + ah.getIbt());
        }
        holder.txtLike.setText("" + ah.getLike());
        holder.txtPrice.setText("$" + ah.getFp());

        // Case 0 has no break and falls into case 1, so both hide the badge; 2 and 3 show it, and
        // any other value keeps the recycled view's visibility.
        switch (ah.getXinjiu()){
            case 0:
                holder.ivNewOld.setVisibility(View.GONE);
            case 1:
                holder.ivNewOld.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivNewOld.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.ivNewOld.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Clearing the ratio first drops the height left from the row this view showed before.
        holder.ivLoad.setHeightRatio(0.00d);
        String ss = StreamToString.getImageUrl(ah.getImg(),1);

        // On a URL match no load starts and refreshHeight re-applies the stored ratio; otherwise
        // the ratio is set when the bitmap arrives.
        if (!ss.equals((String) holder.ivLoad.getTag())) {
            ImageLoader.getInstance().displayImage(ss, holder.ivLoad, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            // The division is done in floating point, so a 300×200 bitmap gives
                            // 1.5 and a 200×300 bitmap gives about 0.67.
                            float aspectRatio = (float) loadedImage.getHeight()/loadedImage.getWidth();
                            holder.ivLoad.setHeightRatio(aspectRatio);
                        }
                    }
            );
            holder.ivLoad.setTag(ss);
        } else {
            holder.ivLoad.refreshHeight();
        }
        return convertView;
    }

    static class ViewHolder {
        DynamicHeightTextView txtLine1;
        DynamicHeightTextView txtLike;
        DynamicHeightTextView txtPrice;
        DynamicHeightTextView txtSize;
        DynamicHeightImageView ivLoad;
        DynamicHeightImageView ivSendLike;
        DynamicHeightImageView ivNewOld;
        LinearLayout llUp;
        LinearLayout llDown;
    }
}
