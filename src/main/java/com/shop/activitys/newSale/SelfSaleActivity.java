/*
 * A form for publishing a new sale item or editing an existing one. Four section views (basic
 * info, pictures, size, price) each collect part of the data; each one gets a reference to this
 * activity and receives every activity result. When a "Selling" extra is present, the item is
 * first fetched from the server and the sections are filled from it. Submitting checks the
 * sections in a fixed order, packs pictures and fields into one RequestParams, and posts it to an
 * add or an edit endpoint depending on sellingId. Leaving by the back key or the title bar asks
 * for confirmation first.
 */
package com.shop.activitys.newSale;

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
import com.shop.activitys.address.SelfSaleChoiceAddressActivity;
import com.shop.activitys.display.PhotographRuleActivity;
import com.shop.activitys.display.SalerProtocolDetailActivity;
import com.shop.bean.sale.update.SaleBaseBean;
import com.shop.manager.LoginManager;
import com.shop.utils.HttpClientUtil;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.SoftInputUtil;
import com.shop.utils.StreamToString;
import com.shop.activitys.newSale.view.SaleInfoBasicView;
import com.shop.activitys.newSale.view.SaleInfoPriceView;
import com.shop.activitys.newSale.view.SaleInfoSizeView;
import com.shop.activitys.newSale.view.SalePictureView;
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

public class SelfSaleActivity extends BaseSaleActivity {


    @InjectView(R.id.info_basic)
    SaleInfoBasicView infoBasic;

    @InjectView(R.id.sale_information_photo_container)
    SalePictureView infoPicture;

    @InjectView(R.id.info_size)
    SaleInfoSizeView infoSize;

    @InjectView(R.id.info_price)
    SaleInfoPriceView infoPrice;

    @InjectView(R.id.scroll_view)
    ScrollView scrollView;//为了给出失焦点的软键盘隐藏

    @InjectView(R.id.img_agree)
    ImageView imgAgree;

    /**
     * Starts false, and submitSale refuses to post until toggleAgree has flipped it to true.
     */
    private boolean agreeChecked;

    /**
     * Lives as long as the activity, so a retry after a failed post fills the same object again
     * rather than a fresh one.
     */
    protected RequestParams requestParams = new RequestParams();

    /**
     * Null or empty means a new item. Otherwise it is the id of the item being edited, and it
     * decides whether loadItem runs, which endpoint is used and whether the address screen follows
     * success.
     */
    private String sellingId;

    /**
     * Filled through addSkuId and sent as the skuIds parameter only on edit submissions.
     */
    private List<String> skuIdList;

    @Override
    public int getLayout() {
        return R.layout.activity_sale_information;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        sellingId = intent.getStringExtra("Selling");
        // Created before loadItem starts, so callers of addSkuId always find a list.
        skuIdList = new ArrayList<String>();
        if (!TextUtils.isEmpty(sellingId)) {
            // Dismissed in both loadItem callbacks, so the dialog closes whether the fetch
            // succeeds or fails.
            ProgressModal.getInstance().show(getWindow(), "加载中");
            loadItem();
        }

        setTitle("宝贝信息");
        infoBasic.setActivity(this);
        infoPicture.setActivity(this);
        infoSize.setActivity(this);
        infoPrice.setActivity(this);


        // Returning false lets the ScrollView still handle the touch; the listener only hides the
        // soft keyboard when the user touches outside an input.
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SoftInputUtil.hideSoftInput(SelfSaleActivity.this);

                return false;
            }
        });
    }


    @OnClick(R.id.photograph_rule)
    void onPhotographRuleClick() {
        Intent intent = new Intent(this, PhotographRuleActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every section receives every result, so each one must check requestCode itself to ignore
        // results meant for another section.
        infoBasic.onActivityResult(requestCode, resultCode, data);
        infoPicture.onActivityResult(requestCode, resultCode, data);
        infoSize.onActivityResult(requestCode, resultCode, data);
        infoPrice.onActivityResult(requestCode, resultCode, data);
    }

    public String getCategoryTitle() {
        // Set by the basic-info view or, on edit, by loadItem from the server's cpname.
        return infoBasic.categoryPathName;
    }

    public void refreshSkuSize() {
        infoSize.refresh();
    }

    @OnClick(R.id.ry_rule)
    void toggleAgree() {
        //切换图标
        if (agreeChecked) {
            imgAgree.setImageResource(R.drawable.sale_color_choose_normal);
        } else {
            imgAgree.setImageResource(R.drawable.sale_color_choose_press);

        }

        agreeChecked = !agreeChecked;
    }

    @OnClick(R.id.txt_xieyi)
    void onProtocolClick() {
        //跳转到协议
        Intent intent = new Intent(this, SalerProtocolDetailActivity.class);

        startActivity(intent);
    }


    @OnClick(R.id.btn_nexts)
    void submitSale() {

        // Checks run top to bottom, and the first failure shows its toast and stops. An empty size
        // description blocks submission without showing any message here.
        if (infoPicture.picturePaths == null || infoPicture.picturePaths.size() == 0) {
            Toast.makeText(this, "请添加图片", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(infoBasic.categoryId)) {
            Toast.makeText(this, "请填写品类", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(infoBasic.brandId)) {
            Toast.makeText(this, "请填写品牌", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(infoBasic.saleName)) {
            Toast.makeText(this, "请填写宝贝名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(infoBasic.material)) {
            Toast.makeText(this, "请填写材质", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(infoSize.getSkuSizeInfo())) {
            // nothing is submitted without size info
        } else if (TextUtils.isEmpty(infoPrice.getMarketPrice())) {
            Toast.makeText(this, "请填写市场零售价", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(infoPrice.getPlatformPrice())) {
            Toast.makeText(this, "请填写平台售价", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(infoPrice.sendTimeText)) {
            Toast.makeText(this, "请填写发货时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(infoPrice.backWayText)) {
            Toast.makeText(this, "请填写退货方式", Toast.LENGTH_SHORT).show();
        } else if (!agreeChecked) {
            Toast.makeText(this, "请仔细阅读卖家协议", Toast.LENGTH_SHORT).show();
        } else {
            // Parameters are filled before the progress dialog appears. On edit, itemId and skuIds
            // are added on top of the common fields.
            fillUploadParams();
            ProgressModal.getInstance().show(getWindow(), "发布中");
            if (TextUtils.isEmpty(sellingId)) {
                HttpClientUtil.post("wantSell/addItemBySku?", requestParams, new UploadResponseHandler());
            } else {
                requestParams.put("itemId", sellingId);
                requestParams.put("skuIds",getDeleteSkuIdsString());
                HttpClientUtil.post("wantSell/editItemBySkuOk",requestParams, new UploadResponseHandler());
            }
        }



    }

    /**
     * Builds a JSON-style array of quoted ids, returning an empty string, not "[]", when the list
     * is empty. For example, ids a and b give "a","b", with a trailing comma; that comma is cut
     * and the result is ["a","b"].
     */
    public String getDeleteSkuIdsString(){
        String skuIdsString = "";
        if(skuIdList == null || skuIdList.size() == 0){
            return skuIdsString;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for(int i = 0 ; i  < skuIdList.size();i ++){
            stringBuffer.append("\"").append(skuIdList.get(i)).append("\",");
        }
        String skuIds = stringBuffer.toString();
        skuIdsString = skuIds.substring(0,skuIds.length() - 1)+ "]";
        return skuIdsString;
    }

    /**
     * Null or empty ids are dropped, so the array only holds real entries.
     */
    public void addSkuId(String skuId){
        if(!TextUtils.isEmpty(skuId)){
            skuIdList.add(skuId);
        }
    }

    /**
     * Each entry must look like name:percent. For example, ["cotton:80","silk:20"] becomes
     * [{"materia":"cotton","materiaPer":"80"},{"materia":"silk","materiaPer":"20"}], with the
     * final comma replaced by the closing bracket. An entry without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    private String buildMaterialJson(String[] materials) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < materials.length; i++) {
            buffer.append("{\"materia\":\"")
                    .append(materials[i].split(":")[0])
                    .append("\",\"materiaPer\":\"")
                    .append(materials[i].split(":")[1])
                    .append("\"},");

        }
        String string = buffer.toString();
        return string.substring(0, string.length() - 1) + "]";

    }

    /**
     * Copies the file byte for byte when the source exists and does nothing when it does not.
     * Exceptions are printed rather than thrown, so the caller cannot tell whether the copy
     * happened.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ( (byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        }
        catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }

    }



    /**
     * Adds every picture as a file parameter "imgs" plus its index, then adds the text fields.
     */
    protected void fillUploadParams() {
        List<String> picList =infoPicture.picturePaths;
        int count = picList.size();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            // A remote picture is replaced by a copy of its disk-cache file named after its index.
            // For example, picture 2 becomes 2.jpg in the cache directory. The path in
            // picturePaths is overwritten, so a later submit uses the local copy. A remote picture
            // missing from the cache is skipped and sends no imgs entry for that index.
            if(picList.get(i).startsWith("http")){
                File file=  DiskCacheUtils.findInCache(picList.get(i),ImageLoader.getInstance().getDiskCache());
                if (file == null) {
                    continue;
                }
                copyFile(file.getAbsolutePath(),file.getParentFile().getAbsolutePath()+"/"+i+".jpg");
                picList.set(i,file.getParentFile().getAbsolutePath()+"/"+i+".jpg");
            }
            files[i] = new File(picList.get(i));
            try {
                requestParams.put("imgs" + i, files[i]);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        requestParams.put("cid", infoBasic.categoryId);
        requestParams.put("bid", infoBasic.brandId);
        requestParams.put("btitle", infoBasic.brandName);
        requestParams.put("title", infoBasic.saleName);
        requestParams.put("stype", "0");
        // The material text is split on ';' into the name:percent entries that buildMaterialJson
        // expects.
        requestParams.put("materia", buildMaterialJson(infoBasic.material.split(";")));
        requestParams.put("de", infoBasic.getDescription());
        requestParams.put("tags", infoBasic.getTagString());
        requestParams.put("mp", infoPrice.getMarketPrice());
        requestParams.put("sp", infoPrice.getPlatformPrice());
        requestParams.put("pa",infoPrice.getWhereBuy());
        requestParams.put("osDeal", "0");
        requestParams.put("dt", infoPrice.getSendTime());
        // Reads the current login info, so this path assumes a logged-in user with a shop.
        requestParams.put("userId", LoginManager.getInstance(this).getLoginInfo().getUser().getId());
        requestParams.put("shopId", LoginManager.getInstance(this).getLoginInfo().getShopId());
        requestParams.put("flex","1");
        requestParams.put("quanxinOrErshou",infoBasic.conditionType);
        requestParams.put("oldNew",infoBasic.conditionDetail);
        requestParams.put("days7Reback",infoPrice.getBackWaySupport());
        requestParams.put("skuList",infoSize.getSkuSizeInfo());
    }


    private void loadItem() {
        // A local params object, separate from the requestParams field, so loading never mixes
        // with upload parameters.
        RequestParams requestParams = new RequestParams();
        requestParams.put("itemId", sellingId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(this, "http://203.0.113.10:8080/shop/wantSell/showItemBySku?", requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    SaleBaseBean saleBaseBean = ShopJsonParser
                            .parse(StreamToString.convert(bytes), SaleBaseBean.class);
                    infoPicture.setPictures(saleBaseBean.getData().getImgs());
                    infoBasic.categoryPathName = saleBaseBean.getData().getCpname();
                    infoSize.setSkuInfo(saleBaseBean);
                    infoBasic.setBaseInfo(saleBaseBean);
                    infoPrice.setPriceInfo(saleBaseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProgressModal.getInstance().dismiss();
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                ProgressModal.getInstance().dismiss();
            }
        });
    }


    /**
     * On success it closes the form, going to the address choice screen first for a new item but
     * not for an edit; on failure it keeps the form open for a retry.
     */
    class UploadResponseHandler extends HttpClientUtil.BaseJsonResponseHandler{

        @Override
        protected void postResult() {
            ProgressModal.getInstance().dismiss();
            Toast.makeText(SelfSaleActivity.this,"提交成功", Toast.LENGTH_SHORT).show();
            if (TextUtils.isEmpty(sellingId)) {
                Intent intent = new Intent(SelfSaleActivity.this, SelfSaleChoiceAddressActivity.class);
                startActivity(intent);
            }
            finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String string, Throwable
                throwable) {
            ProgressModal.getInstance().dismiss();
            Toast.makeText(SelfSaleActivity.this,"发布失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super: it opens the discard dialog, and only confirming it finishes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClickTitleBarBackButton(View view) {
        back();
    }

    /**
     * The first button finishes the activity and the second only closes the dialog. A touch
     * outside the dialog also cancels it, leaving the form as it was.
     */
    private void back(){
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);

        dialogBuilder.withTitle((CharSequence) "提示").withTitleColor("#515151").withDividerColor("#515151").withMessage((CharSequence) "放弃编辑吗？").withMessageColor("#515151").withDuration(200).withEffect(Effectstype.Fadein).withButton1Text((CharSequence) "确定").withButton2Text((CharSequence) "取消").isCancelableOnTouchOutside(true).setButton1Click(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.cancel();
            }
        }).show();
    }

}
