/*
 * Form screen where a seller lists an item or edits an existing one, with the choice made by
 * whether an item id arrives in the launching intent. initData reads that id and creates the
 * deletion list, and for an edit it fetches the item and fills the four section views. nexts
 * checks the fields in a fixed order, fillParams copies the form into the shared params field, and
 * the request goes to the add or edit endpoint. UploadResponseHandler closes the progress dialog
 * and finishes the screen, first opening address choice for new items only. Back presses and the
 * title-bar back button both go through a confirm dialog before the screen closes.
 */
package com.shop.ui.salers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.shop.bean.sale.update.SaleBaseBean;
import com.shop.manager.LoginManager;
import com.shop.ui.address.SelfSaleChoiceAddressActivity;
import com.shop.ui.display.PhotographRuleActivity;
import com.shop.ui.display.SalerProtocolDetailActivity;
import com.shop.ui.login.LoginActivity;
import com.shop.ui.salers.view.SaleInfoBasicView;
import com.shop.ui.salers.view.SaleInfoPriceView;
import com.shop.ui.salers.view.SaleInfoSizeView;
import com.shop.ui.salers.view.SalePictureView;
import com.shop.utils.HttpClientUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.SoftInputUtil;
import com.shop.utils.StreamToString;
import com.shop.widget.niftydialog.Effectstype;
import com.shop.widget.niftydialog.NiftyDialogBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 自己销售的宝贝信息页，新增和编辑共用同一个Activity
 * 
 */
public class SelfSaleActivity extends BaseSaleActivity{
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.info_basic)
    SaleInfoBasicView infoBasic;
    @InjectView(R.id.sale_information_photo_container)
    SalePictureView infoPicture;
    @InjectView(R.id.info_size)
    SaleInfoSizeView infoSize;
    @InjectView(R.id.info_price)
    SaleInfoPriceView infoPrice;
    @InjectView(R.id.img_agree)
    ImageView imgAgree;

    /**
     * Kept as a field so that nexts and fillParams both write into the same request; a put with an
     * existing key replaces the earlier value.
     */
    protected RequestParams params = new RequestParams();
    /**
     * 待删除的skuId列表
     */
    private List<String> skuIds;

    @OnClick(R.id.photograph_rule)
    void lookImageRule() {
        Intent intent = new Intent(this, PhotographRuleActivity.class);
        startActivity(intent);
    }

    /**
     * Flipped only by clickRule, and nexts refuses to submit while it is false.
     */
    private boolean agreeChecked;// 是否同意了卖家协议

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to all four section views in turn, so each view has to pick out
        // the request codes it owns.
        infoBasic.handleActivityResult(requestCode, resultCode, data);
        infoPicture.handleActivityResult(requestCode, resultCode, data);
        infoSize.handleActivityResult(requestCode, resultCode, data);
        infoPrice.handleActivityResult(requestCode, resultCode, data);
    }

    public String getCategoryTitle() {
        return infoBasic.categoryName;
    }

    public void clearSizeInfo() {
        infoSize.refreshAll();
    }

    @OnClick(R.id.ry_rule)
    void clickRule() {
        // The image is chosen from the old value before the flip, so the icon matches the new
        // state: false becomes true and shows the pressed icon.
        if (agreeChecked) {
            imgAgree.setImageResource(R.drawable.sale_color_choose_normal);
        } else {
            imgAgree.setImageResource(R.drawable.sale_color_choose_press);
        }
        agreeChecked = !agreeChecked;
    }

    @OnClick(R.id.txt_xieyi)
    void lookRule() {
        startActivity(new Intent(this, SalerProtocolDetailActivity.class));
    }

    @OnClick(R.id.btn_nexts)
    void nexts() {
        // Checks run top to bottom and stop at the first failure, which shows one toast and
        // returns, so the user fixes one field at a time.
        if (infoPicture.paths== null||infoPicture.paths.size() == 0) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(infoBasic.categoryId)) {
            Toast.makeText(this, "请填写品类", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(infoBasic.brandId)) {
            Toast.makeText(this, "请填写品牌", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(infoBasic.saleName)) {
            Toast.makeText(this, "请填写宝贝名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(infoBasic.material)) {
            Toast.makeText(this, "请填写材质", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike the other checks, an empty size result returns with no toast from this method.
        if (TextUtils.isEmpty(infoSize.getSkuSizeInfo())) {
            return;
        }
        if (TextUtils.isEmpty(infoPrice.getMarketPrice())) {
            Toast.makeText(this, "请填写市场零售价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(infoPrice.getPlatformPrice())) {
            Toast.makeText(this, "请填写平台售价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(infoPrice.sendTime)) {
            Toast.makeText(this, "请填写发货时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(infoPrice.backWay)) {
            Toast.makeText(this, "请填写退货方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreeChecked) {
            Toast.makeText(this, "请仔细阅读卖家协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // Parameters are filled before the progress dialog is shown and before the endpoint is
        // chosen, so both branches send the same form fields.
        fillParams();
        // 上传商品信息到服务器
        ProgressModal.getInstance().showWithTitle(getWindow(), "发布中");
        // An empty itemId means a new listing; an edit also sends the item id and the JSON array
        // of sku ids marked for deletion.
        if (TextUtils.isEmpty(itemId)) {
            HttpClientUtil.postWithParams("wantSell/addItemBySku?", params, new UploadResponseHandler());
        } else {
            params.put("itemId", itemId);
            params.put("skuIds", getDeleteSkuIdsString());
            HttpClientUtil.postWithParams("wantSell/editItemBySkuOk", params, new UploadResponseHandler());
        }
    }

    class UploadResponseHandler extends HttpClientUtil.BaseJsonResponseHandler {
        private UploadResponseHandler() {
        }

        @Override
        protected void postResult() {
            // The success path always finishes this screen, but only a new listing (empty itemId)
            // first opens address choice.
            ProgressModal.getInstance().dismiss();
            Toast.makeText(SelfSaleActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            if (TextUtils.isEmpty(itemId)) {
                Intent intent = new Intent(SelfSaleActivity.this, SelfSaleChoiceAddressActivity.class);
                startActivity(intent);
            }
            SelfSaleActivity.this.finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
            ProgressModal.getInstance().dismiss();
            Toast.makeText(SelfSaleActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a JSON string array by hand, for example skus a and b give "[\"a\",\"b\"," and then
     * dropping the last comma and appending the bracket gives ["a","b"]. With no ids it returns an
     * empty string.
     */
    public String getDeleteSkuIdsString() {
        String deleteStr = "";
        if (skuIds == null || skuIds.size() == 0) {
            return deleteStr;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < skuIds.size(); i++) {
            buffer.append("\"").append(skuIds.get(i)).append("\",");
        }
        deleteStr = buffer.toString();
        deleteStr = deleteStr.substring(0, deleteStr.length() - 1);
        deleteStr = deleteStr + "]";
        return deleteStr;
    }

    /**
     * skuIds is created in initData, so this should only be called after initData; empty ids are
     * ignored.
     */
    public void addSkuId(String skuId) {
        if (TextUtils.isEmpty(skuId) == false) {
            skuIds.add(skuId);
        }
    }

    /**
     * 材质json字符串 [{"materia":"","materiaPer":""}]
     */
    private String buildMaterialJson(String[] strings) {
        // Each entry is split on ':' into name and share, so cotton:80 with linen:20 gives
        // [{"materia":"cotton","materiaPer":"80"},{"materia":"linen","materiaPer":"20"}] once the
        // trailing comma is stripped.
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < strings.length; i++) {
            buffer.append("{\"materia\":\"").append(strings[i].split(":")[0]).append("\",\"materiaPer\":\"").append(strings[i].split(":")[1]).append("\"},");
        }
        String str = buffer.toString();
        str = str.substring(0, str.length() - 1);
        str = str + "]";
        return str;

    }

    /**
     * 复制单个文件
     * 
     * @param oldPath
     *            String 原文件路径
     * @param newPath
     *            String 复制后路径
     */
    public void copyFile(String oldPath, String newPath) {
        // Copies in 1444-byte chunks and prints the running byte total; a missing source copies
        // nothing, and any error is printed and swallowed rather than thrown.
        try {
            int byteSum = 0;
            int byteRead = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteRead = inStream.read(buffer)) != -1) {
                    byteSum += byteRead; // 字节数 文件大小
                    System.out.println(byteSum);
                    fs.write(buffer, 0, byteRead);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }
    }

    // 把表单内容填入请求参数，网络图片先从缓存复制成本地文件
    protected void fillParams() {

        // This is the same list object held by infoPicture, so the path replacements below also
        // change the paths that view holds.
        final List<String> paths = infoPicture.paths;
        File[] files = new File[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            // Remote images are uploaded from a copy of the cached file named by position; the
            // image at index 2 becomes 2.jpg beside the cached file.
            if (paths.get(i).startsWith("http")) {
            	// Looks the image up in the loader's disk cache; a miss returns null and the
            	// image is skipped.
            	File file = DiskCacheUtils.findInCache(paths.get(i), ImageLoader.getInstance().getDiskCache());
            	if (file != null) {
            	copyFile(file.getAbsolutePath(),file.getParentFile().getAbsolutePath()+"/"+i+".jpg");
            	paths.set(i, file.getParentFile().getAbsolutePath()+"/"+i+".jpg");
            	}
            }
        	files[i] = new File(paths.get(i));
			try {
				// Each picture goes under its own key, imgs0, imgs1 and so on, following the order
				// of paths.
				params.put("imgs" + i, files[i]);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

        }
        params.put("cid", infoBasic.categoryId);
        params.put("bid", infoBasic.brandId);
        params.put("btitle", infoBasic.brandName);
        params.put("title", infoBasic.saleName);
        params.put("stype", "0");
        // material is split on ';' into entries that buildMaterialJson turns into a JSON array.
        params.put("materia", buildMaterialJson(infoBasic.material.split(";")));
        params.put("de", infoBasic.getDescription());
        params.put("tags", infoBasic.getTagString());
        params.put("mp", infoPrice.getMarketPrice());
        params.put("sp", infoPrice.getPlatformPrice());
        params.put("pa", infoPrice.getWhereBuy());
        params.put("osDeal", "0");
        params.put("dt", infoPrice.getSendTime());
        params.put("userId", LoginManager.getInstance(this).getCurrentUid());
        // Without login info the login screen is opened with jumpway 1, and the shop, flag and sku
        // fields below are not added to params.
        if (LoginManager.getInstance(this).getLoginInfo() == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("jumpway", 1);
            startActivity(intent);
        } else {
            params.put("shopId", LoginManager.getInstance(this).getLoginInfo().getShopId());
            params.put("flex", "1");
            params.put("quanxinOrErshou", "1");
            params.put("oldNew", infoBasic.typeFlag);
            params.put("days7Reback", infoPrice.getBackWaySupport());
            params.put("skuList", infoSize.getSkuSizeInfo());// sku
        }
    }

    private String itemId;// 有则是编辑状态

    @Override
    public int getLayout() {
        return R.layout.activity_sale_information;
    }

    @Override
    public void initData() {
        // The "Selling" extra holds the item id; if it is present the screen works in edit mode,
        // and every later branch on itemId depends on it.
        itemId = getIntent().getStringExtra("Selling");
        skuIds = new ArrayList<String>();
        if (!TextUtils.isEmpty(itemId)) {
            // The progress dialog is closed by loadItem in both its success and failure callbacks.
            ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");
            loadItem();
        }
        setTitle("宝贝信息");
        // Each section view gets the activity before any user action so that it can start
        // activities and call back into this screen.
        infoBasic.setActivity(this);
        infoPicture.setActivity(this);
        infoSize.setActivity(this);
        infoPrice.setActivity(this);
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the ScrollView and scrolling works
                // while the keyboard is hidden.
                SoftInputUtil.hideSoftInput(SelfSaleActivity.this);
                return false;
            }
        });
    }

    /*
     * 加载对应的item的数据
     */
    private void loadItem() {
        // Uses a local RequestParams so that loading does not touch the params field used for
        // submission.
        RequestParams params = new RequestParams();
        params.put("itemId", itemId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(this, "http://api.store.example:8080/shop/wantSell/showItemBySku?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The whole fill happens inside one try, so a parse error leaves the views
                    // partly filled and only prints the trace; the dialog is still dismissed.
                    SaleBaseBean baseBean = ShopJsonParser.fromJson2(StreamToString.bytesToString(responseBody), SaleBaseBean.class);
                    infoPicture.setPictures(baseBean.getData().getImgs());
                    infoBasic.categoryName=baseBean.getData().getCpname();
                    infoSize.setSkuInfo(baseBean);
                    infoBasic.setBaseInfo(baseBean);
                    infoPrice.setPriceInfo(baseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProgressModal.getInstance().dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ProgressModal.getInstance().dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super, so the activity stays open until the dialog's confirm
        // button calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

 
    @Override
    public void onClickTitleBarBackButton(View backView) {
        back();
    }

    private void back() {
        final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(this);
        // The first button finishes the screen and drops unsaved input; the second just closes the
        // dialog.
        builder.withTitle("提示").withTitleColor("#515151").withDividerColor("#515151").withMessage("放弃编辑吗？").withMessageColor("#515151").withDuration(200).withEffect(Effectstype.Fadein).withButton1Text("确定").withButton2Text("取消").isCancelableOnTouchOutside(true).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setButton2Click(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        }).show();
    }
}
