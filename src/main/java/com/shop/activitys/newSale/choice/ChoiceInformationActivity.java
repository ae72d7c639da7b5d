/*
 * Shows a titled list of fixed text options picked by the "type" intent extra and hands the tapped
 * option to setResultOk. initViews maps the extra to a ChoiceInformation constant, sets the title,
 * and installs a ChoiceInformationAdapter over that constant's strings with the activity as click
 * listener. The adapter can also wrap a Category list, and getListItemLayout, setTitleText and
 * setListItems serve as hooks for subclasses.
 */
package com.shop.activitys.newSale.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.ui.salers.BaseSaleActivity;
import com.shop.bean.sale.Category;
import com.shop.widget.CustomTitleBar;

import java.util.List;

public class ChoiceInformationActivity extends BaseSaleActivity implements AdapterView.OnItemClickListener {

	@InjectView(R.id.choice_information_root)
	ViewGroup mRootView;
	@InjectView(R.id.custom_title_bar)
	CustomTitleBar mTopBarView;
	@InjectView(R.id.choice_information_list)
	protected ListView mChoiceListView;

	@Override
	public int getLayout() {
		return R.layout.activity_sale_choice_information;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		Intent from = getIntent();
		String targetTypeStr = from.getStringExtra("type");
		// The extra has to hold a constant's exact name, such as "BAG", because valueOf matches
		// enum names, not the title strings.
		ChoiceInformation targetType = ChoiceInformation.valueOf(targetTypeStr);
		if (targetType == null) {
			finish();
		} else {
			setTitleText(targetType.getTitle());
			setListItems(targetType.getContent());
		}
	}

	/**
	 * 为绑定适配器提供布局id
	 */
	protected int getListItemLayout() {
		return R.layout.item_choice_information;
	}

	protected void setTitleText(String title) {
		mTopBarView.setTitle(title);
	}

	protected void setListItems(String[] items) {
		// getListItemLayout is read here, so a subclass override changes the row layout of every
		// list built through this method.
		mChoiceListView.setAdapter(new ChoiceInformationAdapter(this, getListItemLayout(), items));
		mChoiceListView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In string mode the adapter's getItem returns the option text itself, so the cast yields
		// exactly the string shown in the tapped row.
		setResultOk((String) parent.getItemAtPosition(position));
	}

	public enum ChoiceInformation {
		WOMAN_DRESS("女装", new String[] { "上衣", "毛衣", "外套", "连衣裙", "半身裙", "长裤", "短裤", "连体裤", "套装" }),

		BAG("包", new String[] { "单肩包", "手提包", "斜挎包", "背包", "手拿包/钱包", "手腕包" }),

		SHOE("鞋", new String[] { "高跟鞋", "平跟鞋", "靴子", "凉鞋", "运动鞋" }),

		DELIVERY_TIME("选择发货时间", new String[] { "1天内", "2天内", "3天内" }),

		PRODUCT_TIME_OUT_PROCESS("下架处理方式", new String[] { "退回给我", "捐赠" }),

		;

		private String title;
		private String[] content;

		private ChoiceInformation(String title, String[] content) {
			this.title = title;
			this.content = content;
		}

		public String getTitle() {
			return this.title;
		}

		public String[] getContent() {
			return this.content;
		}
	}

	/**
	 * Kept in the row's tag so a recycled row reuses its text view without another findViewById.
	 */
	static class ViewHolder {
		private TextView titleView;

		public ViewHolder(View root) {
			titleView = (TextView) root.findViewById(R.id.choice_information_text);
		}
	}

	/**
	 * Runs in one of two modes set by the constructor, string items or Category objects; whenever
	 * categories is non-null it decides the count, the item and the row text.
	 */
	protected static class ChoiceInformationAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private List<Category> categories;
		private String[] items;
		private int level;
		private int layoutId;

		public ChoiceInformationAdapter(Context context, int layoutId, String[] items) {
			this.inflater = LayoutInflater.from(context);
			this.layoutId = layoutId;
			this.items = items;
		}
		
		public ChoiceInformationAdapter(Context context, int level, int layoutId, List<Category> data) {
			this.inflater = LayoutInflater.from(context);
			this.layoutId = layoutId;
			this.categories = data;
			this.level = level;
		}

		@Override
		public int getCount() {
			// the adapter holds either categories or plain string items
			return categories != null ? categories.size() : items.length;
		}

		@Override
		public Object getItem(int position) {
			return categories != null ? categories.get(position) : items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// No recycled row is available, so one is inflated with parent for layout params but
			// not attached, since ListView adds it itself.
			if (convertView == null) {
				convertView = inflater.inflate(layoutId, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.titleView.setText(categories != null ? categories.get(position).getTitle() : items[position]);
			return convertView;
		}
		
		/**
		 * Copies into the existing list instead of swapping the reference, so it needs the
		 * Category constructor; callers still have to call notifyDataSetChanged to redraw.
		 */
		public void replaceData(List<Category> data) {
			categories.clear();
			for (Category category : data) {
				categories.add(category);
			}
		}
	}
}
