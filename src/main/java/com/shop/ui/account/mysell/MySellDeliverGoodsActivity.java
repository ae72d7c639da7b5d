/*
 * Lets a seller ship an order: it shows recipient and sender contact details for the order, lets
 * the seller pick a courier on a second screen, and posts courier, tracking number and optional
 * remark to the server. initViews reads the order id from the "oid" extra, which both requests
 * send. selecteShip opens the picker, and onActivityResult stores the chosen name in courierName.
 * The finish-button listener requires courierName and a tracking number before calling
 * submitDelivery. A response whose code is 200 closes the screen.
 */
package com.shop.ui.account.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.bean.user.MySellAddress;
import com.shop.bean.user.SendInfo;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;

import java.util.List;

import org.apache.http.Header;

/**
 * 卖家中心物流界面
 */
public class MySellDeliverGoodsActivity extends BaseLeftBackActivity {

    @InjectView(R.id.tv_deliver_shoujianMan)
    TextView tv_deliver_shoujianMan;
    @InjectView(R.id.tv_deliver_shoujianNumber)
    TextView tv_deliver_shoujianNumber;
    @InjectView(R.id.tv_deliver_shoujian)
    TextView tv_deliver_shoujian;
    @InjectView(R.id.tv_deliver_man)
    TextView tv_deliver_man;
    @InjectView(R.id.tv_deliver_number)
    TextView tv_deliver_number;
    @InjectView(R.id.tv_deliver_daddress)
    TextView tv_deliver_daddress;
    @InjectView(R.id.tv_deliver_selecter)
    TextView tv_deliver_selecter;
    @InjectView(R.id.ed_deliver_inputNumber)
    EditText ed_deliver_inputNumber;
    @InjectView(R.id.tv_deliver_finish)
    TextView tv_deliver_finish;
    @InjectView(R.id.et_remark) EditText etRemark;

    /**
     * Stays null until the picker returns a name; the finish listener treats null or empty as "no
     * courier chosen".
     */
    String courierName;
    /**
     * Sent as "oid" in both the address request and the delivery request.
     */
    private String orderId;

    @Override
    public int getLayout() {
        return R.layout.mysell_delivergoods_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle("发货");
        // The finish button uses a plain listener field rather than an @OnClick binding, so a
        // double tap can start two delivery requests.
        tv_deliver_finish.setOnClickListener(finishListener);
        // getStringExtra returns null when the caller supplied no "oid" extra.
        orderId = getIntent().getStringExtra("oid");
    }

    @Override
    protected void initData() {

        //收货人地址
        getDeliverGoodAndShouHuoInfo();

    }

    /**
     * 快递选择
     */
    @OnClick(R.id.rl_select_ship)
    public void selecteShip(){
        // Uses request code 1; the picker answers with result code 1 and a "selecter" extra, which
        // onActivityResult reads.
        navigateTo(MySellSecleterActivity.class,null,1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the result code is checked, not the request code; the picker sets 1 for every
        // courier, while leaving through its back area sets no result, so the caller sees
        // RESULT_CANCELED (0) and null data and this block is skipped.
        if (resultCode==1 && data != null){
            courierName = data.getStringExtra("selecter");
            // An empty or missing name still overwrites courierName, so the finish listener will
            // ask for a courier again, though the label keeps its previous text.
            if (!TextUtils.isEmpty(courierName)) {
                tv_deliver_selecter.setText(courierName);
                // The text is read back and prefixed, e.g. a picked label "X" ends up shown as
                // "快递名称: X", while courierName keeps the bare "X".
                String name = tv_deliver_selecter.getText().toString();
                tv_deliver_selecter.setText("快递名称: " + name);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getDeliverGoodAndShouHuoInfo() {

        RequestParams params = new RequestParams();
        params.put("oid",orderId);

        // The response body is parsed as MySellAddress, whose list supplies both the recipient and
        // the sender rows.
        RestClient.post("http://api.shop.example:8080/shop/order/shipadd?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String info = StreamToString.bytesToString(responseBody);
                    MySellAddress addressInfo = ShopJsonParser.fromJson2(info,MySellAddress.class);
                    // Index 0 fills the recipient labels and index 1 the sender labels; with only
                    // one entry, get(1) throws after the recipient labels are set, and the catch
                    // below leaves the sender labels untouched.
                    List<MySellAddress.Address> data = addressInfo.getData();

                    // Each field is run through TextUtils.isEmpty; on a true result the label gets an
                    // empty value instead of the raw field.
                    tv_deliver_shoujianMan.setText("收货人:" + (TextUtils.isEmpty(data.get(0).getName())?"":data.get(0).getName()));
                    tv_deliver_shoujianNumber.setText("手机号码:" + (TextUtils.isEmpty(data.get(0).getMobile())?"":data.get(0).getMobile()));
                    tv_deliver_shoujian.setText("地址:" + (TextUtils.isEmpty(data.get(0).getDetail())?"":data.get(0).getDetail()));
                    tv_deliver_man.setText("发货人:" + (TextUtils.isEmpty(data.get(1).getName())?"":data.get(1).getName()));
                    tv_deliver_number.setText("手机号码:" + (TextUtils.isEmpty(data.get(1).getMobile())?"":data.get(1).getMobile()));
                    tv_deliver_daddress.setText("地址:" + (TextUtils.isEmpty(data.get(1).getDetail())?"":data.get(1).getDetail()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    private View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The courier is checked before the tracking number, so with both missing only "请选择快递"
            // is shown.
            if (TextUtils.isEmpty(courierName)) {//选择快递
                Toast.makeText(MySellDeliverGoodsActivity.this, "请选择快递", Toast.LENGTH_SHORT).show();
            } else {
                String deliverGoodsNumber = ed_deliver_inputNumber.getText().toString();
                if (TextUtils.isEmpty(deliverGoodsNumber)) {
                    Toast.makeText(MySellDeliverGoodsActivity.this, "请输入快递单号", Toast.LENGTH_SHORT).show();
                } else {
                    //发货
                    submitDelivery(courierName, deliverGoodsNumber);
                }
            }
        }
    };

    /**
     * courierName here is the parameter passed by the finish listener, which is the same value as
     * the field at that moment.
     */
    private void submitDelivery(String courierName, String deliverGoodsNumber) {
        RequestParams params = new RequestParams();
        params.put("oid", orderId);
        params.put("co", courierName);
        params.put("no", deliverGoodsNumber);
        // The "sellermark" parameter is sent only when the remark box is non-empty, so an empty
        // remark omits the key rather than sending "".
        if (!TextUtils.isEmpty(etRemark.getText().toString())){
            params.put("sellermark",etRemark.getText().toString());
        }

        RestClient.post("http://api.shop.example:8080/shop/order/delivery?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String info = StreamToString.bytesToString(responseBody);
                    SendInfo sendInfo = ShopJsonParser.fromJson2(info,SendInfo.class);
                    // Success is decided by the code inside the JSON body, not the HTTP status;
                    // any other code shows the server's msg and leaves the screen open for another
                    // try.
                    if (sendInfo.getCode() == 200) {
                        Toast.makeText(MySellDeliverGoodsActivity.this, "发货成功", Toast.LENGTH_SHORT).show();
                        MySellDeliverGoodsActivity.this.finish();
                    } else {
                        Toast.makeText(MySellDeliverGoodsActivity.this, sendInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A body that fails to parse lands here, so the seller sees no toast and the
                    // screen stays open.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
}
