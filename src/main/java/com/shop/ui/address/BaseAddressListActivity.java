/*
 * Shows the saved delivery addresses in a list; subclasses choose the title, the bottom button
 * text, which address id counts as selected and what a tap does. initViews gets the shared
 * AddressManager, sets the texts, lets the subclass set addressId, then builds the adapter from
 * the manager's current list. While resumed, the activity is registered as the manager's listener
 * and asks it to show addresses. When notified, it hands the manager's fresh list to the adapter,
 * and unregistering in onPause stops a paused screen from receiving updates.
 */
package com.shop.ui.address;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;
import com.shop.ui.salers.BaseSaleActivity;

import java.util.List;

public abstract class BaseAddressListActivity extends BaseSaleActivity
		implements AdapterView.OnItemClickListener, AddressManager.AddressDataListener {

	protected AddressInformationAdapter addressAdapter;
	protected AddressManager addressManager;
	@InjectView(R.id.custom_bottom_button)
	Button mBottomView;
	@InjectView(R.id.address_list)
	ListView mAddressListView;
	/**
	 * Id of the address to mark as selected; every row whose id differs hides its mark, so a null
	 * id marks none.
	 */
	protected String addressId;

	@Override
	public int getLayout() {
		return R.layout.activity_address_list;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		addressManager = AddressManager.getInstance(this);
		initTitle();
		initBottomText();
		// addressId must be set before the adapter exists, because rows read it while drawing.
		initAddressId();
		initAddressList();
	}

	private void initTitle() {
		setTitle(getTitleText());
	}

	private void initBottomText() {
		mBottomView.setText(getBottomText());
	}

	private void initAddressList() {
		addressAdapter = new AddressInformationAdapter(this,
				addressManager.getAddressList());
		mAddressListView.setAdapter(addressAdapter);
		mAddressListView.setOnItemClickListener(this);
	}

	public abstract void onClickBottomButton(View view);

	protected abstract String getTitleText();

	protected abstract String getBottomText();

	protected abstract void initAddressId();

	public class AddressInformationAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private int itemLayoutId;
		private List<Address> addresses;

		public AddressInformationAdapter(Context context,
				List<Address> addresses) {
			inflater = LayoutInflater.from(context);
			itemLayoutId = R.layout.item_address_information;
			this.addresses = addresses;
		}

		public void setAddressList(List<Address> addresses) {
			this.addresses = addresses;
			this.notifyDataSetInvalidated();
		}

		@Override
		public int getCount() {
			return addresses.size();
		}

		@Override
		public Object getItem(int which) {
			// Returns the address id rather than the Address, which is why subclasses call
			// toString on the item to pass it in an intent.
			return addresses.get(which).getId();
		}

		@Override
		public long getItemId(int which) {
			return which;
		}

		/**
		 * Reuses a recycled row and its ViewHolder when one is given; otherwise it inflates a row
		 * and tags it with a new holder.
		 */
		@Override
		public View getView(int which, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(itemLayoutId, parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			Address addressInformation = addresses.get(which);
			holder.nameView.setText(addressInformation.getName());
			holder.phoneView.setText(addressInformation.getPhone());
			// An area without detail joins the three area names, and a detail without any area
			// shows the detail alone; every other mix joins all four parts in order.
			if (addressInformation.getProvience() != null
					&& addressInformation.getCity() != null
					&& addressInformation.getDistrict() != null
					&& addressInformation.getAddressDetail() == null) {
				holder.addressDetailView.setText(addressInformation
						.getProvience() + addressInformation.getCity()
						+ addressInformation.getDistrict());
			} else if (addressInformation.getProvience() == null
					&& addressInformation.getCity() == null
					&& addressInformation.getDistrict() == null
					&& addressInformation.getAddressDetail() != null) {
				holder.addressDetailView.setText(addressInformation
						.getAddressDetail() + "");
			} else {
				holder.addressDetailView.setText(addressInformation
						.getProvience()
						+ addressInformation.getCity()
						+ addressInformation.getDistrict()
						+ addressInformation.getAddressDetail());
			}
			holder.defaultTagView
					.setVisibility(addressInformation.isDefault() ? View.VISIBLE
							: View.GONE);
			// INVISIBLE rather than GONE keeps space for the mark on every row.
			holder.selectedTagView
					.setVisibility(!addressInformation.getId().equals(addressId) ? View.INVISIBLE
							: View.VISIBLE);
			return convertView;
		}
	}

	/**
	 * Caches a row's child views so that getView skips repeated lookups.
	 */
	static class ViewHolder {

		private TextView nameView;
		private TextView phoneView;
		private TextView addressDetailView;
		private View defaultTagView;
		private ImageView selectedTagView;

		public ViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.name_info);
			phoneView = (TextView) view.findViewById(R.id.phone_info);
			addressDetailView = (TextView) view
					.findViewById(R.id.address_detail_info);
			defaultTagView = view.findViewById(R.id.default_tag);
			selectedTagView = (ImageView) view.findViewById(R.id.selected_tag);
		}
	}

	@Override
	public void notifyDataChanged() {
		addressAdapter.setAddressList(addressManager.getAddressList());
	}

	@Override
	protected void onResume() {
		super.onResume();
		addressManager.registerListener(this);
		addressManager.requestShowAddress();
	};

	@Override
	protected void onPause() {
		super.onPause();
		addressManager.unregisterListener(this);
	};

}
