/*
 * Builds a size picker for one product kind named by the "category" intent extra and hands the
 * tapped size to setResultOk. initViews maps the extra to a SizeInformation constant, sets the
 * title, shows the kind's icon and label, and then inflates one block per SizeList into the
 * container, each holding one clickable text view per size. Each size view carries a "group:size"
 * string as its tag, and onClick passes that tag on.
 */
package com.shop.activitys.newSale.choice;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.salers.BaseSaleActivity;
import com.shop.widget.CustomTitleBar;

import java.util.Arrays;
import java.util.List;

/**
 * 选择尺码
 * 
 */
public class SizeChoiceActivity extends BaseSaleActivity implements View.OnClickListener {

	@InjectView(R.id.custom_title_bar)
	CustomTitleBar mTopBarView;
	@InjectView(R.id.category_information)
	TextView mCategoryView;
	@InjectView(R.id.size_choice_container)
	ViewGroup mSizeChoiceContainer;

	private static final String TITLE = "尺码";

	@Override
	public int getLayout() {
		return R.layout.activity_sale_size_choice;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		Intent from = getIntent();
		SizeInformation information = SizeInformation.valueOf(from.getStringExtra("category"));
		if (information == null) {
			finish();
		} else {
			setTopBarTitle(TITLE);
			setCategoryIcon(information.getIconResId(), information.getText());
			buildSizeLists(information.getSizeListArray());
		}
	}

	private void setTopBarTitle(String title) {
		mTopBarView.setTitle(title);
	}

	private void setCategoryIcon(int iconResId, String text) {
		// setCompoundDrawables, unlike its WithIntrinsicBounds variant, needs bounds set
		// beforehand, so the drawable's minimum width and height are used here.
		Drawable drawable = getResources().getDrawable(iconResId);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		mCategoryView.setCompoundDrawables(drawable, null, null, null);
		mCategoryView.setText(text);
	}

	private void buildSizeLists(SizeList[] sizeLists) {
		final int length = sizeLists.length;
		for (int i = 0; i < length; i++) {
			SizeList list = sizeLists[i];
			View container = getLayoutInflater().inflate(R.layout.item_sale_size_choice, mSizeChoiceContainer, false);
			// Only labeled lists make the size_category view visible; unlabeled ones leave it as
			// the item layout defines it.
			if (list.getCategory() != null) {
				bindSizeCategory(container, list.getCategory());
			}
			// Blocks alternate backgrounds by index: 0, 2 and 4 get bt_black, 1 and 3 get grey, so
			// WOMAN_DRESS's five lists run black, grey, black, grey, black.
			addSizeItems(container, i % 2 == 0 ? R.drawable.bt_black : R.drawable.grey, list.getCategory(), list.getSizes());
			mSizeChoiceContainer.addView(container);
		}
	}

	private void bindSizeCategory(View container, String category) {
		TextView categoryTextView = (TextView) container.findViewById(R.id.size_category);
		categoryTextView.setText(category);
		categoryTextView.setVisibility(View.VISIBLE);
	}

	private void addSizeItems(View container, int backgroundResId, String category, List<String> sizes) {
		ViewGroup itemContainer = (ViewGroup) container.findViewById(R.id.size_list);
		for (String size : sizes) {
			TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_sale_size_item, itemContainer, false);
			item.setText(size);
			item.setBackgroundResource(backgroundResId);
			// The tag is what onClick passes on: size "m" in an unlabeled list gives "标准:m", and
			// size "6" in the US list gives "美国 US:6".
			item.setTag(category == null ? "标准:" + size : category + ":" + size);
			item.setOnClickListener(this);
			itemContainer.addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		// Only size views in addSizeItems get this listener, so every tag reaching here is the
		// String set there.
		setResultOk(v.getTag().toString());
	}

	/**
	 * One group of sizes; a null category means the group is shown without a heading and its tags
	 * use the standard label.
	 */
	static class SizeList {
		private String category;
		private List<String> sizes;

		public SizeList(List<String> sizes) {
			this(null, sizes);
		}

		public SizeList(String category, List<String> sizes) {
			this.category = category;
			this.sizes = sizes;
		}

		public String getCategory() {
			return category;
		}

		public List<String> getSizes() {
			return sizes;
		}
	}

	/**
	 * Each constant supplies the label, icon and ordered size groups for one product kind; the
	 * extra must equal a constant name such as "SHOE".
	 */
	public enum SizeInformation {
		WOMAN_DRESS("女装", R.drawable.size_yifu, new SizeList[] {
				new SizeList(Arrays.asList(new String[] { "xxs", "xs", "s", "m", "l", "xl", "xxl", "3xl", "均码" })),
				new SizeList(Arrays.asList(new String[] { "24", "25", "26", "27", "28", "29", "30", "31" })),
				new SizeList("美国 US", Arrays.asList(new String[] { "0", "2", "4", "6", "8", "10", "12", "14" })),
				new SizeList("欧洲 EUROPEAN", Arrays.asList(new String[] { "32", "34", "36", "38", "40", "42", "44", "46" })),
				new SizeList("英国 UK", Arrays.asList(new String[] { "4", "6", "8", "10", "12", "14", "16", "18" })), }),

		SHOE("鞋", R.drawable.shoe, new SizeList[] { new SizeList(Arrays.asList(new String[] { "35", "36", "37", "38", "39", "40", "其他" })),
				new SizeList("美国 US", Arrays.asList(new String[] { "5.5", "6", "6.5", "7", "7.5", "8", "8.5", "9" })),
				new SizeList("英国 UK", Arrays.asList(new String[] { "2", "2.5", "3", "3.5", "4", "4.5", "5", "5.5" })), });

		private String text;
		private int iconResId;
		private SizeList[] sizeLists;

		private SizeInformation(String text, int iconResId, SizeList[] sizeLists) {
			this.text = text;
			this.iconResId = iconResId;
			this.sizeLists = sizeLists;
		}

		public String getText() {
			return this.text;
		}

		public int getIconResId() {
			return this.iconResId;
		}

		public SizeList[] getSizeListArray() {
			return this.sizeLists;
		}
	}
}
