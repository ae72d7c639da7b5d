/*
 * Shows a list of user comments and reuses row views through a ViewHolder that ButterKnife fills
 * from the comment item layout. Each row shows the commenter's nickname, the formatted creation
 * date, the comment text, and an avatar with rounded corners loaded by ImageLoader. Entries whose
 * type is not 1 or 6 show the nickname joined to the shop-side nickname instead. A placeholder
 * image covers loading, empty and failed avatars.
 */
package com.shop.adapter.detalis;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.bean.comment.UserComments;
import com.shop.utils.StreamToString;

import java.util.List;

public class CommentListAdapter extends BaseAdapter {

    private List<UserComments> comments;
    private Activity activity;

    public CommentListAdapter(Activity activity, List<UserComments> comments) {
        this.activity = activity;
        this.comments = comments;
    }

    /**
     * Appends to the list given at construction, so that list must be non-null and mutable. No
     * notify call is made here, so new rows appear only after the list is refreshed elsewhere.
     */
    public void addComments(List<UserComments> comments) {
        this.comments.addAll(comments);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index the list directly.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        UserComments userComment = comments.get(position);

        // Inflates only when no recycled row is offered. The holder is kept in the tag so later
        // calls skip the view lookups.
        if (view == null) {
            view = View.inflate(activity, R.layout.comment_item_view, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (userComment.getType() == 1 || userComment.getType() == 6) {
            // 评论商品
            viewHolder.tvCommentName.setText(userComment.getNick());
        } else {
            //回复
            viewHolder.tvCommentName.setText(userComment.getNick() + " 回复 " + userComment.getShopernick());
        }

        // Concatenating with an empty string turns the formatDate result into a String for
        // setText.
        viewHolder.tvCommentDate.setText("" + StreamToString.formatDate(userComment.getCreatedate()));
        viewHolder.tvCommentContent.setText(userComment.getComment());
        ImageLoader.getInstance().displayImage(userComment.getCommentImg(), viewHolder.ivCommentPic, createDisplayOptions());

        return view;
    }

    /**
     * A new options object is built for every row. The avatar is drawn with rounded corners of
     * radius 100 and cached both in memory and on disk.
     */
    private DisplayImageOptions createDisplayOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.pic)
                .showImageForEmptyUri(R.drawable.pic)
                .showImageOnFail(R.drawable.pic)
                .displayer(new RoundedBitmapDisplayer(100))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Filled by the generated CommentListAdapter$ViewHolder$$ViewInjector when ButterKnife.inject
     * runs.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_comment_pic)
        ImageView ivCommentPic;
        @InjectView(R.id.tv_comment_name)
        TextView tvCommentName;
        @InjectView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @InjectView(R.id.tv_comment_date)
        TextView tvCommentDate;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
