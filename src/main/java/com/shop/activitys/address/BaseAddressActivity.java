/*
 * Shared base for the address entry screens. It uses the address edit layout, takes the title and
 * bottom button text from the subclass, and lets the user pick a region in an AddressAreaFragment
 * dialog. Confirming copies the picked AddressArea into addressArea, shows it as text, and fills
 * the postcode field only while that field is empty; cancelling just closes the dialog. Subclasses
 * decide what the bottom button does through onClickBottomButton.
 */
package com.shop.activitys.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.activitys.newSale.BaseSaleActivity;
import com.shop.bean.address.AddressArea;
import com.shop.fragment.address.AddressAreaFragment;

/**
 * 收货地址界面的共同父类，负责加载界面控件
 */
public abstract class BaseAddressActivity extends BaseSaleActivity {
    @InjectView(R.id.custom_bottom_button)
    Button mBottomView;
    @InjectView(R.id.edit_name)
    EditText mEditNameText;
    @InjectView(R.id.edit_phone)
    EditText mEditPhoneText;
    @InjectView(R.id.edit_postcode)
    EditText mEditPostcodeText;
    @InjectView(R.id.edit_address_detail)
    EditText mEditAddressDetailText;
    @InjectView(R.id.choice_address_area_text)
    TextView mChoiceAddressAreaText;
    private AddressAreaFragment areaFragment;
    protected AddressArea addressArea;

    @Override
    public int getLayout() {
        return R.layout.activity_address_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initBottomButton();
    }

    private void initTitle() {
        setTitle(getTitleText());
    }

    private void initBottomButton() {
        mBottomView.setText(getBottomText());
    }

    protected abstract String getTitleText();

    protected abstract String getBottomText();

    public abstract void onClickBottomButton(View v);

    /**
     * 选择地区
     */
    public void onClickChoiceAddressArea(View v) {
        areaFragment = new AddressAreaFragment();
        // The confirm action is wired through setNegativeButton and the cancel action through
        // setPositiveButton. Each label matches its action, not the setter's name.
        areaFragment.setNegativeButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fillAddressArea();
                dismissAreaFragment();
            }
        });
        areaFragment.setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAreaFragment();
            }
        });
        areaFragment.show(getSupportFragmentManager(), "choice_address_area");
    }

    private void dismissAreaFragment() {
        // areaFragment is cleared after dismiss, so each click on the area row builds a new
        // dialog. fillAddressArea must run before this, because it reads from the fragment.
        areaFragment.dismiss();
        areaFragment = null;
    }

    private void fillAddressArea() {
        addressArea = areaFragment.getAddressArea();
        mChoiceAddressAreaText.setText(addressArea.toText());
        // Fill postcode edit text only if it is empty.
        if (TextUtils.isEmpty(mEditPostcodeText.getText())) {
            mEditPostcodeText.setText(addressArea.getZipCode());
        }
    }
}
