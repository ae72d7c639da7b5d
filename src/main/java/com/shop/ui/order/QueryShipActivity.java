/*
 * Shows an order's shipment tracking page in a web view beside the seller's remarks, and lets a
 * seller append a new remark. Callers open it through start, which packs the order id, shipping
 * info and seller flag into the intent. initViews reads these back and sets up the web view, and
 * initData loads the tracking URL and the remark text. addRemark posts the typed remark and, on a
 * 200 code, appends it to the shown text.
 */
package com.shop.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.bean.order.ShipQueryResponse;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看物流界面
 */
public class QueryShipActivity extends BaseLeftBackActivity {

    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;
    @InjectView(R.id.et_remark)
    EditText etRemark;
    @InjectView(R.id.btn_next)
    TextView btnNext;

    /**
     * Set from the intent; when true, the remark input and submit button are made visible.
     */
    private boolean seller;
    private ShipQueryResponse.DataEntity shipInfo;

    private String orderId;

    /**
     * The extra keys used here must match the ones initViews reads: seller, shipinfo and oid.
     */
    public static void start(Activity context, String oid, ShipQueryResponse.DataEntity shipInfo, boolean seller)
    {
        Intent intent = new Intent(context, QueryShipActivity.class);
        intent.putExtra("seller", seller);
        intent.putExtra("shipinfo", shipInfo);
        intent.putExtra("oid", oid);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        seller = getIntent().getBooleanExtra("seller", false);
        // Absent extras give false for seller and null for shipInfo and orderId. initData
        // dereferences shipInfo, so callers are expected to go through start.
        shipInfo = getIntent().getParcelableExtra("shipinfo");
        orderId = getIntent().getStringExtra("oid");
        // JavaScript and DOM storage are on and zoom is off, and the page is fitted to the view
        // width and laid out as a single column.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        if(seller)
        {
            etRemark.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }
        // Lets a long remark list scroll inside the TextView.
        tvRemark.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_query_ship;
    }

    @Override
    protected void initData() {
        webView.loadUrl(shipInfo.getWapUrl());
        tvRemark.setText(shipInfo.getSellermark());
    }

    @OnClick(R.id.btn_next)
    public void addRemark()
    {
        // An empty input only shows a toast and sends nothing.
        if(TextUtils.isEmpty(etRemark.getText().toString()))
        {
            Toast.makeText(this, "备注内容不能为空", Toast.LENGTH_SHORT).show();
        }
        else
        {
            RequestParams params = new RequestParams();
            params.put("oid", orderId);
            params.put("content", etRemark.getText().toString());
            RestClient.post("http://api.shop.example:8080/shop/order/addSellermark", params, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        JSONObject retObject = new JSONObject(responseString);
                        // On code 200, the new remark is appended after a newline to the shown
                        // remarks, the input is cleared and a success toast is shown. Other codes
                        // show the server's msg field.
                        if(retObject.getInt("code") == 200)
                        {
                            tvRemark.setText(tvRemark.getText().toString() + "\n" + etRemark.getText().toString());
                            etRemark.setText("");
                            Toast.makeText(QueryShipActivity.this, "添加备注成功", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            String msg = retObject.getString("msg");
                            Toast.makeText(QueryShipActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
