/*
 * Runs the product screens under Robolectric against a stub server restarted before each test. A
 * product is opened by item id or from a category list, and the tests check its detail fields
 * before moving on to comments, the wish list and the cart. Results are checked twice: on screen
 * through the latest toast or view text, and on the server by posting to its endpoints. The last
 * test talks to the server alone and shows which wish and comment requests it refuses for each
 * user.
 */
package com.shop.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calleria.shop.R;
import com.shop.ShopTestBase;
import com.shop.account.SignIn;
import com.shop.stubserver.ShopServer;
import com.shop.ui.account.WishListActivity;
import com.shop.ui.home.CategoryMainItemListActivity;
import com.shop.ui.login.LoginActivity;
import com.shop.ui.product.CommentListActivity;
import com.shop.ui.product.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product opened from a list: its comments, the wish list and the cart. */
public class ProductTest extends ShopTestBase {

	@Before
	public void freshServer() throws Exception {
		// Stopping and starting again means wishes, comments and cart lines added by one test are
		// absent from the next.
		server.stop();
		server = ShopServer.start();
	}


	static ProductDetailActivity open(String itemId) {
		ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("ShopId", itemId)).setup().get();
		waitFor(() -> ((TextView) detail.findViewById(R.id.tv_price)).length() > 0);
		return detail;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensProductFromCategoryList() {
		CategoryMainItemListActivity list = Robolectric.buildActivity(CategoryMainItemListActivity.class,
				new Intent().putExtra("categoryId", "c1").putExtra("title", "裙装")).setup().get();
		RecyclerView items = list.findViewById(R.id.list);
		// More than one row must be laid out before the first is tapped.
		waitFor(() -> items.getChildCount() > 1);
		items.getChildAt(0).performClick();
		ProductDetailActivity detail = SignIn.next(list, ProductDetailActivity.class, ShopTestBase::waitFor);
		waitFor(() -> text(detail, R.id.tv_price).length() > 0);
		assertEquals("Acne Studios 连衣裙 连衣裙", text(detail, R.id.tv_title));
		// The seed item under c1 is priced at 190, shown with one decimal.
		assertEquals("¥190.0", text(detail, R.id.tv_price));
		assertEquals("小美", text(detail, R.id.tv_seller));
		LinearLayout sizes = detail.findViewById(R.id.ll_sizes);
		waitFor(() -> sizes.getChildCount() == 3);
	}

	@Test
	public void readsCommentsAndAddsOneButNotAnEmptyOne() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		ProductDetailActivity detail = open("1");
		// The link counts the seed's two comments on item 1.
		waitFor(() -> text(detail, R.id.tv_lastcomment).equals("查看全部2评论..."));
		CommentListActivity comments = SignIn.open(detail, R.id.tv_lastcomment, CommentListActivity.class,
				ShopTestBase::waitFor);
		ListView list = comments.findViewById(R.id.lv_commentlist);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		scrollToEnd(list, comments);
		// Both comments fit on the first page, so scrolling further finds nothing more.
		waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		comments.findViewById(R.id.et_comment_send).performClick();
		// Checked at once, without waiting, because the refusal is shown synchronously.
		assertEquals("消息不能为空哦", ShadowToast.getTextOfLatestToast());
		((EditText) comments.findViewById(R.id.et_comment_conten)).setText("很喜欢这条裙子");
		comments.findViewById(R.id.et_comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// The server's page 1 of size 3 now holds the new comment.
		assertTrue(post("item/getItemcomment", "itemid=1&num=3&page=1").contains("很喜欢这条裙子"));
		// 20 more: after sending, page 2 again holds the three shown, page 3 is empty; the list grows and every row answers a tap
		for (int i = 0; i < 20; i++) post("item/addItemcomment", "itemid=1&userid=2&comment=" + i);
		scrollToEnd(list, comments);
		// 6 rows: the three shown plus one more page of three.
		waitFor(() -> list.getAdapter().getCount() == 6);
		scrollToEnd(list, comments);
		waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		// Tapping row 5 sets the reply hint to that comment's author.
		list.performItemClick(null, 5, 5);
		assertEquals("回复 Lily :", ((EditText) comments.findViewById(R.id.et_comment_conten)).getHint().toString());
	}

	@Test
	public void wishesProductSeesItInWishListRemovesItAndAddsToCart() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		// Wished through the server before the screen opens, so the wish list gets a second child
		// in the same group.
		post("wish/addWishItem", "uid=1&tid=5&like=1"); // seller 2 sells both 5 and 2: two wishes of one shop
		ProductDetailActivity detail = open("2");
		detail.findViewById(R.id.ll_wish).performClick();
		waitFor(() -> text(detail, R.id.tv_wish).equals("已收藏"));
		WishListActivity wishes = Robolectric.buildActivity(WishListActivity.class).setup().get();
		ExpandableListView list = wishes.findViewById(R.id.wishlistview);
		// Count 3: the shop's group row plus its two wished items.
		waitFor(() -> list.getExpandableListAdapter() != null && list.getCount() == 3);
		// Child 1 of group 0 is item 2, the one wished on screen.
		View child = list.getExpandableListAdapter().getChildView(0, 1, true, null, list);
		assertEquals(View.VISIBLE, child.getVisibility());
		assertEquals("Burberry 风衣", ((TextView) child.findViewById(R.id.wishTitile)).getText().toString());
		child.findViewById(R.id.wishJoin).performClick();
		waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
		// The cart key joins item id, size and colour: item 2, size M, colour 驼色.
		assertTrue(post("car/get", "uid=1").contains("\"kid\":\"2-M-驼色\""));
		child.findViewById(R.id.wishRemove).performClick();
		waitFor(() -> !post("wish/getWishItem", "uid=1").contains("\"tid\":\"2\""));
	}

	@Test
	public void addsTheChosenSizeAndColourToCartAndKeepsSoldOutOnesOff() {
		SignIn.as("13800000001", "123456", ShopTestBase::waitFor);
		ProductDetailActivity detail = open("1");
		LinearLayout sizes = detail.findViewById(R.id.ll_sizes), colours = detail.findViewById(R.id.ll_colors);
		waitFor(() -> sizes.getChildCount() == 3 && colours.getChildCount() == 2);
		// The first size is selected from the start.
		assertTrue(sizes.getChildAt(0).isSelected());
		sizes.getChildAt(2).performClick();
		// The new size keeps two colours but disables the first, which is sold out in that size.
		waitFor(() -> colours.getChildCount() == 2 && !colours.getChildAt(0).isEnabled());
		detail.findViewById(R.id.btn_add_cart).performClick(); // no colour of the new size chosen yet: the old size is not added
		waitFor(() -> "没有这件商品".equals(ShadowToast.getTextOfLatestToast()));
		colours.getChildAt(1).performClick();
		// Stock 2 is the count for that size and colour.
		waitFor(() -> text(detail, R.id.tv_stock).equals("库存 2") && colours.getChildAt(1).isSelected());
		detail.findViewById(R.id.btn_add_cart).performClick();
		waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
		// The third size is L and the second colour is 白色.
		assertTrue(post("car/get", "uid=1").contains("\"kid\":\"1-L-白色\""));
	}

	@Test
	public void signedOutUserIsSentToLogInBeforeWishing() {
		ProductDetailActivity detail = open("3");
		detail.findViewById(R.id.ll_wish).performClick();
		// Wishing while signed out only starts the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		// The label stays at unwished.
		assertEquals("收藏", text(detail, R.id.tv_wish));
	}

	@Test
	public void serverKeepsWishesAndCommentsPerUser() {
		assertTrue(post("wish/addWishItem", "uid=2&tid=5&like=1").contains("\"code\":200"));
		// A second wish for the same item is refused.
		assertTrue(post("wish/addWishItem", "uid=2&tid=5&like=1").contains("\"code\":201"));
		assertTrue(post("wish/getWishItem", "uid=3").contains("\"data\":[]"));
		// User 3 has no wish for item 5 to remove.
		assertTrue(post("wish/removeWishItem", "userId=3&tid=5").contains("\"code\":201"));
		// In form data + decodes to a space, so this comment is blank and refused.
		assertTrue(post("item/addItemcomment", "itemid=5&userid=2&comment=+").contains("\"code\":201"));
		// Only c1's author, user 2, may remove it.
		assertTrue(post("item/removeItemCom", "commentid=c1&userid=3").contains("\"code\":201"));
		assertTrue(post("item/removeItemCom", "commentid=c1&userid=2").contains("\"code\":200"));
		// Item 1 had two comments, and removing c1 leaves num 1.
		assertTrue(post("item/getItemcomment", "itemid=1&num=20&page=1").contains("\"num\":1"));
	}
}
