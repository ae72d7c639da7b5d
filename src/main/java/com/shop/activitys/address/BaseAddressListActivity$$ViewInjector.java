/*
 * ButterKnife view injector for BaseAddressListActivity. After the parent injector binds the
 * toolbar, inject finds the bottom button and the address ListView, casting and assigning each one
 * and failing if either id is missing. reset nulls the toolbar through the parent and then these
 * two fields.
 */
package com.shop.activitys.address;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calleria.shop.R;
import com.shop.activitys.BaseLeftBackActivity$$ViewInjector;

public class BaseAddressListActivity$$ViewInjector<T extends BaseAddressListActivity> extends BaseLeftBackActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.custom_bottom_button, "field 'mBottomView'");
    target.mBottomView = (Button) finder.castView(view, R.id.custom_bottom_button, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.address_list, "field 'mAddressListView'");
    target.mAddressListView = (ListView) finder.castView(view, R.id.address_list, "field 'mAddressListView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mBottomView = null;
    target.mAddressListView = null;
  }
}
