/*
 * Lets a buyer apply for a refund on one item of an order and attach pictures. The order summary
 * arrives in the launching intent or saved state, then a request fetches the order's items into
 * refundOrder. The user picks an item, quantity, refund type and reason; selectedItem and quantity
 * are shared by the counter, the money field and the submit step. submitRefund checks the input
 * and sends everything as one request, closing the screen when the server answers code 200.
 */
package com.shop.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calleria.shop.R;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.shop.bean.order.RefundOrder;
import com.shop.bean.order.RefundOrderItem;
import com.shop.bean.order.RefundOrderResponse;
import com.shop.bean.user.MyBuy;
import com.shop.bean.user.SendInfo;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.order.adapter.PicRefoundAdapter;
import com.shop.utils.GetPathToUri;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * All clickable rows and buttons share this activity as their listener and are told apart by view
 * id in onClick.
 */
public class RefundActivity extends BaseLeftBackActivity implements View.OnClickListener {

    /**
     * Same key in the launching intent and in the saved state, so initViews can read the order
     * from either.
     */
    public static final String EXTRA_ORDER = "extra_order";
    /**
     * Order state compared with buyInfo.getState(). In this state the amount is computed and
     * locked, the type rows are hidden and rtype is sent as -1.
     */
    public static final int STATE_UNSHIPPED = 1;
    /**
     * The other refund type is sent as this value plus one, giving the 1 and 2 named at the rtype
     * parameter.
     */
    public static final int RTYPE_REFUND_ONLY = 1;
    /**
     * Matched in onActivityResult to recognise the picture chooser's result.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 2;

    @InjectView(R.id.tv_refund_only)
    TextView tvRefundOnly;

    @InjectView(R.id.tv_item_return)
    TextView tvItemReturn;

    @InjectView(R.id.rl_select_item)
    RelativeLayout rlSelectItem;

    @InjectView(R.id.iv_num_plus)
    ImageView ivNumPlus;

    @InjectView(R.id.tv_item_num)
    TextView tvItemNum;

    @InjectView(R.id.iv_num_minus)
    ImageView ivNumMinus;

    @InjectView(R.id.tv_reason)
    TextView tvReason;

    @InjectView(R.id.rl_reason)
    RelativeLayout rlReason;

    @InjectView(R.id.et_money_count)
    EditText etMoneyCount;

    @InjectView(R.id.et_remark)
    EditText etRemark;

    @InjectView(R.id.gv_items)
    NoScrollGridView gvItems;

    @InjectView(R.id.btn_next)
    Button btnNext;

    @InjectView(R.id.rl_refund_only)
    RelativeLayout rlRefundOnly;

    @InjectView(R.id.rl_refund_return)
    RelativeLayout rlRefundReturn;

    @InjectView(R.id.ll_not_ship)
    LinearLayout ll_not_ship;

    @InjectView(R.id.tv_refund_money_hint)
    TextView tvRefundMoneyHint;

    private PicRefoundAdapter picAdapter;

    private MyBuy.BuyInfo buyInfo;
    /**
     * Null until an item is chosen, either automatically in applyOrder or from the item dialog;
     * validateInput refuses to submit while it is null.
     */
    RefundOrderItem selectedItem;
    /**
     * Set only when the item request returns code 200.
     */
    RefundOrder refundOrder;

    /**
     * Units to refund. It starts at the chosen item's full qua and the plus and minus buttons keep
     * it between 1 and that qua.
     */
    private int quantity = 0;

    public static void start(Activity from, MyBuy.BuyInfo info) {
        Intent i = new Intent(from, RefundActivity.class);
        i.putExtra(EXTRA_ORDER, info);
        from.startActivity(i);
    }

    /**
     * Shared with picAdapter, so appending a path and notifying the adapter is enough to show a
     * new picture in the grid.
     */
    private List<String> picPaths = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_refound;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // After a restart the saved copy is used instead of the intent, so the screen keeps
        // working on the same order.
        buyInfo = (MyBuy.BuyInfo) (savedInstanceState == null ? getIntent().getSerializableExtra(
                EXTRA_ORDER) : savedInstanceState.getSerializable(EXTRA_ORDER));
        rlSelectItem.setOnClickListener(this);
        ivNumPlus.setOnClickListener(this);
        rlRefundOnly.setOnClickListener(this);
        rlRefundReturn.setOnClickListener(this);
        ivNumPlus.setOnClickListener(this);
        ivNumMinus.setOnClickListener(this);
        rlReason.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // For unshipped orders the amount comes from updateMoneyCount, so the field is disabled
        // and the hint says it cannot be changed.
        if (buyInfo.getState() == STATE_UNSHIPPED) {
            ll_not_ship.setVisibility(View.GONE);
            tvRefundMoneyHint.setText("不可修改");
            etMoneyCount.setEnabled(false);
        }
        picAdapter = new PicRefoundAdapter(picPaths, this,
                new PicRefoundAdapter.OnAddItemCliklistener() {

                    @Override
                    public void onAddItemClick(View v) {
                        pickImage();
                    }
                });
        gvItems.setAdapter(picAdapter);
        // Item-dependent views stay empty until this request returns and calls applyOrder.
        requestOrderItems();

    }

    /**
     * With a single item there is nothing to choose, so the row is locked and that item is
     * selected at once. With several, selectedItem stays null and the count shows 0 until the
     * dialog is used.
     */
    final void applyOrder() {
        if (refundOrder.item.size() == 1) {
            rlSelectItem.setEnabled(false);
            rlSelectItem.setClickable(false);
            selectItem(refundOrder.item.get(0));
        }
        tvItemNum.setText("" + quantity);
    }

    /**
     * Resets quantity to the item's full qua: an item with qua 3 starts the counter at 3. It then
     * refreshes the amount and the row label.
     */
    private void selectItem(RefundOrderItem item) {
        selectedItem = item;
        quantity = selectedItem.qua;
        updateMoneyCount();
        setItemText(selectedItem);
    }

    /**
     * 请求订单商品列表
     */
    private void requestOrderItems() {
        // The modal is dismissed on both outcomes. A network failure or a non-200 code closes the
        // screen, since no refund can be filed without the item list.
        ProgressModal.getInstance().showWithTitleRes(getWindow(), R.string.loadding);
        RequestParams params = new RequestParams();
        params.put("orderId", buyInfo.getOid());
        RestClient.get("http://api.shop.example:8080/shop/applyreturn/getOrderItem", params,
                new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            String responseString, Throwable throwable) {
                        ProgressModal.getInstance().dismiss();
                        Toast.makeText(RefundActivity.this, R.string.unkown_exception,
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        RefundOrderResponse response = ShopJsonParser.fromJson2(responseString,
                                RefundOrderResponse.class);
                        ProgressModal.getInstance().dismiss();
                        if (response.code == 200) {
                            refundOrder = response.data;
                            applyOrder();
                        } else {
                            Toast.makeText(RefundActivity.this, R.string.unkown_exception,
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Opens a content chooser for any image type; the picked Uri comes back in onActivityResult
     * under this request code.
     */
    final void pickImage() {
        Intent innerIntent = new Intent();
        innerIntent.setType("image/*");
        innerIntent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(innerIntent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only buyInfo is stored, under the key initViews reads back.
        outState.putSerializable(EXTRA_ORDER, buyInfo);
    }

    private void setItemText(RefundOrderItem item) {
        tvItemReturn.setText(item.itemName + "," + item.color + "," + item.size);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                submitRefund();
                break;
            case R.id.rl_refund_only:
                // The two type rows behave as a radio pair through their selected state, which
                // validateInput and submitRefund read.
                rlRefundOnly.setSelected(true);
                rlRefundReturn.setSelected(false);
                break;
            case R.id.rl_refund_return:
                rlRefundOnly.setSelected(false);
                rlRefundReturn.setSelected(true);
                break;
            case R.id.iv_num_plus:
                // Capped at the item's qua: with qua 3 and quantity already 3, the press does
                // nothing.
                if (selectedItem != null
                        && quantity < selectedItem.qua) {
                    quantity++;
                    tvItemNum.setText("" + quantity);
                    updateMoneyCount();
                }
                break;
            case R.id.iv_num_minus:
                // Stops at 1, so a refund always covers at least one unit.
                if (selectedItem != null
                        && quantity > 1) {
                    quantity--;
                    tvItemNum.setText("" + quantity);
                    updateMoneyCount();
                }
                break;
            case R.id.rl_select_item:
                showItemDialog();
                break;
            case R.id.rl_reason:
                showReasonDialog();
            default:
                break;
        }
    }

    private void updateMoneyCount() {
        if (buyInfo.getState() == STATE_UNSHIPPED) {
            // Amount is quantity times tuiPrice, so 2 units at a tuiPrice of 49 give 98. For
            // shipped orders the user's typed amount is left untouched.
            etMoneyCount.setText("" + quantity * selectedItem.tuiPrice);
        }
    }

    private void showItemDialog() {
        List<String> names = new ArrayList<>();
        for (RefundOrderItem item : refundOrder.item) {
            // Labels use the same name,color,size format as setItemText and follow the order of
            // refundOrder.item, so index i in the callback picks the matching item.
            names.add(item.itemName + "," + item.color + "," + item.size);
        }
        new MaterialDialog.Builder(this)
                .title("请选择退款商品")
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {

                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i,
                            CharSequence charSequence) {
                        selectItem(refundOrder.item.get(i));
                        tvItemNum.setText("" + quantity);
                    }
                })
                .show();
    }

    private void showReasonDialog() {
        // Unshipped and shipped orders offer different reason lists from resources.
        int reasonArray = buyInfo.getState() == STATE_UNSHIPPED ? R.array.refund_reason_not_ship
                : R.array.refund_reason_shiped;
        new MaterialDialog.Builder(this)
                .title("请选择退款原因")
                .items(reasonArray)
                .itemsCallback(new MaterialDialog.ListCallback() {

                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i,
                            CharSequence charSequence) {
                        // The chosen text is sent as the reason; while it is empty, validateInput
                        // blocks submission.
                        tvReason.setText(charSequence);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    // Turns the returned content Uri into a file path before storing it with the
                    // other pictures.
                    String filePath = GetPathToUri.getPathFromUri(RefundActivity.this,
                            data.getData());
                    picPaths.add(filePath);
                    picAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void submitRefund() {
        if (validateInput()) {
            RequestParams params = new RequestParams();
            params.put("reason", tvReason.getText().toString());
            // Unshipped orders always send -1; otherwise the selected type row decides between 1
            // and 2.
            int rtype = buyInfo.getState() == STATE_UNSHIPPED ? -1 : (
                    rlRefundOnly.isSelected() ? RTYPE_REFUND_ONLY : RTYPE_REFUND_ONLY + 1
            );
            // The bonus refunded grows with quantity but is capped at the order's total bonus. For
            // example, a tuiBouns of 30 times 4 units gives 120, but an order bonus of 100 sends
            // 100.
            int bouns = selectedItem.tuiBouns * quantity;
            bouns = bouns > refundOrder.bouns ? refundOrder.bouns : bouns ;
            // The coupon share follows the same rule, capped at the order's youhuiAmount.
            int yuhui = selectedItem.tuiYhq * quantity;
            yuhui = yuhui > refundOrder.youhuiAmount ? refundOrder.youhuiAmount : yuhui;
            params.put("rtype", rtype);// -1 未发货, 1 仅退款, 2 退款退货
            // Sent exactly as shown in the field: computed for unshipped orders, typed for shipped
            // ones.
            params.put("money", etMoneyCount.getText().toString());
            params.put("remark", etRemark.getText().toString());// 退款退货申请描述
            params.put("oid", buyInfo.getOid());
            params.put("itemId", selectedItem.itemId);
            params.put("color", selectedItem.color);
            params.put("size", selectedItem.size);
            params.put("qua", quantity);
            params.put("bonus", bouns);
            params.put("YuqAmount", yuhui);
            RestClient.get("http://api.shop.example:8080/shop/applyreturn/postApplyReturn", params,
                    new TextHttpResponseHandler() {

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                            // A failed request only shows a toast, leaving the screen open so the
                            // user can try again.
                            Toast.makeText(RefundActivity.this, R.string.unkown_exception,
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                String responseString) {
                            // The server's message is shown whatever the code; only code 200
                            // closes the screen.
                            SendInfo info = ShopJsonParser.fromJson2(responseString, SendInfo.class);
                            Toast.makeText(RefundActivity.this, info.getMsg(), Toast.LENGTH_SHORT)
                                    .show();
                            if (info.getCode() == 200) {
                                finish();
                            }
                        }
                    });
        }

    }

    /**
     * Checks run in order and only the first failing one shows its toast. The type check is
     * skipped for unshipped orders, where no type is asked.
     */
    private boolean validateInput() {
        if (buyInfo.getState() != STATE_UNSHIPPED && !rlRefundReturn.isSelected() && !rlRefundOnly.isSelected()) {
            Toast.makeText(RefundActivity.this, "请选择退款类型", Toast.LENGTH_SHORT).show();
        } else if (selectedItem == null) {
            Toast.makeText(RefundActivity.this, "请选择退款商品", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvReason.getText().toString())) {
            Toast.makeText(RefundActivity.this, "请选择退款原因", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etMoneyCount.getText().toString())) {
            Toast.makeText(RefundActivity.this, "请输入退款金额", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

}
