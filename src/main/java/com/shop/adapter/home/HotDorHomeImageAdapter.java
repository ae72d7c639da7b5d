/*
 * Binds HotDor items to home-page cells whose layout depends on the item's type string. Type "2"
 * fills a presale row with title, size, like count, price, heart icon and a quoted description,
 * while "1" hides those areas. The new-or-old badge switch runs afterwards, so its result decides
 * the badge. Likes go through BaseFeedAdapter's likeClickListener to toggleLike. toggleLike
 * changes the item when a user is logged in and otherwise opens LoginActivity. Images load at one
 * fixed cell shape with placeholder and fade-in options.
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
import com.shop.bean.home.HotDorHomePageImage.HotDor;
import com.shop.manager.LoginManager;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

import java.util.List;

public class HotDorHomeImageAdapter extends BaseFeedAdapter {

    private List<HotDor> hotADTickets;
    private DisplayImageOptions displayOptions;

    /**
     * No separate context field is kept; setBaseContext stores the context that getView and
     * toggleLike read through getBaseContext.
     */
    public HotDorHomeImageAdapter(List<HotDor> hotADTickets, Context context) {
        this.hotADTickets = hotADTickets;
        setBaseContext(context);
        initDisplayOptions();
    }

    public List<HotDor> getHotADTickets() {
        return hotADTickets;
    }

    public void setHotADTickets(List<HotDor> hotADTickets) {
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
    public void appendHotADTickets(List<HotDor> s){
        // Adds to the shared list in place; the caller must notify the view afterwards.
        hotADTickets.addAll(s);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final HotDor ah = hotADTickets.get(position);

        if (convertView == null) {
            convertView = View.inflate(getBaseContext(), R.layout.list_item_homepage, null);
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
            holder.llLike = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holder.tvPrereleaseIde = (DynamicHeightTextView)convertView.findViewById(R.id.tv_prerelease_ide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Type "2" builds a presale row and "1" a normal one; any other type changes none of these
        // visibilities, so the row keeps what its recycled view last showed.
        switch (ah.type){
            case "2"://预售
                holder.llUp.setVisibility(View.VISIBLE);
                holder.llDown.setVisibility(View.VISIBLE);
                holder.ivNewOld.setVisibility(View.VISIBLE);
                holder.tvPrereleaseIde.setVisibility(View.VISIBLE);

                // Titles longer than 15 characters lose their last five and gain "...", so a
                // 20-character brand shows 15 characters plus the dots.
                if(ah.brand.length()>15){
                    int s = ah.brand.length();
                    String ss = ah.brand.substring(0, s-5);
                    holder.txtLine1.setText(ss + "...");
                }else{
                    holder.txtLine1.setText("" + ah.brand);
                }

                // Size, like count, price and the like tags are written only while login info
                // exists.
                if( LoginManager.getInstance(getBaseContext()).getLoginInfo() != null){
                    holder.txtSize.setText("" + ah.size);
                    holder.txtLike.setText("" + ah.like);
                    holder.txtPrice.setText("￥ " + ah.price);
                    // getLoginInfo().getUser().getId() is reached only after the null check above
                    // has passed.
                    holder.txtLike.setTag(R.id.adp_uid,LoginManager.getInstance(getBaseContext()).getLoginInfo().getUser().getId());
                    holder.txtLike.setTag(R.id.adp_tid,ah.id);
                    holder.txtLike.setTag(R.id.adp_like_count, ah.like);
                    holder.txtLike.setTag(R.id.adp_isCollection, ah.isCollection);
                    holder.txtLike.setTag(R.id.adp_position, position);

                    // llLike carries the same five tags as txtLike, because llLike is the view
                    // that gets the click listener.
                    holder.llLike.setTag(R.id.adp_uid,LoginManager.getInstance(getBaseContext()).getLoginInfo().getUser().getId());
                    holder.llLike.setTag(R.id.adp_tid,ah.id);
                    holder.llLike.setTag(R.id.adp_like_count, ah.like);
                    holder.llLike.setTag(R.id.adp_isCollection, ah.isCollection);
                    holder.llLike.setTag(R.id.adp_position, position);
                }
                // The listener is attached even when logged out, and toggleLike then sends the
                // user to LoginActivity.
                holder.llLike.setOnClickListener(likeClickListener);

                // isCollection 0 selects heartred and any other value heart_red; toggleLike sets
                // it to 1 or 0.
                if(ah.isCollection==0){
                    holder.ivSendLike.setBackgroundResource(R.drawable.heartred);
                }else{
                    holder.ivSendLike.setBackgroundResource(R.drawable.heart_red);
                }

                // A null or empty ide hides the line; otherwise it is wrapped in curly quotes, so
                // ide "soft" shows as “ soft ”.
                if(StreamToString.isNullOrEmpty(ah.ide)){
                    holder.tvPrereleaseIde.setVisibility(View.GONE);
                }else{
                    holder.tvPrereleaseIde.setVisibility(View.VISIBLE);
                    holder.tvPrereleaseIde.setText(new StringBuffer().append("“ ")
                            .append(ah.ide).append(" ”"));
                }
                break;
            case "1"://正常
                // Normal rows hide the description, both info rows and the badge, so none of the
                // presale details show.
                holder.tvPrereleaseIde.setVisibility(View.GONE);
                holder.llUp.setVisibility(View.GONE);
                holder.llDown.setVisibility(View.GONE);
                holder.ivNewOld.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        // Because this runs after the type switch, it overrides the badge: a type "2" row with
        // newOld 0 or 1 ends with the badge hidden, and a type "1" row with newOld 2 or 3 ends
        // with it shown. Case 0 falls through into case 1.
        switch (ah.newOld){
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
        holder.ivLoad.setHeightRatio(0.00d);
        String img = ah.img;
        // The ratio is cleared and then fixed at 1.3, the height-over-width measure that
        // BannerListItemAdapter derives from bitmaps, so every cell here has one shape whatever
        // the image.
        holder.ivLoad.setHeightRatio(1.3f);
        String ss = StreamToString.getImageUrl(img, 1);

        // The tag holds the URL last requested for this image view; only a different URL starts a
        // load, so a recycled view with the same URL is left alone.
        String tempUrl = (String)holder.ivLoad.getTag();
        if (!ss.equals(tempUrl)) {
            ImageLoader.getInstance().displayImage(ss, holder.ivLoad, displayOptions);
            holder.ivLoad.setTag(ss);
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
        LinearLayout llUp ;
        LinearLayout llDown ;
        LinearLayout llLike ;
        DynamicHeightTextView tvPrereleaseIde ;
    }

    /**
     * Loading, an empty URI and a failure all show defult_img, and a loaded bitmap fades in over
     * 600 milliseconds.
     */
    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defult_img)
                .showImageForEmptyUri(R.drawable.defult_img)
                .showImageOnFail(R.drawable.defult_img)
                .displayer(new FadeInBitmapDisplayer(600))//这里来个渐显的动画
                .build();
    }

    private static final SparseArray<Double> priceMap = new SparseArray<Double>();



    @Override
    public void toggleLike(int type, int like, int position) {
        // Only a logged-in user changes the item: type 0 adds one to the passed like count and
        // sets isCollection to 1, so 3 becomes 4; any other type subtracts one and sets it to 0.
        // notifyDataSetChanged then redraws the row with the new count and heart.
        if( LoginManager.getInstance(getBaseContext()).getLoginInfo()!=null){
            HotDor ah = hotADTickets.get(position);
            if(type==0){
                ah.like = like+1;
                ah.isCollection=1;
            }else{
                ah.like = like-1;
                ah.isCollection=0;
            }
            notifyDataSetChanged();
        }else{
            // Without login info the item stays unchanged and LoginActivity is started from the
            // adapter's base context.
            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
            getBaseContext().startActivity(intent);
        }
    }
}
