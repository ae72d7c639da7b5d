/*
 * Feeds rows of product cards from a list of TypeShowItem.Type and reuses row views through a
 * ViewHolder. Each card shows a shortened title, like count, price with a yen sign, an optional
 * quoted pre-release label, a heart icon chosen by isCollection, and a product image that fades
 * in. When a user is logged in, the like views carry tags with user id, item id, like count,
 * collection flag and position for the inherited likeClickListener. toggleLike and resetLike then
 * change the item at that position and refresh every row.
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
import com.shop.bean.home.TypeShowItem;
import com.shop.manager.LoginManager;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;
import com.shop.widget.staggred.DynamicHeightTextView;

import java.util.List;

public class TypeShowItemAdapter extends BaseFeedAdapter {


    private List<TypeShowItem.Type> items;
    private Context context;
    private DisplayImageOptions displayOptions;

    /**
     * Passes the context up to BaseFeedAdapter. The image options are built once here and shared
     * by every row.
     */
    public TypeShowItemAdapter(List<TypeShowItem.Type> items, Context context) {
        this.items = items;
        this.context = context;
        this.setBaseContext(context);
        initDisplayOptions();
    }

    /**
     * Both methods work on the same list that getView reads. The setter does not refresh the view.
     */
    public List<TypeShowItem.Type> getHotADTickets() {
        return items;
    }

    public void setHotADTickets(List<TypeShowItem.Type> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends to the current list, which must be mutable, and does not notify.
     */
    public void addItems(List<TypeShowItem.Type> items) {
        this.items.addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        TypeShowItem.Type item = items.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_brandlist, null);
            holder = new ViewHolder();
            holder.titleView = (DynamicHeightTextView) convertView.findViewById(R.id.txt_line1);
            holder.imageView = (DynamicHeightImageView) convertView.findViewById(R.id.iv_load);
            holder.newIconView = (DynamicHeightImageView) convertView.findViewById(R.id.iv_newodl);
            holder.likeIconView = (DynamicHeightImageView) convertView.findViewById(R.id.iv_sendlike);
            holder.likeView = (DynamicHeightTextView) convertView.findViewById(R.id.txt_like);
            holder.priceView = (DynamicHeightTextView) convertView.findViewById(R.id.txt_price);
            holder.sizeView = (DynamicHeightTextView) convertView.findViewById(R.id.txt_size);
            holder.upLayout = (LinearLayout) convertView.findViewById(R.id.ll_up);
            holder.downLayout = (LinearLayout) convertView.findViewById(R.id.ll_down);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holder.preReleaseView = (DynamicHeightTextView) convertView.findViewById(R.id.tv_prerelease_ide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.upLayout.setVisibility(View.VISIBLE);
        holder.downLayout.setVisibility(View.VISIBLE);

        // Titles longer than 15 characters lose their last five characters and gain an ellipsis. A
        // 20-character title shows its first 15, and a 16-character title shows its first 11, each
        // followed by "...".
        if (item.getIbt().length() > 15) {
            int len = item.getIbt().length();
            String str = item.getIbt().substring(0, len - 5);
            holder.titleView.setText(str + "...");
        } else {
            holder.titleView.setText(item.getIbt() + "");
        }

        holder.sizeView.setVisibility(View.GONE);
        holder.likeView.setText(item.getLike() + "");
        holder.priceView.setText("￥ " + item.getSp());

        // The label is hidden when ide is null or empty; otherwise it is shown between quote
        // marks.
        if (StreamToString.isNullOrEmpty(item.getIde())) {
            holder.preReleaseView.setVisibility(View.GONE);
        } else {
            holder.preReleaseView.setVisibility(View.VISIBLE);
            holder.preReleaseView.setText("\u201c " + item.getIde() + " \u201d");
        }

        // Only 0 selects heartred; any other value selects heart_red.
        if (item.isCollection == 0) holder.likeIconView.setBackgroundResource(R.drawable.heartred);     //未关注
        else holder.likeIconView.setBackgroundResource(R.drawable.heart_red);

        //点赞按钮
        if (LoginManager.getInstance().getLoginInfo() != null) {
            // The like count text and its layout carry the same five tags under the same ids, so a
            // handler can read the user, item, count, flag and position from either view.
            holder.likeView.setTag(R.id.adp_uid, LoginManager.getInstance().getLoginInfo().getUser().getId());
            holder.likeView.setTag(R.id.adp_tid, item.getItemId());
            holder.likeView.setTag(R.id.adp_like_count, item.getLike());
            holder.likeView.setTag(R.id.adp_isCollection, item.isCollection);
            holder.likeView.setTag(R.id.adp_position, position);

            holder.likeLayout.setTag(R.id.adp_uid, LoginManager.getInstance().getLoginInfo().getUser().getId());
            holder.likeLayout.setTag(R.id.adp_tid, item.getItemId());
            holder.likeLayout.setTag(R.id.adp_like_count, item.getLike());
            holder.likeLayout.setTag(R.id.adp_isCollection, item.isCollection);
            holder.likeLayout.setTag(R.id.adp_position, position);
        }
        holder.likeLayout.setOnClickListener(likeClickListener);

        // The image view's tag holds the last path loaded into it. A recycled row that already
        // shows this path skips the reload, and a different path replaces the image.
        String imgPath = StreamToString.getImageUrl(item.getImg(), 1);
        String currentPath = (String) holder.imageView.getTag();
        holder.imageView.setHeightRatio(1.3f);

        if (!imgPath.equals(currentPath)) {
            ImageLoader.getInstance().displayImage(imgPath, holder.imageView, displayOptions);
            holder.imageView.setTag(imgPath);
        }
        return convertView;
    }


    @Override
    public void toggleLike(int like_action, int like_count, int position) {
        TypeShowItem.Type item = items.get(position);
        if (like_action == 0) {
            item.setLike(like_count + 1);
            item.isCollection = 1;
        } else {
            item.setLike(like_count - 1);
            item.isCollection = 0;
        }
        notifyDataSetChanged();

    }


    @Override
    public void resetLike(int position, int collectionSize) {
        TypeShowItem.Type item = items.get(position);
        item.isCollection = 0;
        item.setLike(collectionSize);
        notifyDataSetChanged();
    }


    /**
     * defult_img stands in while loading, for an empty URI and on failure. Loaded images fade in
     * over 600 ms.
     */
    private void initDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defult_img)
                .showImageForEmptyUri(R.drawable.defult_img)
                .showImageOnFail(R.drawable.defult_img)
                .displayer(new FadeInBitmapDisplayer(600))
                .build();
    }

    /**
     * Holds the views found once per inflated row, so later binds of a recycled row skip
     * findViewById.
     */
    static class ViewHolder {
        DynamicHeightTextView titleView;
        DynamicHeightImageView imageView;
        DynamicHeightImageView newIconView;
        DynamicHeightImageView likeIconView;
        DynamicHeightTextView likeView;
        DynamicHeightTextView priceView;
        DynamicHeightTextView sizeView;
        LinearLayout upLayout;
        LinearLayout downLayout;
        LinearLayout likeLayout;
        DynamicHeightTextView preReleaseView;
    }
}
