/*
 * Shows a category menu of seven tiles plus a hot-brands entry, filling their titles, images and
 * click targets from a server list of top-level categories. createView inflates the layout and
 * initViews wires the bar buttons, sets up the logo and starts a single POST request. On success
 * the response is parsed into brands and each tile is filled from a fixed list position. The
 * category ids are saved to categoryPrefs, and tile clicks open BrandListActivity with the whole
 * parsed response and the tile's position. Each navigation from this fragment also calls
 * host.closeMenu.
 */
package com.shop.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.shop.activitys.cart.ShoppingCartActivity;
import com.shop.bean.home.LeverOneBrand;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.DynamicHeightImageView;

import org.apache.http.Header;

import java.util.List;

public class CategoryFragment extends BaseToolBarFragment {
    /**
     * Tile containers get click listeners only after the category list arrives; until then tapping
     * them does nothing.
     */
    @InjectView(R.id.ll_qun)LinearLayout ll_qun;
    @InjectView(R.id.ll_shangzhuang)LinearLayout ll_shangzhuang;
    @InjectView(R.id.ll_ku)LinearLayout ll_ku;
    @InjectView(R.id.ll_xie)LinearLayout ll_xie;
    @InjectView(R.id.ll_bao)LinearLayout ll_bao;
    @InjectView(R.id.ll_hot)LinearLayout ll_hot;
    @InjectView(R.id.ll_shiping)LinearLayout ll_shiping;
    @InjectView(R.id.ll_other)LinearLayout ll_other;

    /**
     * Image and label pairs for the seven tiles, filled from the response list by position.
     */
    @InjectView(R.id.iv_home_qun)DynamicHeightImageView iv_home_qun;
    @InjectView(R.id.tv_home_qun) TextView tv_home_qun;
    @InjectView(R.id.iv_home_shangzhuang)DynamicHeightImageView iv_home_shangzhuang;
    @InjectView(R.id.tv_home_shangzhuang) TextView tv_home_shangzhuang;
    @InjectView(R.id.iv_home_ku)DynamicHeightImageView iv_home_ku;
    @InjectView(R.id.tv_home_ku) TextView tv_home_ku;
    @InjectView(R.id.iv_home_xie) DynamicHeightImageView iv_home_xie;
    @InjectView(R.id.tv_home_xie) TextView tv_home_xie;
    @InjectView(R.id.iv_home_bao) DynamicHeightImageView iv_home_bao;
    @InjectView(R.id.tv_home_bao) TextView tv_home_bao;
    @InjectView(R.id.iv_home_shiping) DynamicHeightImageView iv_home_shiping;
    @InjectView(R.id.tv_home_shiping) TextView tv_home_shiping;
    @InjectView(R.id.iv_home_other) DynamicHeightImageView iv_home_other;
    @InjectView(R.id.tv_home_other) TextView tv_home_other;

    /**
     * The bar's center view closes the menu and the left icon opens the shopping cart.
     */
    @InjectView(R.id.iv_bar_center) RelativeLayout iv_bar_center;
    @InjectView(R.id.iv_bar_left) ImageView iv_bar_left;
    @InjectView(R.id.logo_heart)ImageView logo_heart;

    /**
     * Holds the parsed category list; it is null until the first successful response and replaced
     * if another request succeeds.
     */
    List<LeverOneBrand.Brand> brands ;
    public static CategoryFragment newInstance() {
        CategoryFragment categoryFragment = new CategoryFragment();

        return categoryFragment;
    }


    @Override
    protected View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflating with a null root means no parent layout parameters are applied to the layout's
        // top-level element.
        return inflater.inflate(R.layout.fragment_category, null);
    }

    @Override
    protected void initViews() {

        iv_bar_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.closeMenu();
            }
        });

        iv_bar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cartIntent = new Intent(getActivity(), ShoppingCartActivity.class);
                openActivity(cartIntent);
            }
        });
        initLogo(logo_heart);
        // The request starts after the bar listeners above are set, so those buttons work even if
        // the request fails.
        getLevelOneBrand();

    }
        /**
         * Fetches the top-level categories and binds them into the tiles; nothing here retries,
         * and each successful call replaces brands.
         */
        private void getLevelOneBrand(){
            // An empty parameter set, so the POST carries no form fields.
            RequestParams params = new RequestParams();
            AsyncHttpClient client = new AsyncHttpClient();
            // The handler is created on the thread running initViews, and loopj delivers its
            // callbacks on that thread's looper, which is what lets onSuccess update views
            // directly.
            client.post(getContext(), "http://203.0.113.10:8080/shop/wantSell/getParentCategory",params,new AsyncHttpResponseHandler(){
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        // Any exception from here on lands in the catch below, leaving whatever
                        // was already set before it in place.
                        String result = StreamToString.bytesToString(responseBody);
                        final LeverOneBrand brand = ShopJsonParser.fromJson2(result,LeverOneBrand.class);
                        // Positions map to tiles as 0 to ll_bao, 1 to ll_xie, 2 to ll_ku, 3 to
                        // ll_shangzhuang, 4 to ll_qun, 5 to ll_shiping and 6 to ll_other. The list
                        // needs at least seven entries. With six, the get(6) call for
                        // tv_home_other throws after the first six labels are set, and no image,
                        // id or listener is set.
                        brands = brand.getData();
                        // Appending an empty string turns a null title into the text "null" rather
                        // than passing null to setText.
                        tv_home_qun.setText(brands.get(4).getTitle()+"");
                        tv_home_shangzhuang.setText(brands.get(3).getTitle()+"");
                        tv_home_ku.setText(brands.get(2).getTitle()+"");
                        tv_home_xie.setText(brands.get(1).getTitle()+"");
                        tv_home_bao.setText(brands.get(0).getTitle()+"");
                        tv_home_shiping.setText(brands.get(5).getTitle()+"");
                        tv_home_other.setText(brands.get(6).getTitle()+"");
                        // ImageLoader.getInstance must already have been initialised elsewhere
                        // before displayImage runs here.
                        ImageLoader.getInstance().displayImage(brands.get(4).getPic(),iv_home_qun);
                        ImageLoader.getInstance().displayImage(brands.get(3).getPic(),iv_home_shangzhuang);
                        ImageLoader.getInstance().displayImage(brands.get(2).getPic(),iv_home_ku);
                        ImageLoader.getInstance().displayImage(brands.get(1).getPic(),iv_home_xie);
                        ImageLoader.getInstance().displayImage(brands.get(0).getPic(),iv_home_bao);
                        ImageLoader.getInstance().displayImage(brands.get(5).getPic(),iv_home_shiping);
                        ImageLoader.getInstance().displayImage(brands.get(6).getPic(),iv_home_other);

                        // The seven ids are saved before any listener is attached, so they are
                        // stored even if a later listener step fails.
                        categoryPrefs.setQunId(brands.get(4).getId());
                        categoryPrefs.setKuId(brands.get(2).getId());
                        categoryPrefs.setXieId(brands.get(1).getId());
                        categoryPrefs.setShangzhuangId(brands.get(3).getId());
                        categoryPrefs.setShipingId(brands.get(5).getId());
                        categoryPrefs.setOtherId(brands.get(6).getId());
                        categoryPrefs.setBaoId(brands.get(0).getId());
                        // A tile gets a click listener only when its id is non-empty; with an
                        // empty id it stays inert.
                        if(!StreamToString.isNullOrEmpty(brands.get(4).getId())){
                            ll_qun.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener reads brands at click time, so if a later
                                    // response replaced brands it opens the newer id at position
                                    // 4. brand, by contrast, stays the response captured when this
                                    // listener was made.
                                    openBrandList(BrandListActivity.class, brands.get(4).getId(), brand, 4);
                                }
                            });
                        }
                        if(!StreamToString.isNullOrEmpty(brands.get(2).getId())){
                            ll_ku.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openBrandList(BrandListActivity.class, brands.get(2).getId(), brand, 2);
                                }
                            });
                        }
                        if(!StreamToString.isNullOrEmpty(brands.get(1).getId())){
                            ll_xie.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openBrandList(BrandListActivity.class, brands.get(1).getId() ,brand,1);
                                }
                            });
                        }
                        // ll_hot is gated on position 4's id, the same check as ll_qun, and opens
                        // HotBrandActivity instead of a brand list.
                        if(!StreamToString.isNullOrEmpty(brands.get(4).getId())){
                            ll_hot.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HotBrandActivity.start(getActivity());
                                    host.closeMenu();
                                }
                            });
                        }
                        if(!StreamToString.isNullOrEmpty(brands.get(3).getId())){
                            ll_shangzhuang.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openBrandList(BrandListActivity.class, brands.get(3).getId() ,brand,3);
                                }
                            });
                        }
                        if(!StreamToString.isNullOrEmpty(brands.get(0).getId())){
                            ll_bao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openBrandList(BrandListActivity.class, brands.get(0).getId() ,brand,0);
                                }
                            });
                        }
                        if(!StreamToString.isNullOrEmpty(brands.get(5).getId())){
                            ll_shiping.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openBrandList(BrandListActivity.class, brands.get(5).getId() ,brand,5);
                                }
                            });
                        }
                        if(!StreamToString.isNullOrEmpty(brands.get(6).getId())){
                            ll_other.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openBrandList(BrandListActivity.class, brands.get(6).getId() ,brand,6);
                                }
                            });
                        }
                    }catch (Exception e){
                        // Failures from parsing, a short list or view updates are only printed;
                        // the tiles keep whatever was set before the failure.
                        e.printStackTrace();
                    }

                }

                // Empty on failure, so the tiles keep their layout text and images and get no
                // click listeners.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });
        }

    /**
     * Starts the target activity with the full parsed response, the chosen category id and the
     * tile position, then closes the menu.
     */
    private void openBrandList(Class<?> clazz, String currentId , LeverOneBrand brand,int BrandCode){
        Intent intent = new Intent(getActivity(), clazz);
        // This putExtra overload takes the response object itself, so LeverOneBrand has to be
        // Serializable or Parcelable for the call to compile.
        intent.putExtra("LeverOneBrand", brand);
        intent.putExtra("CategoryId", currentId);
        // BrandCode is the list position the tile reads from, for example 4 for ll_qun and 0 for
        // ll_bao.
        intent.putExtra("BrandCode",BrandCode);
        openActivity(intent);
        // The menu is closed only after the activity has been started, as the bar's center button
        // and the hot-brands tile also do.
        host.closeMenu();
    }
}
