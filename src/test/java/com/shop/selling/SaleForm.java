/*
 * Helpers that fill SelfSaleActivity's sale form the way a seller does. Each row starts a picker
 * or editor activity for a result. pick builds that activity from the started intent, lets a
 * lambda work it, waits until it finishes and delivers its result back to the form. fillForm
 * chains these steps in form order, and addPicture answers the image pick with a content uri that
 * Gallery serves once registered.
 */
package com.shop.selling;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.activitys.newSale.choice.SizeChoiceActivity;
import com.shop.ui.salers.SelfSaleActivity;
import com.shop.ui.salers.choice.BrandChoiceAcitivity;
import com.shop.ui.salers.choice.CategoryChoiceActivity;
import com.shop.ui.salers.choice.ChoiceTimeActivity;
import com.shop.ui.salers.choice.ChoiceWayActivity;
import com.shop.ui.salers.edit.ColorEditActivity;
import com.shop.ui.salers.edit.EditInformationActivity;
import com.shop.ui.salers.edit.FabricEditActivity;
import com.shop.ui.salers.edit.SizeDetailEditActivity;
import com.shop.ui.salers.edit.TagEditActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Fills the sale form as a seller does, each value through the picker its row opens. */
public abstract class SaleForm extends ShopTestBase {

	/** The gallery: every picked image is one small PNG file. */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			try {
				File file = File.createTempFile("photo", ".png");
				Files.write(file.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
				MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
				cursor.addRow(new Object[] { file.getPath() });
				return cursor;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		/**
		 * Only queries are used, so the other operations do nothing.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/** A click, then the main looper runs (ButterKnife takes one click per frame). */
	static void tap(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(View root, int id, String text) {
		((EditText) root.findViewById(id)).setText(text);
	}

	static void type(Activity activity, int id, String text) {
		type(activity.getWindow().getDecorView(), id, text);
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Clicks the row, runs the picker it starts through act, and hands the picker's result back. */
	static <T extends Activity> T pick(Activity form, View row, Class<T> type, Consumer<T> act) {
		row.performClick();
		// The launch is read from the for-result queue, whose intent is needed later to feed the
		// result back.
		ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		// A for-result launch is also listed in the plain started queue; popping it here keeps
		// later checks of started screens from seeing it again.
		shadowOf(form).getNextStartedActivity();
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		// The picker is built from the very intent the form sent, so it sees the same extras.
		ActivityController<T> picker = Robolectric.buildActivity(type, started.intent).setup();
		act.accept(picker.get());
		// The picker sets its result and finishes itself, so reading the result earlier could miss
		// it.
		waitFor(() -> picker.get().isFinishing());
		// receiveResult calls the form's onActivityResult with the picker's code and data, as
		// returning to the form would.
		shadowOf(form).receiveResult(started.intent, shadowOf(picker.get()).getResultCode(),
				shadowOf(picker.get()).getResultIntent());
		return picker.get();
	}

	/** Taps the list entry showing text, once the list shows it. */
	static void tapItem(AdapterView<?> list, String text) {
		int[] at = { -1 };
		waitFor(() -> {
			// Rows are built with getView and must be TextViews. The adapter may not be set yet,
			// so it is checked on every pass.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				if (text.equals(((TextView) list.getAdapter().getView(i, null, (ViewGroup) list)).getText().toString())) {
					at[0] = i;
					return true;
				}
			}
			return false;
		});
		// Position and id are both the row's index.
		list.performItemClick(list.getAdapter().getView(at[0], null, (ViewGroup) list), at[0], at[0]);
	}

	static void save(Activity editor) {
		editor.findViewById(R.id.btn_save).performClick();
	}

	static void addPicture(SelfSaleActivity form) {
		// Registers Gallery under MediaStore's authority, so a query on the picked uri below,
		// which lies under that authority, is answered by Gallery.
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
		ViewGroup pictures = form.findViewById(R.id.sale_information_photo_container);
		((ViewGroup) pictures.getChildAt(0)).getChildAt(0).performClick();
		ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		shadowOf(form).getNextStartedActivity();
		// The form must ask for the image through ACTION_PICK.
		assertEquals(Intent.ACTION_PICK, started.intent.getAction());
		shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
	}

	static void chooseCategory(SelfSaleActivity form, String parent, String child) {
		pick(form, form.findViewById(R.id.item_type), CategoryChoiceActivity.class, c -> {
			tapItem(c.findViewById(R.id.choice_information_list), parent);
			// After the parent is tapped, the same list shows its children, and tapItem waits for
			// the child to appear.
			tapItem(c.findViewById(R.id.choice_information_list), child);
		});
	}

	/** Everything but the pictures and the agreement, for 女装/上衣. */
	static void fillForm(SelfSaleActivity form) {
		chooseCategory(form, "女装", "上衣");
		pick(form, form.findViewById(R.id.item_brand), BrandChoiceAcitivity.class,
				b -> tapItem(b.findViewById(R.id.brand_choice_list), "Burberry"));
		pick(form, form.findViewById(R.id.item_name), EditInformationActivity.class, e -> {
			type(e, R.id.edit_text_content, "黑色风衣");
			save(e);
		});
		pick(form, form.findViewById(R.id.item_material), FabricEditActivity.class, f -> {
			type(f, R.id.fabric_edit_text, "棉");
			type(f, R.id.percent_edit_text, "100");
			save(f);
		});
		pick(form, form.findViewById(R.id.ry_tag), TagEditActivity.class, t -> {
			type(t, R.id.edit_text_content, "通勤");
			t.findViewById(R.id.add_tag_button).performClick();
			save(t);
		});
		// Adds a sku row before its colour, size and detail rows are picked.
		form.findViewById(R.id.add_sku).performClick();
		pick(form, form.findViewById(R.id.item_sku_color), ColorEditActivity.class, c -> {
			AdapterView<?> grid = c.findViewById(R.id.grid_view);
			// The colour grid shows 12 colours, and the last one is chosen.
			assertEquals(12, grid.getChildCount());
			touch(grid.getChildAt(11));
			save(c);
		});
		pick(form, form.findViewById(R.id.item_sku_size), SizeChoiceActivity.class,
				s -> s.findViewById(R.id.size_choice_container).findViewWithTag("标准:m").performClick());
		pick(form, form.findViewById(R.id.item_sku_detail), SizeDetailEditActivity.class, d -> {
			type(d, R.id.size_detail_edit_text, "40");
			save(d);
		});
		// Both prices are typed straight into the form: 900 old, 500 new.
		type(form.findViewById(R.id.info_price), R.id.edit_old_price, "900");
		type(form.findViewById(R.id.info_price), R.id.edit_new_price, "500");
		// Time and way both take their first choice.
		pick(form, form.findViewById(R.id.item_time), ChoiceTimeActivity.class,
				t -> t.findViewById(R.id.choice_first).performClick());
		pick(form, form.findViewById(R.id.item_way), ChoiceWayActivity.class,
				w -> w.findViewById(R.id.choice_first).performClick());
	}
}
