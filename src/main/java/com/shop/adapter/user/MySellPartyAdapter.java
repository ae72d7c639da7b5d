/*
 * Lists PartyBean entries, showing each party's title, item and seller counts, a label image
 * chosen by category, and up to five thumbnails loaded asynchronously by Universal Image Loader
 * with a fade-in. The constructor fixes the thumbnail size once from the screen width, and
 * initDisplayOptions builds the shared load options before any row is drawn. addParties appends to
 * the same list the adapter reads. When type is 1, tapping a row opens PartyNameEditActivity for
 * that party.
 */
package com.shop.adapter.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.shop.activitys.party.PartyNameEditActivity;
import com.shop.bean.party.PartyBean;
import com.shop.utils.CommonUtil;
import com.shop.utils.StreamToString;

import java.util.List;

public class MySellPartyAdapter extends BaseAdapter{
	private List<PartyBean> parties;
	Activity activity;
	private int type;
	private int  availableWidth;
	/**
	 * Built once in initDisplayOptions and reused for every thumbnail load.
	 */
	private DisplayImageOptions displayOptions;//动画加载配置器
	public MySellPartyAdapter(Activity activity, List<PartyBean> parties,int type){
		this.activity = activity;
		this.parties = parties;
		this.type = type;
		initDisplayOptions();
		availableWidth = CommonUtil.getScreenWidth(activity);
		// Reserves 70dp of the screen width; for example, a 1080px screen at density 3 loses
		// 210px, leaving 870px, so each thumbnail is 174px square.
		availableWidth = availableWidth - CommonUtil.dipToPx(activity, 70.0F);
	}
	@Override
	public int getCount() {
		return parties == null ? 0 : parties.size();
	}

	@Override
	public Object getItem(int position) {
		return parties.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends in place and does not call notifyDataSetChanged; the caller must refresh the list.
	 */
	public void addParties(List<PartyBean> parties){
		if(parties != null)
			this.parties.addAll(parties);
	}
	private int position = 0;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PartyBean party = parties.get(position);
		ViewHolder holder = null;
		if(convertView == null){
			convertView = View.inflate(activity, R.layout.mysell_party_item, null);
			holder = new ViewHolder();
			holder.partyName = (TextView)convertView.findViewById(R.id.tv_mysellparty_partyname);
			holder.itemCount = (TextView)convertView.findViewById(R.id.tv_mysellparty_itemcount);
			holder.sellerCount = (TextView)convertView.findViewById(R.id.tv_mysellparty_sellercount);
			holder.imagesContainer = (LinearLayout)convertView.findViewById(R.id.ll_mysellparty_imgs);
			holder.partyLayout = (LinearLayout)convertView.findViewById(R.id.ll_party);
			holder.wayImage = (ImageView)convertView.findViewById(R.id.iv_mysellparty_way);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}

		holder.partyName.setText(party.title);
		holder.itemCount.setText(party.itemcount + "件宝贝 |");
		holder.sellerCount.setText(party.attusercount + "个卖家");
		// Category 1 gets the brand label and 2 the people label; any other value, including 0,
		// falls to the style label.
		if(party.category == 1){//品牌派对
			holder.wayImage.setImageResource(R.drawable.myparty_label_brand);
		}else if(party.category == 2){//人物派对
			holder.wayImage.setImageResource(R.drawable.myparty_label_people);
		}else{
			holder.wayImage.setImageResource(R.drawable.myparty_label_style);
		}
		
		// 容器已显示该位置的图片时不再重建
		int tag = holder.imagesContainer.getTag() != null ? (Integer)holder.imagesContainer.getTag() : -1; 
		
		// The container's tag records which position its thumbnails belong to. A recycled row
		// arriving for a different position is cleared and refilled, while the same position keeps
		// its images and skips reloading them.
		if(tag != position){
			holder.imagesContainer.removeAllViews();
			holder.imagesContainer.setTag(position);
			// Caps thumbnails at five: a party with 7 items shows 5, one with 3 shows 3, and an
			// empty item list adds none.
			int counts = party.items.size() > 5 ? 5 : party.items.size();
			String imgUrl;
			for(int i = 0; i < counts; i++){
				imgUrl = StreamToString.getImageUrl(party.items.get(i).img, 2);
				ImageView imageView = new ImageView(activity);
				// Square side of availableWidth/5 with 5dp margins on the left and right.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(availableWidth/5, availableWidth/5);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				params.setMargins(CommonUtil.dipToPx(activity, 5.0F), 0, CommonUtil.dipToPx(activity, 5.0F), 0);
				imageView.setLayoutParams(params);
				ImageLoader.getInstance().displayImage(imgUrl, imageView, displayOptions);
				holder.imagesContainer.addView(imageView);
			}
		}
		// For other type values no click listener is set on the row here.
		if (type == 1) {
			holder.partyLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PartyNameEditActivity.start(activity, "", party);
				}
			});
		}
		return convertView;
	}
	/**
	 * 初始化图片显示配置（淡入动画）
	 */
	private void initDisplayOptions() {
		// Uses defult_img while loading, for empty URIs and on failure, then fades in the loaded
		// bitmap over 600 ms.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.defult_img)// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.defult_img)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.defult_img)// 设置图片加载/解码过程中错误时候显示的图片
				.displayer(new FadeInBitmapDisplayer(600)).build();
	}
	public class ViewHolder{
		public LinearLayout partyLayout;
		public ImageView wayImage;
		public TextView partyName;
		public TextView itemCount;
		public TextView sellerCount;
		public LinearLayout extraContainer;
		public LinearLayout imagesContainer;
	}
}
