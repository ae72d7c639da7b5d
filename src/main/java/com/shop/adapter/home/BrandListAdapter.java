/*
 * Binds a list of Type items to the same home-page cell layout as BannerListItemAdapter. Each cell
 * shows a trimmed title, a like count, a yuan price from getSp, a heart icon chosen by the
 * collection flag and a square image loaded with placeholder and fade-in options. Both like
 * controls carry tags and share BaseFeedAdapter's likeClickListener. toggleLike updates the stored
 * item's count and collection flag and calls notifyDataSetChanged, so the next getView pass
 * redraws the row from the changed data.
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
import com.shop.bean.home.TypeShowItem.Type;
import com.shop.manager.LoginManager;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

import java.util.List;

public class BrandListAdapter extends BaseFeedAdapter {

    private List<Type> hotADTickets;
    private Context context;
    /**
     * Built once by initDisplayOptions in the constructor, before any image can be requested.
     */
    private DisplayImageOptions displayOptions;

    public BrandListAdapter(List<Type> hotADTickets, Context context) {
        this.hotADTickets = hotADTickets;
        this.context = context;
        // getView reads getBaseContext for the login lookup, so the base context must be set here.
        setBaseContext(context);
        initDisplayOptions();
    }

    public List<Type> getHotADTickets() {
        return hotADTickets;
    }

    public void setHotADTickets(List<Type> hotADTickets) {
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
    public void appendHotADTickets(List<Type> s){
        // Adds to the shared list in place; the caller must notify the view afterwards.
        hotADTickets.addAll(s);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final Type ah = hotADTickets.get(position);

        if (convertView == null) {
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
        // Same trimming rule as elsewhere: a 20-character title keeps its first 15 characters and
        // gains "...".
        if(ah.getIbt().length()>15){
            int s = ah.getIbt().length();
            String ss = ah.getIbt().substring(0, s-5);
            holder.txtLine1.setText(ss + "...");
        }else{
            holder.txtLine1.setText("" + ah.getIbt());
        }
        // The size line is hidden for every row of this adapter.
        holder.txtSize.setVisibility(View.GONE);
        holder.txtLike.setText("" + ah.getLike());
        holder.txtPrice.setText("￥ " + ah.getSp());

        // isCollection 0 selects heartred and any other value heart_red; since toggleLike sets the
        // flag to 1 or 0, the icon flips on the redraw it triggers.
        if(ah.isCollection==0){
            holder.ivSendLike.setBackgroundResource(R.drawable.heartred);
        }else{
            holder.ivSendLike.setBackgroundResource(R.drawable.heart_red);
        }
        // Case 0 falls through into case 1, so both hide the badge; values outside 0 to 3 leave it
        // as the recycled view had it.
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

        // The tags give likeClickListener the user id, item id, like count, collection state and
        // position. The user id is empty while no user is logged in.
        holder.txtLike.setTag(R.id.adp_uid,LoginManager.getInstance(getBaseContext()).getCurrentUid());
        holder.txtLike.setTag(R.id.adp_tid,ah.getItemId());
        holder.txtLike.setTag(R.id.adp_like_count, ah.getLike());
        holder.txtLike.setTag(R.id.adp_isCollection, ah.isCollection);
        // The position tag is what toggleLike later uses to find the item in hotADTickets.
        holder.txtLike.setTag(R.id.adp_position, position);

        // The heart icon gets the same five tags as the like text, so a tap on either hands the
        // listener the same data.
        holder.ivSendLike.setTag(R.id.adp_uid,LoginManager.getInstance(getBaseContext()).getCurrentUid());
        holder.ivSendLike.setTag(R.id.adp_tid,ah.getItemId());
        holder.ivSendLike.setTag(R.id.adp_like_count, ah.getLike());
        holder.ivSendLike.setTag(R.id.adp_isCollection, ah.isCollection);
        holder.ivSendLike.setTag(R.id.adp_position, position);

        holder.ivSendLike.setOnClickListener(likeClickListener);
        holder.txtLike.setOnClickListener(likeClickListener);

        // The ratio is cleared and then set to 1.0, so every image cell here is as tall as it is
        // wide, whatever the bitmap's shape.
        holder.ivLoad.setHeightRatio(0.00d);
        String ss = StreamToString.getImageUrl(ah.getImg(),1);

        String tempUrl = (String)holder.ivLoad.getTag();
        holder.ivLoad.setHeightRatio(1.0);
        // The image view's tag holds the URL last requested for it; only a different URL starts a
        // new load, so a recycled view with the same URL is left alone.
        if (!ss.equals(tempUrl)) {
            ImageLoader.getInstance().displayImage(ss, holder.ivLoad, displayOptions);
            holder.ivLoad.setTag(ss);
        }

        return convertView;
    }

    @Override
    public void toggleLike(int type, int like, int position) {
        Type ah = hotADTickets.get(position);
        if(type==0){
            ah.setLike(like+1);
            ah.isCollection=1;
        }else{
            ah.setLike(like-1);
            ah.isCollection=0;
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        DynamicHeightTextView txtLine1;
        DynamicHeightTextView txtLike;
        DynamicHeightTextView txtPrice;
        DynamicHeightTextView txtSize;
        DynamicHeightImageView ivLoad;
        DynamicHeightImageView ivSendLike;
        DynamicHeightImageView ivNewOld;
        LinearLayout llUp ;
        LinearLayout llDown ;
    }

    /**
     * Loading, an empty URI and a failure all show defult_img, and FadeInBitmapDisplayer(600)
     * fades a loaded bitmap in over 600 milliseconds.
     */
    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defult_img)
                .showImageForEmptyUri(R.drawable.defult_img)
                .showImageOnFail(R.drawable.defult_img)
                .displayer(new FadeInBitmapDisplayer(600))//这里来个渐显的动画
                .build();
    }
}
