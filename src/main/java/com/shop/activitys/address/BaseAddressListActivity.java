/*
 * Shared base for the address list screens. initView gets the AddressManager instance, takes the
 * title and bottom text from the subclass, lets the subclass load selectedAddressId, and then
 * builds the adapter over the manager's current list, so the id is known before any row is drawn.
 * While resumed, the activity is registered as the manager's listener and requests the addresses.
 * notifyDataChanged hands the manager's list to the adapter again, which redraws the rows. Each
 * row shows name, phone, a detail line, a default tag, and a mark when its id equals
 * selectedAddressId.
 */
package com.shop.activitys.address;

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
import com.shop.activitys.newSale.BaseSaleActivity;
import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;

import java.util.List;

/**
 * 收货地址列表的共同父类
 */
public abstract class BaseAddressListActivity extends BaseSaleActivity implements AdapterView.OnItemClickListener, AddressManager.AddressDataListener {
    @InjectView(R.id.address_list)
    ListView mAddressListView;
    @InjectView(R.id.custom_bottom_button)
    Button mBottomView;
    protected AddressInformationAdapter adapter;
    protected AddressManager addressManager;
    protected String selectedAddressId;

    @Override
    public int getLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addressManager = AddressManager.getInstance(this);
        initTitle();
        initBottomButton();
        loadSelectedAddressId();
        initList();
    }

    private void initTitle() {
        setTitle(getTitleText());
    }

    private void initBottomButton() {
        mBottomView.setText(getBottomText());
    }

    private void initList() {
        adapter = new AddressInformationAdapter(this, addressManager.getAddressList());
        mAddressListView.setAdapter(adapter);
        mAddressListView.setOnItemClickListener(this);
    }

    protected abstract String getTitleText();

    protected abstract String getBottomText();

    protected abstract void loadSelectedAddressId();

    public abstract void onClickBottomButton(View v);

    @Override
    public void notifyDataChanged() {
        adapter.setAddressList(addressManager.getAddressList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered before the request so any change it reports reaches
        // notifyDataChanged. It is removed again in onPause, so only a resumed list receives
        // updates.
        addressManager.registerListener(this);
        addressManager.requestShowAddress();
    }

    @Override
    public void onPause() {
        super.onPause();
        addressManager.unregisterListener(this);
    }

    public class AddressInformationAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<Address> addresses;
        private int layoutId;

        public AddressInformationAdapter(Context context, List<Address> addresses) {
            inflater = LayoutInflater.from(context);
            layoutId = R.layout.item_address_information;
            this.addresses = addresses;
        }

        public void setAddressList(List<Address> addresses) {
            this.addresses = addresses;
            // Swapping the list reference and invalidating makes the ListView rebuild its rows
            // from the new list.
            notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            return addresses.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the address id string, not the Address; both subclasses' onItemClick methods
            // rely on this when they put the item in an intent extra.
            return addresses.get(position).getId();
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position and carries no address identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and its ViewHolder stored as the tag only when
            // convertView is null, and otherwise the stored holder is reused.
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Address address = addresses.get(position);
            holder.nameText.setText(address.getName());
            holder.phoneText.setText(address.getPhone());
            // The detail line uses the street alone when there is no detail, and the detail alone
            // when there is no street. Otherwise it joins province, city, district, detail and
            // street; for example, with street null and detail "Room 5", the row shows "Room 5".
            if(address.getAddressDetail() ==null && address.getStreet() != null){
                holder.detailText.setText("" + address.getStreet());
            }else if(address.getAddressDetail() !=null && address.getStreet() == null){
                holder.detailText.setText(""+address.getAddressDetail());
            }else{
                holder.detailText.setText(""+address.getProvience() + address.getCity() + address.getDistrict() + address.getAddressDetail() + address.getStreet());
            }
            holder.defaultTag.setVisibility(address.isDefault() ? View.VISIBLE : View.GONE);
            // When no id was passed in, selectedAddressId is null and equals is false for every
            // row, so no row is marked. INVISIBLE, unlike GONE for the default tag, keeps the
            // mark's space.
            holder.selectedTag.setVisibility(address.getId().equals(selectedAddressId) ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }

    /**
     * Holds a row's child views, which are looked up once per inflated row.
     */
    static class ViewHolder {
        private TextView nameText;
        private TextView phoneText;
        private TextView detailText;
        private View defaultTag;
        private ImageView selectedTag;

        public ViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.name_info);
            phoneText = (TextView) view.findViewById(R.id.phone_info);
            detailText = (TextView) view.findViewById(R.id.address_detail_info);
            defaultTag = view.findViewById(R.id.default_tag);
            selectedTag = (ImageView) view.findViewById(R.id.selected_tag);
        }
    }
}
