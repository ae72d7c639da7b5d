/*
 * Supplies comment rows to a RecyclerView through IRecyclerViewIntermediary, with a single view
 * type bound from the shared comments list. A click on a row is reported with its adapter position
 * to the optional listener set through setListener.
 */
package com.shop.ui.party.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.adapter.IRecyclerViewIntermediary;
import com.shop.app.Constans;
import com.shop.bean.party.PartyComment;
import com.shop.utils.StatusTimeUtils;

import java.util.List;

/**
 * 派对的评论；点一条评论回复它
 */
public class PartyCommentIntermediary implements IRecyclerViewIntermediary {

	/**
	 * Held by reference; whoever owns the list changes it and notifies the wrapping adapter.
	 */
	List<PartyComment> comments;
	Context context;
	onItemClickListener listener;

	public PartyCommentIntermediary(List<PartyComment> comments, Context context) {
		this.comments = comments;
		this.context = context;
	}

	public void setListener(onItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(context, R.layout.item_show_comment, null);
		final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
		};
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional here, so clicks before setListener is called are
				// ignored.
				if (listener != null) {
					// The position is read at click time, so it stays correct after rows move; it
					// is RecyclerView.NO_POSITION (-1) while the row is being removed.
					listener.onItemClick(v, holder.getAdapterPosition());
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PartyComment comment = comments.get(position);
		View view = holder.itemView;
		((TextView) view.findViewById(R.id.tv_username)).setText(comment.nick);
		// A reply gets the reply string, the replied-to nick and a colon before its text; with an
		// empty replyid only the comment text is shown.
		String reply = TextUtils.isEmpty(comment.replyid) ? "" : context.getString(R.string.reply) + comment.replynick + ":";
		((TextView) view.findViewById(R.id.tv_content)).setText(reply + comment.comment);
		((TextView) view.findViewById(R.id.tv_time)).setText(StatusTimeUtils.getInstance(context).formatTime(comment.createdate));
		ImageLoader.getInstance().displayImage(comment.img, (ImageView) view.findViewById(R.id.iv_avatar),
				Constans.roundedProfileOptions);
		// This row layout also holds an ll_items block, and comments always hide it.
		view.findViewById(R.id.ll_items).setVisibility(View.GONE);
	}

	public interface onItemClickListener {
		void onItemClick(View v, int pos);
	}
}
