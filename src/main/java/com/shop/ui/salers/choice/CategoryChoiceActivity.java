/*
 * Reuses ChoiceInformationActivity's screen for a two-level category picker fed by
 * CategoryManager. The first level lists top categories; tapping one stores its id and title,
 * moves to level 2 and requests that category's children. Tapping a child passes its title and id,
 * plus the parent title, to setResultWithCategory. notifyCateChanged, called back by the manager,
 * creates the adapter on the first data and later replaces its contents.
 */
package com.shop.ui.salers.choice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calleria.shop.R;
import com.shop.bean.sale.Category;
import com.shop.bean.sale.CategoryManager;
import com.shop.activitys.newSale.choice.ChoiceInformationActivity;

/**
 * 选择类别
 * 
 */
public class CategoryChoiceActivity extends ChoiceInformationActivity implements CategoryManager.CategoryDataListener {

	private CategoryManager categoryManager;
	private ChoiceInformationAdapter choiceAdapter;

	private String categoryId;
	private String categoryTitle;
	private int level;

	private static final String TITLE = "选择品类";
	private static final String TAG = "CategoryChoiceActivity";

	@Override
	public void initViews(Bundle savedInstatnceState) {
		initParam();
		setTitleText(TITLE);
		loadCategories();
	}

	/**
	 * 设置参数
	 */
	private void initParam() {
		Log.d(TAG, "initParam");
		// Level 2 is chosen only when both parent fields are already set; otherwise the top level
		// is requested with a null id.
		if (categoryId != null && categoryTitle != null) {
			level = 2;
		} else {
			level = 1;
		}
	}

	/**
	 * 加载品类数据
	 */
	private void loadCategories() {
		// A new manager is built for each load, so getCategory in onItemClick reads the list of
		// the latest request.
		categoryManager = new CategoryManager(this);
		categoryManager.requestCategoryList(level, categoryId);
	}

	/**
	 * 为绑定适配器提供布局id
	 */
	@Override
	protected int getListItemLayout() {
		return R.layout.item_category_choice;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (level == 1) {
			level = 2;
			categoryId = categoryManager.getCategory(position).getId();
			categoryTitle = categoryManager.getCategory(position).getTitle();
			loadCategories();
		} else if (level == 2) {
			String categoryName = ((Category) parent.getItemAtPosition(position)).getTitle();
			String categoryId = ((Category) parent.getItemAtPosition(position)).getId();
			Log.d(TAG, "title->" + categoryName);

			setResultWithCategory(categoryName, categoryId, categoryTitle);
		}
	}

	/**
	 * 品类数据发生变化的回调函数
	 */
	@Override
	public void notifyCateChanged() {
		if (choiceAdapter == null) {
			choiceAdapter = new ChoiceInformationAdapter(this, level, getListItemLayout(),
					categoryManager.getCategoryList());
			mChoiceListView.setAdapter(choiceAdapter);
			mChoiceListView.setOnItemClickListener(this);
		} else {
			// The adapter made on the first callback is kept, and later lists are copied into it,
			// so the list view never needs a new adapter.
			choiceAdapter.replaceData(categoryManager.getCategoryList());
		}
		choiceAdapter.notifyDataSetChanged();
	}
}
