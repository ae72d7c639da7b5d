/*
 * Drives the sale form and two of its pickers under Robolectric with missing or invalid input, and
 * checks the toast each one refuses with. The helpers and the server log come from SaleForm.
 * refusal links the form's next button to ShadowToast. Each case builds its own activity, so no
 * state passes between tests.
 */
package com.shop.selling;

import android.view.ViewGroup;
import android.widget.EditText;

import com.calleria.shop.R;
import com.shop.ui.salers.SelfSaleActivity;
import com.shop.ui.salers.choice.BrandChoiceAcitivity;
import com.shop.ui.salers.edit.ColorEditActivity;
import com.shop.ui.salers.edit.FabricEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** What the sale form and its pickers refuse. */
public class SaleRulesTest extends SaleForm {

	/**
	 * Taps next and reads the newest toast. A tap that shows no toast leaves the earlier text in
	 * place, so each step here expects a message that differs from the one before it.
	 */
	static String refusal(SelfSaleActivity form) {
		tap(form.findViewById(R.id.btn_nexts));
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Each field is filled only after its refusal is seen, which shows the order of checks:
	 * picture, category, brand, agreement. The extra empty row from add_sku is refused while the
	 * agreement is still unticked, so a blank colour and size row is checked before the agreement.
	 */
	@Test
	public void emptyRequiredFieldsAreRefusedInFormOrder() {
		SelfSaleActivity form = Robolectric.buildActivity(SelfSaleActivity.class).setup().get();
		assertEquals("请添加图片", refusal(form));
		addPicture(form);
		assertEquals("请填写品类", refusal(form));
		chooseCategory(form, "女装", "上衣");
		assertEquals("请填写品牌", refusal(form));
		fillForm(form);
		assertEquals("请仔细阅读卖家协议", refusal(form));
		form.findViewById(R.id.add_sku).performClick();
		assertEquals("请填写颜色尺码", refusal(form));
		// None of these refusals reached the server as an addItemBySku request.
		assertFalse(server.log.toString().contains("addItemBySku"));
	}

	/**
	 * A size row with a picked colour stays when the category moves to another one under 女装, but
	 * it is dropped when the category moves to 鞋.
	 */
	@Test
	public void newCategoryDropsTheSizeRows() {
		SelfSaleActivity form = Robolectric.buildActivity(SelfSaleActivity.class).setup().get();
		chooseCategory(form, "女装", "上衣");
		form.findViewById(R.id.add_sku).performClick();
		pick(form, form.findViewById(R.id.item_sku_color), ColorEditActivity.class, c -> {
			((android.widget.AdapterView<?>) c.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
			save(c);
		});
		chooseCategory(form, "女装", "外套");
		assertEquals(1, ((ViewGroup) form.findViewById(R.id.sku_container)).getChildCount());
		chooseCategory(form, "鞋", "高跟鞋");
		assertEquals(0, ((ViewGroup) form.findViewById(R.id.sku_container)).getChildCount());
	}

	/**
	 * Cotton at 60 plus silk at 50 makes 110 and is refused. A blank percentage gets its own
	 * message, and the picker stays open after both.
	 */
	@Test
	public void pickersRefuseWhatTheyCannotTake() {
		FabricEditActivity fabric = Robolectric.buildActivity(FabricEditActivity.class).setup().get();
		type(fabric, R.id.fabric_edit_text, "棉");
		type(fabric, R.id.percent_edit_text, "60");
		fabric.findViewById(R.id.add_fabric).performClick();
		// Child 1 is the row that add_fabric appended after the first one.
		ViewGroup rows = fabric.findViewById(R.id.fabric_list);
		((EditText) rows.getChildAt(1).findViewById(R.id.fabric_edit_text)).setText("丝");
		((EditText) rows.getChildAt(1).findViewById(R.id.percent_edit_text)).setText("50");
		save(fabric);
		assertEquals("材质百分比不符合要求", ShadowToast.getTextOfLatestToast());
		((EditText) rows.getChildAt(1).findViewById(R.id.percent_edit_text)).setText("");
		save(fabric);
		assertEquals("请输入材质百分比", ShadowToast.getTextOfLatestToast());
		assertFalse(fabric.isFinishing());

		// With an empty search, the add button only shows a toast, and tapping the listed Gucci
		// leaves the brand picker open.
		BrandChoiceAcitivity brands = Robolectric.buildActivity(BrandChoiceAcitivity.class).setup().get();
		brands.findViewById(R.id.custom_title_bar_right_btn).performClick();
		assertEquals("请输入添加的品牌", ShadowToast.getTextOfLatestToast());
		tapItem(brands.findViewById(R.id.brand_choice_list), "Gucci");
		assertFalse(brands.isFinishing());
	}
}
