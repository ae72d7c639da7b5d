/*
 * Seller address form for the self-sale flow. The bottom button checks that all five inputs are
 * filled and builds an Address from four of them plus the inherited address value. It sends that
 * Address through the AddressManager singleton and returns RESULT_OK, which
 * SelfSaleChoiceAddressActivity uses to refresh its list.
 */
package com.shop.ui.address;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.shop.bean.address.Address;
import com.shop.bean.address.AddressManager;

/**
 * 个人出售添加收货地址
 *
 */
public class SelfSaleAddAddressActivity extends BaseAddressActivity {

    @InjectView(R.id.address_information_reminder_step)
    ImageView mReminderStepView;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        initTitle();
    }

    private void initTitle() {
        mReminderStepView.setImageResource(getReminderStepResId());
        mReminderStepView.setVisibility(View.VISIBLE);
    }

    /**
     * Same hook as on the platform-sale screens, but with this flow's own step image.
     */
    protected int getReminderStepResId() {
        return R.drawable.reminderstep3_2;
    }

    @Override
    protected String getTitleText() {
        return "卖家地址";
    }

    @Override
    protected String getBottomText() {
        return "下一步";
    }

    @Override
    public void onClickBottomButton(View v) {
        // isEmpty rejects only zero-length text, so a field that holds just spaces counts as
        // filled; for example, a name of " " passes.
        if (!TextUtils.isEmpty(mEditNameText.getText().toString())
                && !TextUtils.isEmpty(mEditPhoneText.getText().toString())
                && !TextUtils.isEmpty(mEditPostcodeText.getText().toString())
                && !TextUtils.isEmpty(mEditAddressDetailText.getText().toString())
                && !TextUtils.isEmpty(mChoiceAddressAreaText.getText().toString())) {
            String name = mEditNameText.getText().toString();
            String phone = mEditPhoneText.getText().toString();
            String postcode = mEditPostcodeText.getText().toString();
            String addressDetail = mEditAddressDetailText.getText().toString();

            // The area argument is the inherited address field; mChoiceAddressAreaText only takes
            // part in the emptiness check above.
            Address newAddress = Address.create(name, phone, postcode, addressDetail, address);
            AddressManager.getInstance(this).requestAddAddress(newAddress);

            // 添加地址服务结果返回
            setResult(Activity.RESULT_OK);
            finish();

        } else {
            // When any field is empty, nothing is sent and the screen stays open.
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
        }
    }

}
