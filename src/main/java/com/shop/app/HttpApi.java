/*
 * Lists the server endpoints the app calls, as string constants only. Fields ending in Path are
 * relative and are meant to be appended to baseUrl, and most end in a question mark so query
 * parameters can follow directly. Fields ending in Url already contain baseUrl, or name another
 * host outright, so they are used as they are. Every String here is a compile-time constant.
 * Callers get the values inlined when they compile and must be recompiled after any change.
 */
package com.shop.app;

import com.shop.utils.ShopPreference;

//接口名解析

public class HttpApi {
	/**
	 * Ends in a slash, and none of the relative paths begins with one, so plain concatenation
	 * yields exactly one separator between base and path.
	 */
	public static final String baseUrl                				=  "http://api.shop.example:8080/shop/";
	public static final String isUserExistPath               			=  "user/isUserExist?";        //判断该用户是否已注册
	public static final String sendSmsPath                   			=  "user/sendsms?";            // 发送验证码
	public static final String verifySmsPath                 			=  "user/verifysms?";          //验证验证码
	public static final String registerPath                  			=  "user/register?";           //注册用户
	public static final String loginPath                     			=  "user/login?";              //登陆
	public static final String forgetPasswdPath              			=  "user/forgetpasswd?";       //忘记密码
	/**
	 * Unlike most paths it has no trailing question mark, so adding query parameters needs its own
	 * separator. The same holds for every other path without one.
	 */
	public static final String loginByTokenPath              			=  "user/loginBytoken";      //用token替代usename,userpassword		
	/**
	 * Holds the same string as forgetPasswdPath, so both reach one endpoint. Editing one constant
	 * leaves the other unchanged.
	 */
	public static final String forgetPasswdAltPath           			=  "user/forgetpasswd?";       //忘记密码
	public static final String logoutPath                    			=  "user/logout?";             //退出
	public static final String myYouhuiquanListPath          			=  "user/myYouhuiquanList?";      //获取用户的优惠券集合
	public static final String myBonusPath               				=  "shop/myBonus?";     	   //用户的bonus账号
	public static final String showAccountPath               			=  "shop/showAccount?";   // 用户的账户
	public static final String myYePath               					=  "shop/myYe?";    //合并后我的页面结果集	
	public static final String editPicPath               				=  "shop/editPic?";   //编辑头像	
	public static final String editTitlePath             				=  "shop/editTitle?";    //编辑昵称
	public static final String editJobPath               				=  "shop/editJob?";     //编辑职业
	public static final String editCityPath              				=  "shop/editCity?";   //编辑城市
	public static final String editSignPath              				=  "shop/editSign?";   //编辑签名
	//个人地址
	public static final String showAddressPath           				=  "address/showAddress?";   //地址列表
	public static final String editAddressPath           				=  "address/editAddress?";   //编辑地址
	public static final String addAddressPath            				=  "address/addAddress?";   //添加地址
	public static final String deleteAddressPath         				=  "address/deleteAddress?";   //删除地址
	public static final String setAddressDefPath         				=  "address/setAddressDef?";   //设置地址默认
	/**
	 * Same value as setAddressDefPath; the two constants have to be kept in step by hand.
	 */
	public static final String setAddressDefAltPath      				=  "address/setAddressDef?";   //设置地址默认
	public static final String inputLoginPasswdPath      				=  "shop/inputLoginPasswd?";   //输入手机号，发送验证码
	public static final String saveLoginPasswdPath       				=  "shop/saveLoginPasswd?";   //保存新密码   	 
	public static final String saveAndVerifySmsPath      				=  "shop/saveAndVerifysms?";    //验证并保存新密码
	public static final String isUserPasswdExistPath     				=  "shop/isUserPasswdExist?";   //查看是否设置密码
	public static final String setPayPasswdPath          				=  "shop/setPayPasswd?";   //设置支付密码
	public static final String inputPayPasswdPath        				=  "shop/inputPayPasswd?";   //忘记支付密码    
	//====================================特奢=====================================
	//wish
	public static final String addWishItemPath           				=  "wish/addWishItem?";   //加入愿望单 	
	public static final String getWishItemPath           				=  "wish/getWishItem?";   //获取愿望单            
	public static final String removeWishItemPath        				=  "wish/removeWishItem?";   //移除愿望车	
	//====================================购物车					   ==
	public static final String insertCarPath						 =   "car/insert?";          //增加商品到购物车
	public static final String showItemSkuSizeTokenPath    =   "item/showItemSkuSizeToken?"; //显示尺码信息
	public static final String showItemSkuColorPath         = "item/showItemSkuColor?";    //显示颜色信息
	public static final String showItemSkuInfoPath          = "item/showItemSkuInfo?";    //商品信息
	public static final String showHotBrandPath             = "item/showHotBrand?";    //查找热门品牌
	public static final String deleteCarPath                = "car/delete?";           //删除购物车
	/**
	 * Ends without a question mark, as do editItemBySkuOkPath, modifyCarPath, addNewBrandPath and
	 * addClothesSharePath below.
	 */
	public static final String getNewParentCategoryPath     = "wantSell/getNewParentCategory";  //新的父类分类
	public static final String getCategoryPath              = "wantSell/getCategory?";    //获取父类分类
	public static final String orderCarPath                 = "car/order?";               //下单，根据购物车id查询
	public static final String submissionOrderPath          = "order/submission?";        //下单
	public static final String pfpaymentPath                = "order/pfpayment?";         //支付
	public static final String addItemBySkuPath             ="wantSell/addItemBySku?";    //上架sku
	public static final String showItemBySkuPath            ="wantSell/showItemBySku?";   //通过sku显示商品
	public static final String editItemBySkuOkPath          ="wantSell/editItemBySkuOk";  //sku修改
	public static final String modifyCarPath               	  =   "car/modify";                   //购物车商品修改
	public static final String addNewBrandPath               	  =   "wantSell/addNewBrand";                   //新的添加品牌
	public static final String addClothesSharePath               =   "clothesShare/addClothesShare";                   //添加穿搭分享
	/**
	 * From here the Url fields carry baseUrl already. Prefixing them again the way the Path fields
	 * are prefixed would double the base.
	 */
	public static final String hotSearchUrl                      = baseUrl+"search/getHotSearch";
	public static final String searchHistoryUrl						 =   baseUrl+"search/getSearchHistory";
	public static final String brandCategoryUrl						 =   baseUrl+"search/getBrandCategory";
	public static final String searchSelectionItemUrl       =   baseUrl+"search/SearchSelectionItem";
	public static final String clearSearchHistoryUrl       	 =   baseUrl+"search/clearSearchHistory";
	public static final String showClothesShareListUrl   		 =   baseUrl+"clothesShare/showClothesShareList";
	/**
	 * Same endpoint as addClothesSharePath, but already prefixed with baseUrl.
	 */
	public static final String addClothesShareUrl   					=   baseUrl+"clothesShare/addClothesShare";
	public static final String addCsWithPhotoUrl					   =   baseUrl+"clothesShare/addCsWithPhoto";
	public static final String showItemByCategoryChildUrl   =   baseUrl+"item/showItemByCategoryChild";
	public static final String myClothesShareListUrl		 	 =	   baseUrl+"clothesShare/getMyClothesShareList";
	public static final String otherClothesShareListUrl    =     baseUrl+"clothesShare/getOtherClothesShareList";
	public static final String addClothesShareCommentUrl   =     baseUrl+"clothesShare/addClothesShareComment";
	public static final String getClothesShareUrl           =     baseUrl+"clothesShare/getClothesShare";
	public static final String addClothshaCommentUrl   =     baseUrl+"clothesShare/addclothshaComment";
	//===================================商家=======================================	
	public static final String getBrandPath                 = "wantSell/getBrand?";   //获取品牌列表
	public static final String showItemByBrandPath          = "item/showItemByBrand?";
	public static final String showActivityListPath         = "vintage/showActivityList?";  //获取活动列表
	public static final String showActivityItemListPath     = "vintage/showActivityItemList?"; //获取活动商品列表
	/**
	 * A full address on another host, not built from baseUrl, so changing baseUrl does not affect
	 * it.
	 */
	public static final String showHdQgIndexUrl             = "http://www.shop.example:9001/shop/h5banner/show_Hd_qg_index?a=%u";
	/**
	 * 获取 Banner 列表
	 */
	public static final String showBannerListPath          =     "showBannerList?";    //获取特卖商家首页banner
	/**
	 * 获取转区列表
	 */
	public static final String showZhuanquListPath         =    "showZhuanquList?";   //获取分类列表
	
	/**
	 * 获取 在售列表
	 */
	public static final String showOnSalePath         =          "item/showOnSale?";
	
	/**
	 * 获取我的卖家列表
	 */
	public static final String mySellPath             =           "shop/mySell?";
	public static final String bysOrderPath			    =            "order/bys?";    //下单，根据用户查询订单
	public static final String osItemPath             =          "shop/osItem?";     //订单详情
	/**
	 * Not an endpoint: a plain status word with no path separator or question mark, so it is never
	 * meant to be appended to baseUrl.
	 */
	public static final String sellingState                                 = "Selling";  //在售状态
	public static final String getUserInfoPath             =              "user/getUserInfo?";  //获取个人信息
	public static final String remindOrderPath             =              "order/remind?";     //催订单
	public static final String shipAddOrderPath            =              "order/shipadd?";    //填写快递单
	public static final String deliveryOrderPath           =              "order/delivery?";   //买家确认收货
	//===================================已审=======================================
	public static final String convertBonusPath            =             "shop/convertBonus?";   //钱转bonus
	public static final String getUserBounsPath            =             "order/getUserBouns?";   //用户bonus
	public static final String addFeedbackPath             =             "user/addfFeedback?";  //反馈信息
	//===================================未审=======================================
	public static final String cancelOrderPath             =             "order/cancel?";  //取消订单
	public static final String getItemCommentPath          =             "item/getItemcomment?";  //获取用户评论列表
	public static final String addItemCommentFeedbackPath     =          "item/addItemCommentFeedback?";//对评论添加反馈
	public static final String removeItemComPath                =         "item/removeItemCom?";  //删除商品评论   
	public static final String addItemCommentPath               =         "item/addItemcomment?"; //添加商品评论
	public static final String getBrandPlainPath                = "wantSell/getBrand";     //添加品牌中获取品牌信息
	public static final String getCarPath                       = "car/get?";              //获取购物车信息
	/**
	 * Url fields mix in among the Path fields again here, so check the suffix before deciding
	 * whether to prefix.
	 */
	public static final String addClothShareAttitudeUrl = baseUrl+"clothesShare/addClothShareAttitude";
	public static final String addSharebonusToUserUrl = baseUrl+"clothesShare/addSharebonusToUser";
	public static final String getGroupBuyInfoListUrl=baseUrl+"groupbuy/getGroupBuyInfoList";
	public static final String addPartyCommentUrl=baseUrl+"groupbuy/addPartyComment";
	public static final String addPartyAttitudeUrl=baseUrl+"groupbuy/addPartyAttitude";
	public static final String getPartyCommentListUrl=baseUrl+"groupbuy/getPartyCommentList";
	public static final String orderBybPath                    = "order/byb?"; //根据参与购买活动id下单
	public static final String newPfpaymentPath                 = "order/newpfpayment?"; //参与购买活动付款
	/**
	 * Same string as submissionOrderPath. Any difference between the two kinds of order has to
	 * come from the parameters sent.
	 */
	public static final String submissionOrderAltPath           =    "order/submission?"; //参与购买活动下单   
	public static final String postApplyReturnUrl               = baseUrl+"applyreturn/postApplyReturn"; //提交退货理由  
	public static final String getOrderItemUrl                  = baseUrl+"applyreturn/getOrderItem"; //根据orderid获取退货所需要的信息  
	public static final String removeOrderPath                  = "order/remove?"; //删除订单  
	/**
	 * Repeats the value of cancelOrderPath.
	 */
	public static final String cancelOrderAltPath               = "order/cancel?"; //取消订单  
	public static final String signinOrderPath                  = "order/signin?"; //确认收货  
	public static final String logisticsUrl                  	= baseUrl+"order/logistics"; //物流信息  
	//====================================商家上架=================================
	public static final String showOnsalePath= "shop/showOnsale?"; //我的 最近上架和宝贝列表
	public static final String removeItemAltPath= "shop/removeItem?"; //删除宝贝 下架
	public static final String addSellerMarkUrl = baseUrl+"order/addSellermark";
	/**
	 * One of the few Url fields ending in a question mark, like showIndexTabUrl and
	 * showItemDetailUrl, so parameters can be appended to it directly.
	 */
	public static final String chargeUrl                  	= baseUrl+"order/charge?"; //物流费用
	
	/**
	 * Begins with an ampersand, so it belongs after a query that already has a parameter. For
	 * example, a path plus "a=1", this constant and 5 gives the query a=1&cityId=5.
	 */
	public static final String cityIdParam = "&cityId=";
	
	public static final String showHotBBrandListPath  =        "showHotBBrandList?";
	
	public static final String showXianshigouListPath  =      "h5banner/showXianshigouList?";
	
	public static final String showBannersPath  =              "showBanners?";
	
	public static final String showBrandsItemListUrl  =       baseUrl+"showBrandsItemList";

	public static final String liveShowPath  =               "liveshow?";  //直播
	public static final String showIndexTabUrl  =       baseUrl+"showIndexTab?";  //首页tab
	
	public static final String showItemDetailUrl  =       baseUrl+"item/showItemDetail?";  //商品详情
	public static final String showItemByCategoryPath  =       "item/showItemByCategory?";
	/**
	 * Points to an outside host unrelated to baseUrl and is used as it stands.
	 */
	public static final String damaiCityListUrl  = "http://mapi.damai.cn/NCityList.ASPX";
	public static final String space=" ";
	private ShopPreference preferences;
	/**
	 * An instance field, unlike the static constants around it, so each HttpApi object holds its
	 * own copy; it starts as true.
	 */
	public boolean enabled = true;
}
