/*
 * Walks the selling jobs against the stub server: from the floating button on the main screen
 * through the introduction to the sale form, listing, taking down and editing an item, adding a
 * brand, and opening the information pages. Listed items live in the server's saleItems store,
 * which the tests read back with store. A new item is checked there and on the seller's goods
 * screen, found by goodsRow. The edit test keeps its own item map and reads it again after the
 * edit.
 */
package com.shop.selling;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.shop.account.SignIn;
import com.shop.stubserver.ShopServer;
import com.shop.ui.account.mysell.MySellingGoodsActivity;
import com.shop.ui.address.SelfSaleChoiceAddressActivity;
import com.shop.ui.display.CoverAreaDetailActivity;
import com.shop.ui.display.InformationFactory;
import com.shop.ui.display.PhotographRuleActivity;
import com.shop.ui.display.ProductTimeOutProcessActivity;
import com.shop.ui.display.SalerProtocolDetailActivity;
import com.shop.ui.home.MainActivity;
import com.shop.ui.salers.SalersActivity;
import com.shop.ui.salers.SelfSaleActivity;
import com.shop.ui.salers.SelfSaleSuccessActivity;
import com.shop.ui.salers.choice.BrandChoiceAcitivity;
import com.shop.ui.salers.edit.ColorEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Selling jobs: from the floating button through the introduction to a listed, shown and edited item. */
public class SellingTest extends SaleForm {

	/**
	 * Waits until the screen starts an activity and checks that it has the expected class. The new
	 * activity is built from that intent, so its extras reach it.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	static List<Map<String, Object>> store(String name) {
		// ArrayList::new supplies the list for a store that does not exist yet.
		return server.state.store(name, ArrayList::new);
	}

	/** The row of the seller's goods on sale that shows the title. */
	static View goodsRow(MySellingGoodsActivity goods, String title) {
		// Polls the goods list until a row has the title. Each pass builds new row views, and the
		// null check in the loop covers the time before the adapter is set.
		ListView list = goods.findViewById(R.id.listview_myselling);
		View[] row = new View[1];
		waitFor(() -> {
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				row[0] = list.getAdapter().getView(i, null, list);
				if (title.equals(text(row[0], R.id.sellTitile))) {
					return true;
				}
			}
			return false;
		});
		// The row returned is a view built at that moment, so after a change it must be fetched
		// again.
		return row[0];
	}

	@Test
	public void floatingButtonOpensIntroductionAndNextOpensSaleForm() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.iv_xiangmai_c).performClick();
		SalersActivity intro = next(main, SalersActivity.class);
		ViewPager pager = intro.findViewById(R.id.sale_main_view_pager);
		assertEquals("品牌", pager.getAdapter().getPageTitle(1));
		pager.setCurrentItem(1);
		ListView brands = intro.findViewById(R.id.introduce_brand_list);
		// More than one row means the brand page has loaded before the search is typed.
		waitFor(() -> brands.getAdapter().getCount() > 1);
		((TextView) intro.findViewById(R.id.introduce_brand_search)).setText("bur");
		// The match is at position 1, after the row at position 0, so one match gives a count of
		// 2.
		waitFor(() -> brands.getAdapter().getCount() == 1 + 1);
		assertEquals("Burberry", brands.getAdapter().getItem(1).toString());
		tap(intro.findViewById(R.id.btn_next));
		next(intro, SelfSaleActivity.class);
		// The introduction closes itself when it opens the form.
		assertTrue(intro.isFinishing());
	}

	@Test
	public void filledFormIsListedAndShownAmongGoodsOnSale() {
		// This user's listing carries shopId s3, as the stored item shows.
		SignIn.as("13800000003", "123456", SellingTest::waitFor);
		SelfSaleActivity form = Robolectric.buildActivity(SelfSaleActivity.class).setup().get();
		addPicture(form);
		fillForm(form);
		tap(form.findViewById(R.id.ry_rule));
		tap(form.findViewById(R.id.btn_nexts));
		SelfSaleChoiceAddressActivity address = next(form, SelfSaleChoiceAddressActivity.class);
		address.findViewById(R.id.custom_bottom_button).performClick();
		next(address, SelfSaleSuccessActivity.class);
		// A new listing is added at the end of the store.
		Map<String, Object> item = store("saleItems").get(store("saleItems").size() - 1);
		assertEquals("s3|黑色风衣|上衣|女装|Burberry|500|[通勤]", item.get("shopId") + "|" + item.get("title") + "|"
				+ item.get("ctitle") + "|" + item.get("cpname") + "|" + item.get("btitle") + "|" + item.get("sp") + "|" + item.get("tags"));
		assertEquals("[{materia=棉, materiaPer=100}]", String.valueOf(item.get("materiaSpec")));
		Map<?, ?> sku = (Map<?, ?>) ((List<?>) item.get("skuList")).get(0);
		assertEquals("其它 标准:m 肩宽:40;", sku.get("color") + " " + sku.get("size") + " " + sku.get("sizeDetail"));

		MySellingGoodsActivity goods = Robolectric.buildActivity(MySellingGoodsActivity.class).setup().get();
		View row = goodsRow(goods, "黑色风衣");
		assertEquals("尺码:标准:m 已上架", text(row, R.id.sellSizeInfo) + " " + text(row, R.id.myselling_state));
		// taken off sale, the row shows it so, without the take-down button
		row.findViewById(R.id.myselling_down).performClick();
		// The first button of the dialog confirms the take-down.
		ShadowDialog.getLatestDialog().findViewById(R.id.nifty_button1).performClick();
		waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
		// The row is looked up again, because the view fetched before shows the old state.
		row = goodsRow(goods, "黑色风衣");
		assertEquals("已下架 " + View.GONE, text(row, R.id.myselling_state) + " " + row.findViewById(R.id.myselling_down).getVisibility());
	}

	@Test
	public void listedItemIsEditedFromGoodsOnSale() {
		SignIn.as("13800000003", "123456", SellingTest::waitFor);
		// The second picture points to a path the stub does not serve. The server changes this
		// same map, since the test reads item again after the edit.
		Map<String, Object> item = ShopServer.GSON.fromJson("{itemId:'i1', shopId:'s3', userId:'3', cid:'c21', ctitle:'单肩包',"
				+ "cpname:'包', bid:'b3', btitle:'Chloe', title:'旧包', de:'', tags:[], materiaSpec:[{materia:'牛皮', materiaPer:'100'}],"
				+ "mp:3000, sp:1200, pa:'', dt:1, days7Reback:2, oldNew:1, skuList:[{skuId:'k1', color:'红色'}],"
				+ "imgs:['" + ShopServer.IMAGE_BASE + "i1.png', 'http://api.shop.example:8080/gone/i1.png'],"
				+ "img:'" + ShopServer.IMAGE_BASE + "i1.png'}", Map.class);
		store("saleItems").add(item);
		MySellingGoodsActivity goods = Robolectric.buildActivity(MySellingGoodsActivity.class).setup().get();
		goodsRow(goods, "旧包").findViewById(R.id.myselling_edit).performClick();
		SelfSaleActivity form = next(goods, SelfSaleActivity.class);
		// The form is ready once the name is shown and the first picture is in the image loader's
		// disk cache.
		waitFor(() -> text(form.findViewById(R.id.item_name), R.id.sale_item_info).contains("旧包")
				&& DiskCacheUtils.findInCache(ShopServer.IMAGE_BASE + "i1.png", ImageLoader.getInstance().getDiskCache()) != null);
		assertTrue(text(form.findViewById(R.id.item_sku_color), R.id.sale_item_info).contains("红色"));
		type(form.findViewById(R.id.info_price), R.id.edit_new_price, "999");
		// The only SKU, k1, is deleted and a new one is added with the first color in the grid,
		// which is 白色.
		form.findViewById(R.id.sku_delete).performClick();
		form.findViewById(R.id.add_sku).performClick();
		pick(form, form.findViewById(R.id.item_sku_color), ColorEditActivity.class, c -> {
			((AdapterView<?>) c.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
			save(c);
		});
		tap(form.findViewById(R.id.ry_rule));
		tap(form.findViewById(R.id.btn_nexts));
		waitFor(form::isFinishing);
		List<?> skus = (List<?>) item.get("skuList");
		assertEquals("999|单肩包|1|白色", item.get("sp") + "|" + item.get("ctitle") + "|" + skus.size() + "|" + ((Map<?, ?>) skus.get(0)).get("color"));
		// the picture that could not be downloaded is left out, the other one is sent
		assertEquals(1, ((List<?>) item.get("imgs")).size());
		// The request log carries the removed SKU's id.
		assertTrue(server.log.toString().contains("skuIds=[\"k1\"]"));
	}

	@Test
	public void newBrandIsAddedFromTheBrandPicker() {
		BrandChoiceAcitivity picker = Robolectric.buildActivity(BrandChoiceAcitivity.class).setup().get();
		// The right title-bar button adds the typed name as a new brand. The screen returns the
		// name and the new id, and the id must match the one stored on the server.
		type(picker, R.id.brand_choice_search, "Maje");
		picker.findViewById(R.id.custom_title_bar_right_btn).performClick();
		waitFor(picker::isFinishing);
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("Maje", result.getStringExtra("result"));
		assertTrue(store("brands").stream().anyMatch(b -> "Maje".equals(b.get("name"))
				&& b.get("id").equals(result.getStringExtra("result_extra"))));
	}

	@Test
	public void protocolAndInformationPagesShowTheirText() {
		SelfSaleActivity form = Robolectric.buildActivity(SelfSaleActivity.class).setup().get();
		tap(form.findViewById(R.id.txt_xieyi));
		assertEquals("卖家入驻协议", text(next(form, SalerProtocolDetailActivity.class), R.id.title));
		tap(form.findViewById(R.id.photograph_rule));
		next(form, PhotographRuleActivity.class);
		// The cover-area and off-shelf pages are opened through InformationFactory rather than by
		// a tap.
		InformationFactory.openCoverAreaDetail(form);
		CoverAreaDetailActivity cover = next(form, CoverAreaDetailActivity.class);
		assertTrue(text(cover, R.id.text_content).contains("上海全城"));
		InformationFactory.openProductOffShelves(form);
		assertEquals("商品下架处理", text(next(form, ProductTimeOutProcessActivity.class), R.id.title));
	}
}
