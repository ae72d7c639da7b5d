/*
 * Shows the sale brand list from the shared BrandManager beneath a search box that filters the
 * list as the user types. onCreateView attaches the search header, the adapter and the touch
 * handler to the bound list. onResume registers for updates and asks for a fresh list, and each
 * notifyDataChanged refills the adapter from the manager.
 */
package com.shop.ui.salers;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.adapter.sale.SaleBrandListAdapter;
import com.shop.bean.sale.BrandManager;
import com.shop.ui.BaseFragment;
import com.shop.utils.SoftInputUtil;

/**
 * Brand list with a search header; the list follows BrandManager updates only while the fragment
 * is between onResume and onPause.
 */
public class IntroduceBrandFragment extends BaseFragment implements TextWatcher,BrandManager.BrandDataListener {
    @InjectView(R.id.introduce_brand_list)
    ListView mBrandListView;

    private SaleBrandListAdapter brandAdapter;
    private BrandManager brandManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mBrandListView is read just below, so it must be bound by the time this base call
        // returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        View topView = inflater.inflate(R.layout.view_introdeve_brand_header, null);
        searchEdit = (EditText) topView.findViewById(R.id.introduce_brand_search);
        searchEdit.addTextChangedListener(this);
        // The header goes in before setAdapter, because older platform versions of ListView refuse
        // addHeaderView once an adapter is set.
        mBrandListView.addHeaderView(topView);

        brandManager = BrandManager.getInstance();
        brandAdapter = new SaleBrandListAdapter(context, brandManager.getBrandList());
        mBrandListView.setAdapter(brandAdapter);

        // hide the keyboard when the list is touched
        mBrandListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtil.hideSoftInput(getActivity());
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles item clicks.
                return false;
            }
        });

        return rootView;
    }

    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        return View.inflate(context, R.layout.fragment_introduce_brand, null);
    }

    @Override
    protected void setUp() {
    }

    @Override
    public void notifyDataChanged() {
        // Clears the adapter and then adds the manager's current list, so repeated updates replace
        // entries rather than append duplicates.
        brandAdapter.clear();
        brandAdapter.addAll(brandManager.getBrandList());
    }

    @Override
    public void onResume() {
        super.onResume();

        brandManager.registerListener(this);
        // Registering before the request means a reply that arrives quickly still reaches this
        // fragment.
        brandManager.requestBrandList();
    }

    @Override
    public void onPause() {
        super.onPause();

        // After this call, brand updates no longer touch the list while the fragment is paused.
        brandManager.unregisterListener(this);
    }


    /**
     * Set in onCreateView from the header view; this fragment is its text watcher.
     */
    EditText searchEdit;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change filters the adapter by the full search text; Filter runs asynchronously, so
        // the notify that follows only repaints the results already present.
        brandAdapter.getFilter().filter(s.toString());
        brandAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
