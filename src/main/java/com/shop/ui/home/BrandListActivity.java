/*
 * Shows a staggered grid of items whose source depends on the BrandCode extra: banners, activity
 * items, zhuanqu entries, items of one brand title, or items of a category. initViews reads the
 * extras and shows a progress modal. initData loads the first page with refresh=false, which puts
 * a new TypeShowItemAdapter on the grid. When scrolling stops with the last item visible,
 * onScrollStateChanged requests the next page of the same source with refresh=true, which appends
 * to that adapter. Tapping an item opens ProductDetailActivity for it.
 */
package com.shop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.InjectView;

import com.calleria.shop.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.shop.adapter.home.TypeShowItemAdapter;
import com.shop.bean.home.LeverOneBrand;
import com.shop.bean.home.TypeShowItem;
import com.shop.bean.home.TypeShowItem.Type;
import com.shop.manager.LoginManager;
import com.shop.support.net.RestClient;
import com.shop.ui.BaseLeftBackActivity;
import com.shop.ui.product.ProductDetailActivity;
import com.shop.utils.ProgressModal;
import com.shop.utils.ShopJsonParser;
import com.shop.utils.StreamToString;
import com.shop.widget.staggred.StaggeredGridView;

import java.util.List;

import org.apache.http.Header;

public class BrandListActivity extends BaseLeftBackActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.grid_view) StaggeredGridView mGridView;
    TypeShowItemAdapter adapter;
    private String categoryId;
    private int brandCode;
    private LeverOneBrand brand;
    private int bannerType,bannerListType;
    /**
     * Each mode keeps its own next-page counter. They start at 2 because initData always fetches
     * page 1, and onScrollStateChanged post-increments them, so the first scroll-end sends 2 and
     * the next sends 3. A counter advances even when its request fails.
     */
    private int zhuanquPage = 2;
	private int bannerPage = 2;
	private int activityPage = 2;
	private int categoryPage = 2;
	private int brandPage = 2;
	private String categoryKey = "";

    @Override public int getLayout() {
        return R.layout.brandlist_activity;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The modal shown here is dismissed by every success and failure handler below. initData
        // also dismisses it directly when there is nothing to request.
        ProgressModal.getInstance().showWithTitle(getWindow(), "加载中");
        setTitle(getIntent().getStringExtra("title"));
        categoryId = getIntent().getStringExtra("CategoryId");
        // BrandCode picks the data source in initData and onScrollStateChanged: 7 for banners, 8
        // for activity items, 9 for zhuanqu and 10 for items by brand. The default of 0, used when
        // the extra is absent, falls to the category mode.
        brandCode = getIntent().getIntExtra("BrandCode", 0);
        brand = (LeverOneBrand) getIntent().getSerializableExtra("LeverOneBrand");
        bannerType = getIntent().getIntExtra("BannerType", 0);
        bannerListType = getIntent().getExtras().getInt("BannerListType", 0);
        bindListeners();
    }


    private void bindListeners() {
        mGridView.setOnScrollListener(this);
        mGridView.setOnItemClickListener(this);
    }


    @Override protected void initData() {
        switch (brandCode) {
        case 7:
        	requestWithParams("type", bannerType, "pageNum", 1, "http://api.store.example:8080/shop/showBannerList?", false);
        	break;
        case 8:
        	requestWithParams("activityType", bannerListType, "", 0, "http://api.store.example:8080/shop/vintage/showActivityItemList?", false);
        	break;
        case 9:
        	// zhuanquType is read from the extras on each call rather than stored, both here and
        	// on scroll.
        	requestZhuanqu("http://api.store.example:8080/shop/showZhuanquList?", getIntent().getExtras().getString("zhuanquType"), 1, false);
            break;
       
        case 10:
        	requestItemsByBrand(1,false);
        	break;
        default:
        	// Without a category id no request is made, so the grid stays empty and only the modal
        	// is closed.
        	if (!StreamToString.isNullOrEmpty(categoryId)) {
        		requestWithParams("categoryId", categoryId, "pageNum", 1, "http://api.store.example:8080/shop/item/showItemByCategory?", false);
        	} else {
        		ProgressModal.getInstance().dismiss();
        	}
        	break;
        }


    }

    /**
     * Posts the two key/value pairs, plus userId when logged in, on a new AsyncHttpClient with a
     * 15-second connect timeout. With refresh=false it builds a fresh TypeShowItemAdapter and sets
     * it on the grid. With refresh=true it appends to the adapter that an earlier non-refresh call
     * created. Any parse or adapter exception is printed, and the modal is dismissed afterwards in
     * every case.
     */
    private void requestWithParams(String key1, Object value1, String key2, int value2, String url, final boolean refresh){
    	AsyncHttpClient client = new AsyncHttpClient();
        RequestParams param = new RequestParams();
        param.put(key1, value1);
        param.put(key2, value2);
        if (LoginManager.getInstance().getLoginInfo() != null) {
            param.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
        }
        client.setConnectTimeout(15000);
        client.post(this, url, param, new AsyncHttpResponseHandler() {
            @Override public void onSuccess(int i, Header[] stringStringHashMap, byte[] bytes) {
                try {
                    String str = StreamToString.bytesToString(bytes);
                    TypeShowItem s = ShopJsonParser.fromJson2(str, TypeShowItem.class);
                    List<Type> datas = s.getData();
                    if (refresh) {
                            adapter.addItems(datas);
                            adapter.notifyDataSetChanged();
                    } else {
                            adapter = new TypeShowItemAdapter(datas, BrandListActivity.this);
                            mGridView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProgressModal.getInstance().dismiss();

            }

            @Override public void onFailure(int i, Header[] stringStringHashMap, byte[] bytes, Throwable throwable) {
            	ProgressModal.getInstance().dismiss();

            }

        });
    }
    
    /**
     * Uses the same display path as requestWithParams, but goes through RestClient. pageNum stays
     * 6 for every page, while pageIndex carries the page being asked for.
     */
    private void requestZhuanqu(String url, String zhuanquType, int pageIndex, final boolean refresh) {
        RequestParams params = new RequestParams();
        params.put("zhuanquType",zhuanquType);
        if (LoginManager.getInstance().getLoginInfo() != null) {
            params.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
        }
        params.put("pageNum", 6);
        params.put("pageIndex", pageIndex);
        RestClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String resp = StreamToString.bytesToString(responseBody);
                    TypeShowItem s = ShopJsonParser.fromJson2(resp, TypeShowItem.class);
                    List<Type> datas = s.getData();
                    if (refresh) {
                            adapter.addItems(datas);
                            adapter.notifyDataSetChanged();
                    } else {
                            adapter = new TypeShowItemAdapter(datas, BrandListActivity.this);
                            mGridView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProgressModal.getInstance().dismiss();
            }

            @Override public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            	ProgressModal.getInstance().dismiss();
            }
        });
    }
    
    /**
     * Requests the items matching the bTitle extra, six rows per page. Only response code 200
     * touches the grid, filling or appending as requestWithParams does. Code 201 shows a toast
     * saying the brand has nothing yet, and any other code shows nothing.
     */
    private void requestItemsByBrand(int page,final boolean refresh){
	    AsyncHttpClient client = new AsyncHttpClient();
	    RequestParams param = new RequestParams();
	    param.put("bTitle", getIntent().getStringExtra("bTitle"));
	    param.put("rows", 6);
	    param.put("page", page);
        if (LoginManager.getInstance().getLoginInfo() != null) {
            param.put("userId", LoginManager.getInstance().getLoginInfo().getUser().getId());
        }
	    client.setConnectTimeout(15000);
	    client.post(this, "http://api.store.example:8080/shop/item/showItemByBrand?", param, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int i, Header[] stringStringHashMap,
					byte[] bytes) {
				try {
					String str = StreamToString.bytesToString(bytes);
					TypeShowItem s = ShopJsonParser.fromJson2(str, TypeShowItem.class);
					int code = s.getCode();
					switch (code) {
					case 200:
						if (s!=null) {
							List<Type> datas = s.getData();
							if (refresh) {
									adapter.addItems(datas);
									adapter.notifyDataSetChanged();
							} else {
									adapter = new TypeShowItemAdapter(datas, BrandListActivity.this);
									mGridView.setAdapter(adapter);
									adapter.notifyDataSetChanged();
							}
						}
						break;
					case 201:
						Toast.makeText(BrandListActivity.this, "该品牌暂时没有", Toast.LENGTH_SHORT).show();
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				ProgressModal.getInstance().dismiss();
			}

			@Override
			public void onFailure(int i, Header[] stringStringHashMap,
					byte[] bytes, Throwable throwable) {
				ProgressModal.getInstance().dismiss();

			}

		});

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

        }

    };

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
    	switch (state) {
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Load the next page once the last item is visible.
			int totalItemCount = absListView.getCount();
			// The check uses adapter positions: with 12 items, a last visible position of 11
			// triggers a load and 10 does not. There is no in-flight check, so each idle stop at
			// the end requests one more page even if the previous one has not returned.
			boolean isEnd = absListView.getLastVisiblePosition() == (totalItemCount - 1);
			if(isEnd) {
				switch (brandCode) {
				case 7:
		            requestWithParams("type", bannerType, "pageNum", bannerPage++, "http://api.store.example:8080/shop/showBannerList?", true);
		            break;
				case 8:
					// Unlike the first load in initData, later activity pages are sent under the
					// pageIndex key.
					requestWithParams("activityType", bannerListType, "pageIndex", activityPage++, "http://api.store.example:8080/shop/vintage/showActivityItemList?", true);
		            break;
				case 9:
		            requestZhuanqu("http://api.store.example:8080/shop/showZhuanquList?", getIntent().getExtras().getString("zhuanquType"), zhuanquPage++, true);
		            break;
				case 10:
					requestItemsByBrand(brandPage++, true);
					break;
				default:
					// Named keys take the category id stored in preference. Any other key,
					// including the initial one, reuses categoryId from the intent.
					switch (categoryKey) {
					case "Qun":
						requestWithParams("categoryId", preference.getBrandQunId(), "pageNum", categoryPage++, "http://api.store.example:8080/shop/item/showItemByCategory?", true);
						break;
					case "ShangZhuang":
						requestWithParams("categoryId", preference.getBrandShangZhuangId(), "pageNum", categoryPage++, "http://api.store.example:8080/shop/item/showItemByCategory?", true);
						break;
					case "Ku":
						requestWithParams("categoryId", preference.getBrandKuId(), "pageNum", categoryPage++, "http://api.store.example:8080/shop/item/showItemByCategory?", true);
						break;
					case "Xie":
						requestWithParams("categoryId", preference.getBrandXieId(), "pageNum", categoryPage++, "http://api.store.example:8080/shop/item/showItemByCategory?", true);
						break;
					case "Bao":
						requestWithParams("categoryId", preference.getBrandBaoId(), "pageNum", categoryPage++, "http://api.store.example:8080/shop/item/showItemByCategory?", true);
						break;
					case "Shipin":
						requestWithParams("categoryId", preference.getBrandShipinId(), "pageNum", categoryPage++, "http://api.store.example:8080/shop/item/showItemByCategory?", true);
						break;
					case "Other":
						requestWithParams("categoryId", preference.getBrandOtherId(), "pageNum", categoryPage++, "http://api.store.example:8080/shop/item/showItemByCategory?", true);
						break;
					default:
						requestWithParams("categoryId", categoryId, "pageNum", categoryPage++, "http://api.store.example:8080/shop/item/showItemByCategory?", true);
						break;
					}
					break;
				}
			}
			break;
		}
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long l) {
    	// The tapped grid item is cast to Type, and its item id is passed as the ShopId extra to
    	// ProductDetailActivity.
    	Type detailItem = (Type) mGridView.getItemAtPosition(position);
    	Intent intent = new Intent(this,ProductDetailActivity.class);
    	intent.putExtra("ShopId", ((Type)mGridView.getItemAtPosition(position)).getItemId());
        startActivity(intent);
    }
}
