/*
 * Shows a grid of party product photos that the user taps to select, with a live count of selected
 * photos on the bottom button. initViews fills the title bar and bottom bar, then builds the grid
 * from a fixed list of drawable-backed PhotoItems. The activity and PhotoSelectionAdapter share
 * that one list, so onItemClick toggles an item's selected flag and notifies the adapter, which
 * redraws its check mark; the count is then recomputed by scanning the list. The close and back
 * buttons both finish the screen, and the bottom button opens the main screen.
 */
package com.shop.activitys.party;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.shop.ui.BaseActivity;
import com.shop.ui.home.MainActivity;
import com.shop.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectionActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	@InjectView(R.id.select_grid_view)
	GridView mPhotoGridView;
	@InjectView(R.id.custom_title_bar)
	CustomTitleBar mTopBarView;
	@InjectView(R.id.bottom_button_text)
	TextView mButtonTextView;
	@InjectView(R.id.bottom_button_number)
	TextView mButtonNumberView;

	/**
	 * This list is shared by reference with the adapter, and selection state lives only in these
	 * items.
	 */
	private List<PhotoItem> photoItems;
	private PhotoSelectionAdapter adapter;

	@Override
	public int getLayout() {
		return R.layout.activity_photo_selection;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		setupTitleBar();
		setupBottomBar();
		setupGrid();
	}

	private void setupTitleBar() {
		mTopBarView.setTitle("选择派对商品");
		mTopBarView.setRightButton(R.drawable.close);
	}

	private void setupBottomBar() {
		mButtonTextView.setText("完成");
		// The count starts at 0 because every PhotoItem is created unselected.
		mButtonNumberView.setText("0");
	}
	
	private void refreshSelectionCount(){
		mButtonNumberView.setText(String.valueOf(countSelected()));
	}

	private void setupGrid() {
		photoItems = getTestData();
		adapter = new PhotoSelectionAdapter(this, photoItems);
		mPhotoGridView.setAdapter(adapter);
		mPhotoGridView.setOnItemClickListener(this);
	}
	
	/**
	 * Recounts the whole list on each call; for example, after tapping the first and third items
	 * it returns 2.
	 */
	private int countSelected() {
		int selected=0;
		for(PhotoItem item: photoItems){
			if(item.isSelected()){
				selected++;
			}
		}
		return selected;
	}
	
	private List<PhotoItem> getSelectedList(){
		List<PhotoItem> selectedList = new ArrayList<PhotoItem>();
		for(PhotoItem item: photoItems) {
			if(item.isSelected()){
				selectedList.add(item);
			}
		}
		
		return selectedList;
	}

	@Override
	protected void initData() {
	}

	private List<PhotoItem> getTestData() {
		List<PhotoItem> photoItems = new ArrayList<PhotoItem>();
		photoItems.add(new PhotoItem(R.drawable.pic4));
		photoItems.add(new PhotoItem(R.drawable.pic4));
		photoItems.add(new PhotoItem(R.drawable.pic4));
		photoItems.add(new PhotoItem(R.drawable.pic4));
		photoItems.add(new PhotoItem(R.drawable.pic1));
		photoItems.add(new PhotoItem(R.drawable.pic4));
		photoItems.add(new PhotoItem(R.drawable.pic1));
		return photoItems;
	}

	public void onClickTitleBarBackButton(View v) {
		finish();
	}

	public void onClickTitleBarRightButton(View v) {
		this.finish();
	}

	public void onClickBottomButton(View v) {
		getSelectedList();
		navigateTo(MainActivity.class);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition returns the adapter's getItem result, which is the PhotoItem at that
		// index in the shared list.
		PhotoItem item = (PhotoItem) parent.getItemAtPosition(position);
		item.setSelected(!item.isSelected());
		// Redraws the grid so the toggled item's check mark updates, and then the counter follows.
		adapter.notifyDataSetChanged();
		refreshSelectionCount();
	}

	static class PhotoSelectionAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<PhotoItem> items;
		private int layoutResId;
		/**
		 * Fades each image in over 1500 ms and keeps decoded images in the memory cache.
		 */
		private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
				.displayer(new FadeInBitmapDisplayer(1500))
				.cacheInMemory(true).build();

		public PhotoSelectionAdapter(Context context, List<PhotoItem> items) {
			inflater = LayoutInflater.from(context);
			this.items = items;
			this.layoutResId = R.layout.item_photo_selection;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions double as ids, since the items carry no id of their own.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row view is inflated once and tagged with its ViewHolder; a recycled view
			// reuses that holder and skips the findViewById calls.
			if (convertView == null) {
				convertView = inflater.inflate(layoutResId, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			PhotoItem item = items.get(position);
			ImageLoader.getInstance().displayImage(item.getImageUri(),
					holder.photoImage, imageOptions);
			holder.selectImage
					.setImageResource(item.isSelected() ? R.drawable.brand_accepted
							: R.drawable.brand_unaccepted);

			return convertView;
		}
	}

	static class ViewHolder {
		private ImageView photoImage;
		private ImageView selectImage;

		public ViewHolder(View itemView) {
			photoImage = (ImageView) itemView.findViewById(R.id.photo_image);
			selectImage = (ImageView) itemView.findViewById(R.id.photo_select);
		}
	}

	static class PhotoItem {
		private String name;
		private String imageUri;
		private boolean selected;
		
		public PhotoItem() {
		}
		
		public PhotoItem(int resourceId) {
			imageUri = "drawable://" + resourceId;
		}
		
		public String getImageUri() {
			return imageUri;
		}
		
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		
		public boolean isSelected() {
			return selected;
		}
	}
}
