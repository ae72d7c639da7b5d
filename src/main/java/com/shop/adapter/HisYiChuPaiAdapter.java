/*
 * Shows a list of party records, each row with a title, a line of name, job and city, two counts,
 * either an avatar or an edit icon, and a pager of the party's items. Rows are recycled through a
 * ViewHodler kept in the row's tag. The avatar image and the pager contents are reloaded only when
 * their tags show a change. The adapter is handed to each pager as its like listener and updates
 * the matching Item in every party, so a rebound pager shows the current liked state.
 */
package com.shop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.shop.activitys.details.HisHomePageActivity;
import com.shop.bean.party.Item;
import com.shop.bean.party.QueenParty;
import com.shop.utils.CommonUtil;
import com.shop.widget.party.PartyInfoView;
import com.shop.widget.party.PartyViewPager;

import java.util.List;

public class HisYiChuPaiAdapter extends BaseAdapter  implements PartyInfoView.OnClickLikeChangeListener{
	
	List<QueenParty.queenPartyData> partyList;
	Activity activity;
	private DisplayImageOptions displayOptions;
	private String currentUserId;
	private static final int INVALID_POSITION = -1;
	
	public HisYiChuPaiAdapter(Activity activity,List<QueenParty.queenPartyData> partyList,String currentUserId){
		this.displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.profilepic)
		.showImageForEmptyUri(R.drawable.profilepic)
		.showImageOnFail(R.drawable.profilepic)
		.displayer(new RoundedBitmapDisplayer(100)).build();
		
		this.activity = activity;
		this.partyList = partyList;
		this.currentUserId = currentUserId;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty; getView reads the list without this check, so it only runs
		// when the count is above zero.
		return partyList == null ? 0 : partyList.size();
	}

	@Override
	public Object getItem(int position) {
		return partyList == null ? null : partyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHodler hodler;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_his_yichupai, null);
			hodler = new ViewHodler(convertView);
			convertView.setTag(hodler);
		}else {
			hodler = (ViewHodler) convertView.getTag();
		}
		
		hodler.party_item_titleName.setText(partyList.get(position).getTitle());
		hodler.party_item_name_job_city.setText(partyList.get(position).getUname()+" "+partyList.get(position).getJob()+" "+partyList.get(position).getCity());
		hodler.party_item_count.setText(partyList.get(position).getItemscou()+"件宝贝"+"|"+partyList.get(position).getPpscou()+"个卖家");
		
		// The avatar URL is stored as the view's tag. A recycled row showing the same URL skips
		// the reload; the listener is set on every bind, for this row's position.
		String tag = (String) hodler.img_avatar.getTag();
		if (!partyList.get(position).getUpic().equals(tag)) {
			ImageLoader.getInstance().displayImage(partyList.get(position).getUpic(), hodler.img_avatar,displayOptions);
			hodler.img_avatar.setTag(partyList.get(position).getUpic());
		}
		hodler.img_avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(activity,HisHomePageActivity.class);
				intent.putExtra("userId", partyList.get(position).getUid());
				activity.startActivity(intent);
			}
		});
		
		// The current user's own party shows the edit icon in place of the avatar; both
		// visibilities are set on every bind because a recycled row may come from the other case.
		if (partyList.get(position).getUid().equals(currentUserId)) {
			hodler.img_avatar.setVisibility(View.GONE);
			hodler.party_item_bianji.setVisibility(View.VISIBLE);
		}else {
			hodler.party_item_bianji.setVisibility(View.GONE);
			hodler.img_avatar.setVisibility(View.VISIBLE);
		}
		
		// The pager's parent must be a LinearLayout for this cast. Height is 1.31 times the screen
		// width: a 1080 px wide screen gives a 1080 by 1414 pager, since 1414.8 is truncated.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hodler.party_pager.getLayoutParams();
		layoutParams.height = (int) (CommonUtil.getScreenWidth(activity)*1.31);
		layoutParams.width = CommonUtil.getScreenWidth(activity);
		hodler.party_pager.setLayoutParams(layoutParams);
		
		// The tag is the position followed by "page", for example "3page". A recycled row at the
		// same position keeps its bound pager; any other position rebinds it with this party's
		// items and this adapter as the like listener.
		String pageTag = (String) hodler.party_pager.getTag();
		if (!(position+"page").equals(pageTag)) {
			hodler.party_pager.setTag(position+"page");
			hodler.party_pager.bindItems(activity, partyList.get(position).getItems(), this);
		}
		
		return convertView;
	}

	@Override
	public void onLikeAdded(String tid) {
		// Marks every item in every party whose tid matches, so the same item shown in several
		// parties stays consistent; the list is not refreshed here.
		for (int i = 0; i < partyList.size(); i++) {
			for (int j = 0; j < partyList.get(i).getItems().size(); j++) {
				if (((Item) partyList.get(i).getItems().get(j)).getTid().equals(tid)) {
					 ((Item) partyList.get(i).getItems().get(j)).setIsCollection(1);
				}
			}
		}
	}

	@Override
	public void onLikeRemoved(String tid) {
		// Mirror of onLikeAdded, setting the collection flag to 0 on each match.
		for (int i = 0; i < partyList.size(); i++) {
			for (int j = 0; j < partyList.get(i).getItems().size(); j++) {
				if (((Item) partyList.get(i).getItems().get(j)).getTid().equals(tid)) {
					 ((Item) partyList.get(i).getItems().get(j)).setIsCollection(0);
				}
			}
		}
	}
	
	public static class ViewHodler{
		
		@InjectView(R.id.party_pager)
		PartyViewPager party_pager;
		
		@InjectView(R.id.party_item_titleName)
		TextView party_item_titleName;
		
		@InjectView(R.id.img_avatar)
		ImageView  img_avatar;
		
		@InjectView(R.id.party_item_bianji)
		ImageView  party_item_bianji;
		
		@InjectView(R.id.party_item_name_job_city)
		TextView  party_item_name_job_city;
		
		@InjectView(R.id.party_item_count)
		TextView  party_item_count;
		
		public ViewHodler(View view){
			ButterKnife.inject(this, view);
		}
	}
	
}
