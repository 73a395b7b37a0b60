/*
 * Declares the backend endpoints that Api turns into HTTP calls, each a POST to a path relative to
 * the configured base URL. Most methods return an RxJava Observable of a BaseResponse with a typed
 * payload and must come from Api.getInstanceGson(), whose Rx adapter and Gson converter handle
 * them. The last block returns Call<JSONObject> and depends on the JSON instance's converters.
 * Methods with no parameters send an empty body, so the Authorization header the shared client
 * adds is the only caller data on the wire. Paged lists take an index and a size, keyed page on
 * some endpoints and pageNum on others, and typed int on some and String on others; both end up as
 * plain text in the form.
 */
package com.solverel.supplier;

import com.solverel.supplier.entity.CollectionBean;
import com.solverel.supplier.entity.UpdateAppInfoEntity;
import com.solverel.supplier.entity.Product_RecommendEntity;
import com.solverel.supplier.entity.SkuItem;
import com.solverel.supplier.mvp.service.response.AfterSalResponse;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.HomePageBannerBean;
import com.solverel.supplier.mvp.service.response.HomePageDataBean;
import com.solverel.supplier.mvp.service.response.MonthOrderDetailResponse;
import com.solverel.supplier.mvp.service.response.MonthOrderResponse;
import com.solverel.supplier.mvp.service.response.NewsResponse;
import com.solverel.supplier.mvp.service.response.TradeCashDetailResponse;
import com.solverel.supplier.mvp.service.response.TradeCashResponse;
import com.solverel.supplier.mvp.service.response.WithDrawDetailLogsResponse;
import com.solverel.supplier.mvp.service.response.WithDrawDetailResponse;
import com.solverel.supplier.mvp.service.response.express.ExpressResponse;
import com.solverel.supplier.mvp.service.response.order.AnalyseDetailResponse;
import com.solverel.supplier.mvp.service.response.order.AnalysePageResponse;
import com.solverel.supplier.mvp.service.response.order.ConfirmOrderResponse;
import com.solverel.supplier.mvp.service.response.order.EvaluateOrderListBean;
import com.solverel.supplier.mvp.service.response.order.OrderDetailResponse;
import com.solverel.supplier.mvp.service.response.order.OrderListPageResponse;
import com.solverel.supplier.mvp.service.response.order.OrderStatusBean;
import com.solverel.supplier.mvp.service.response.shop.AreaTreeBean;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;
import com.solverel.supplier.mvp.service.response.shop.ProductInfoBean;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.mvp.service.response.shop.ProductPicBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSearchColorBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSkuBean;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailBean;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailResponse;
import com.solverel.supplier.mvp.service.response.shop.ShopSearchResponse;
import com.solverel.supplier.mvp.service.response.shop.SpecificationsBean;
import com.solverel.supplier.mvp.service.response.shop.StoreCommetBean;
import com.solverel.supplier.mvp.service.response.shop.StoreDetailBean;
import com.solverel.supplier.mvp.service.response.shop.StoreListBean;
import com.solverel.supplier.mvp.service.response.user.AccountNumber;
import com.solverel.supplier.mvp.service.response.user.ActivitiesPage;
import com.solverel.supplier.mvp.service.response.user.ActivityDetailResponse;
import com.solverel.supplier.mvp.service.response.user.AreaBean;
import com.solverel.supplier.mvp.service.response.user.BillDetailResponse;
import com.solverel.supplier.mvp.service.response.user.BillResponse;
import com.solverel.supplier.mvp.service.response.user.CityBean;
import com.solverel.supplier.mvp.service.response.user.Detailedfund;
import com.solverel.supplier.mvp.service.response.user.GoodsBrand;
import com.solverel.supplier.mvp.service.response.user.LoginResponse;
import com.solverel.supplier.mvp.service.response.user.MessageBean;
import com.solverel.supplier.mvp.service.response.user.MgrScopeBean;
import com.solverel.supplier.mvp.service.response.user.MyVipListBean;
import com.solverel.supplier.mvp.service.response.user.NotifyMessage;
import com.solverel.supplier.mvp.service.response.user.OrderNewsResponse;
import com.solverel.supplier.mvp.service.response.user.Preferential;
import com.solverel.supplier.mvp.service.response.user.ProvinceBean;
import com.solverel.supplier.mvp.service.response.user.SelectBank;
import com.solverel.supplier.mvp.service.response.user.StoreComment;
import com.solverel.supplier.mvp.service.response.user.StoreIMInfo;
import com.solverel.supplier.mvp.service.response.user.UserInfoResponse;
import com.solverel.supplier.mvp.service.response.user.UserResponse;
import com.solverel.supplier.mvp.service.response.user.VisitorStatisticsDetail;
import com.solverel.supplier.mvp.service.response.user.WithdrawCash;
import com.solverel.supplier.mvp.service.response.user.WitnessTogether;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shop backend's calls. Each is a form POST to api/&lt;method name&gt;; the reply is a
 * BaseResponse envelope.
 */
public interface ApiService {

    // ---- user and account ----

    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseResponse<LoginResponse>> login(@Field("grant_type") String grant_type, @Field("scope") String scope,
                                                  @Field("username") String username, @Field("password") String password,
                                                  @Field("phoneType") String phoneType, @Field("equCode") String equCode,
                                                  @Field("equType") String equType);

    /**
     * No fields; it returns the same LoginResponse payload as login, so one handler can read both
     * replies.
     */
    @POST("api/checkLogin")
    Observable<BaseResponse<LoginResponse>> checkLogin();

    @POST("api/getUserInfo")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    @POST("api/user")
    Observable<BaseResponse<UserResponse>> user();

    /**
     * Declared with a raw BaseResponse, so callers get no typed payload and can only read the
     * envelope.
     */
    @POST("api/checkOut")
    Observable<BaseResponse> checkOut();

    /**
     * Retrofit sends one mobiles pair per list element, so ["1","2"] becomes mobiles=1&mobiles=2;
     * an empty list sends no mobiles field at all.
     */
    @FormUrlEncoded
    @POST("api/sendVerifyCode")
    Observable<BaseResponse<String>> sendVerifyCode(@Field("type") String type, @Field("mobiles") List<String> mobiles);

    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseResponse<String>> register(@Field("captcha") String captcha, @Field("name") String name,
                                              @Field("username") String username, @Field("tel") String tel,
                                              @Field("provinceId") String provinceId, @Field("cityId") String cityId,
                                              @Field("areaId") String areaId, @Field("address") String address,
                                              @Field("longitude") String longitude, @Field("latitude") String latitude,
                                              @Field("customManager") String customManager, @Field("mgrScope") String mgrScope,
                                              @Field("personNum") String personNum, @Field("password") String password,
                                              @Field("type") String type, @Field("storeImages") String storeImages,
                                              @Field("worktel") String worktel, @Field("mgrbrands") String mgrbrands,
                                              @Field("comment") String comment, @Field("preferential") String preferential);

    /**
     * No fields; the whole brand list comes back in one reply with no paging.
     */
    @POST("api/goodsBrands")
    Observable<BaseResponse<List<GoodsBrand>>> goodsBrands();

    @POST("api/msgNotify")
    Observable<BaseResponse<List<NotifyMessage>>> msgNotify();

    @POST("api/loadStoreComment")
    Observable<BaseResponse<List<StoreComment>>> loadStoreComment();

    @POST("api/loadUserPreferential")
    Observable<BaseResponse<List<Preferential>>> loadUserPreferential();

    /**
     * Takes no parent id, unlike loadCityList and loadAreaList below, which each need a parentId.
     */
    @POST("api/loadProvinceList")
    Observable<BaseResponse<List<ProvinceBean>>> loadProvinceList();

    @POST("api/mgrScope")
    Observable<BaseResponse<List<MgrScopeBean>>> mgrScope();

    /**
     * The parentId goes as a plain string; a null parent is dropped from the form rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("api/loadCityList")
    Observable<BaseResponse<List<CityBean>>> loadCityList(@Field("parentId") String parentId);

    @FormUrlEncoded
    @POST("api/loadAreaList")
    Observable<BaseResponse<List<AreaBean>>> loadAreaList(@Field("parentId") String parentId);

    /**
     * The new password comes first and the old one second, the reverse of the usual order, so call
     * sites must keep that order.
     */
    @FormUrlEncoded
    @POST("api/changePassword")
    Observable<BaseResponse> changePassword(@Field("nPassword") String nPassword, @Field("oPassword") String oPassword);

    /**
     * Takes no old password; phone and captcha stand in its place.
     */
    @FormUrlEncoded
    @POST("api/updatePassword")
    Observable<BaseResponse> updatePassword(@Field("phone") String phone, @Field("password") String password, @Field("captcha") String captcha);

    @POST("api/loadMessageList")
    Observable<BaseResponse<List<MessageBean>>> loadMessageList();

    /**
     * pageNum and pageSize are ints, so they are always sent, even as 0, and cannot be left out
     * the way a null String can.
     */
    @FormUrlEncoded
    @POST("api/loadMessageMyMember")
    Observable<BaseResponse<MyVipListBean>> loadMessageMyMember(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Takes a single storeVipId per call; acting on several members needs several calls.
     */
    @FormUrlEncoded
    @POST("api/deleteMessageMyMember")
    Observable<BaseResponse> deleteMessageMyMember(@Field("storeVipId") String storeVipId);

    @FormUrlEncoded
    @POST("api/modifyMsgNotify")
    Observable<BaseResponse> modifyMsgNotify(@Field("dictValId") String dictValId);

    /**
     * Same paging and payload type as loadMessageMyMember, so both lists can share an adapter.
     */
    @FormUrlEncoded
    @POST("api/loadMessageWaitExamine")
    Observable<BaseResponse<MyVipListBean>> loadMessageWaitExamine(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/refuseMessageExamine")
    Observable<BaseResponse> refuseMessageExamine(@Field("storeVipId") String storeVipId);

    /**
     * Takes the same single storeVipId as refuseMessageExamine, so one id can go to either call.
     */
    @FormUrlEncoded
    @POST("api/passVipMessageExamine")
    Observable<BaseResponse> passVipMessageExamine(@Field("storeVipId") String storeVipId);

    @FormUrlEncoded
    @POST("api/loadMessageWitnes")
    Observable<BaseResponse<WitnessTogether>> loadMessageWitnes(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * Paged with int fields like the member lists above.
     */
    @FormUrlEncoded
    @POST("api/loadDetailedfund")
    Observable<BaseResponse<Detailedfund>> loadDetailedfund(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * No fields; the WithdrawCash payload is the only data it returns.
     */
    @POST("api/withdrawCash")
    Observable<BaseResponse<WithdrawCash>> withdrawCash();

    @FormUrlEncoded
    @POST("api/resetPhone")
    Observable<BaseResponse> resetPhone(@Field("tel") String tel, @Field("captcha") String captcha);

    /**
     * All ids travel in one ids field as a single string, and the reply is a list.
     */
    @FormUrlEncoded
    @POST("api/imStoreInfo")
    Observable<BaseResponse<List<StoreIMInfo>>> imStoreInfo(@Field("ids") String ids);

    @POST("api/accountNumber")
    Observable<BaseResponse<AccountNumber>> accountNumber();

    /**
     * type is an int and always sent; the other five fields are Strings and are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/accountReceiveSave")
    Observable<BaseResponse<String>> accountReceiveSave(@Field("bank") String bank, @Field("name") String name,
                                                        @Field("cardno") String cardno, @Field("type") int type,
                                                        @Field("cardPath") String cardPath, @Field("userAuths") String userAuths);

    @POST("api/selectBank")
    Observable<BaseResponse<List<SelectBank>>> selectBank();

    /**
     * money is a String, so the amount is sent exactly as the caller formats it; any rounding or
     * decimal places must be settled before the call.
     */
    @FormUrlEncoded
    @POST("api/applicantCase")
    Observable<BaseResponse<String>> applicantCase(@Field("id") String id, @Field("money") String money, @Field("pwd") String pwd);

    /**
     * Paged with int fields and filtered by a time string and a storeId, either of which is left
     * out when null.
     */
    @FormUrlEncoded
    @POST("api/visitorStatisticsDetail")
    Observable<BaseResponse<VisitorStatisticsDetail>> visitorStatisticsDetail(@Field("time") String time, @Field("storeId") String storeId,
                                                                             @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/saveUserAvatar")
    Observable<BaseResponse<String>> saveUserAvatar(@Field("path") String path);

    /**
     * stime is a String, so the caller picks the time format; all six fields are optional in the
     * sense that nulls are omitted.
     */
    @FormUrlEncoded
    @POST("api/sendChatTxt")
    Observable<BaseResponse<String>> sendChatTxt(@Field("fromc") String fromc, @Field("toc") String toc, @Field("content") String content,
                                                 @Field("client") String client, @Field("plateform") String plateform, @Field("stime") String stime);

    // ---- products ----
    @FormUrlEncoded
    @POST("api/addNewProduct")
    Observable<BaseResponse> addNewProduct(@Field("mainPicIndex") int mainPicIndex, @Field("categoryid") String categoryid, @Field("videoPath") String videoPath, @Field("videoDuration") String videoDuration, @Field("brandid") String brandid, @Field("freeType") int freeType, @Field("fee") String fee, @Field("name") String name, @Field("memo") String memo, @Field("placeorigin") String placeorigin, @Field("standardcfg") String standardcfg, @Field("keywords") String keywords, @Field("maxNum") String maxNum, @Field("minNum") String minNum, @Field("status") String status, @Field("images") String images, @Field("storecategoryid") String storecategoryid);
    /**
     * Takes the same fields as addNewProduct plus a leading id, so a field added to one should be
     * added to the other; mainPicIndex and freeType are ints and always sent.
     */
    @FormUrlEncoded
    @POST("api/modifyProduct")
    Observable<BaseResponse> modifyProduct(@Field("id") String id, @Field("mainPicIndex") int mainPicIndex, @Field("categoryid") String categoryid, @Field("videoPath") String videoPath, @Field("videoDuration") String videoDuration, @Field("brandid") String brandid, @Field("freeType") int freeType, @Field("fee") String fee, @Field("name") String name, @Field("memo") String memo, @Field("placeorigin") String placeorigin, @Field("standardcfg") String standardcfg, @Field("keywords") String keywords, @Field("maxNum") String maxNum, @Field("minNum") String minNum, @Field("status") String status, @Field("images") String images, @Field("storecategoryid") String storecategoryid);
    /**
     * The new category comes back as a String payload.
     */
    @FormUrlEncoded
    @POST("api/addNewCate")
    Observable<BaseResponse<String>> addNewCate(@Field("name") String name);
    @FormUrlEncoded
    @POST("api/loadProductInfo")
    Observable<BaseResponse<ProductInfoBean>> loadProductInfo(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/saveNewColor")
    Observable<BaseResponse<String>> saveNewColor(@Field("color") String color);
    /**
     * Same signature and payload as searchSkuNew, so callers can switch between the two without
     * other changes.
     */
    @FormUrlEncoded
    @POST("api/searchSku")
    Observable<BaseResponse<List<SkuItem>>> searchSku(@Field("categoryId") String categoryId);
    @FormUrlEncoded
    @POST("api/isProductEnableEdit")
    Observable<BaseResponse> isProductEnableEdit(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/searchSkuNew")
    Observable<BaseResponse<List<SkuItem>>> searchSkuNew(@Field("categoryId") String categoryId);
    /**
     * Shares Product_RecommendEntity.Result with goods_leader_board, so one list renderer serves
     * both.
     */
    @FormUrlEncoded
    @POST("api/goods_recommend")
    Observable<BaseResponse<List<Product_RecommendEntity.Result>>> goods_recommend(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/goods_leader_board")
    Observable<BaseResponse<List<Product_RecommendEntity.Result>>> goods_leader_board(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/searchColor")
    Observable<BaseResponse<List<ProductSearchColorBean>>> searchColor(@Field("color") String color);
    /**
     * Paging values are Strings here, unlike the int pages elsewhere; a null goodsName drops the
     * name filter from the form.
     */
    @FormUrlEncoded
    @POST("api/loadProductUpLists")
    Observable<BaseResponse<ProductListBean>> loadProductUpLists(@Field("categoryId") String categoryId, @Field("goodsName") String goodsName, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    @FormUrlEncoded
    @POST("api/loadProductDownLists")
    Observable<BaseResponse<ProductListBean>> loadProductDownLists(@Field("categoryId") String categoryId, @Field("goodsName") String goodsName, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /**
     * Has no goodsName field, unlike the up and down lists above.
     */
    @FormUrlEncoded
    @POST("api/loadProductLists")
    Observable<BaseResponse<ProductListBean>> loadProductLists(@Field("categoryId") String categoryId, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /**
     * The ids go as one form field, as in putAwayProduct and soldOutProduct.
     */
    @FormUrlEncoded
    @POST("api/deleteProduct")
    Observable<BaseResponse> deleteProduct(@Field("ids") String ids);
    @FormUrlEncoded
    @POST("api/putAwayProduct")
    Observable<BaseResponse> putAwayProduct(@Field("ids") String ids);
    @FormUrlEncoded
    @POST("api/soldOutProduct")
    Observable<BaseResponse> soldOutProduct(@Field("ids") String ids);
    /**
     * No fields; the category list comes back whole, with no paging.
     */
    @POST("api/loadFirstCategories")
    Observable<BaseResponse<List<FirstCategoryBean>>> loadFirstCategories();
    @FormUrlEncoded
    @POST("api/addNewFirstCate")
    Observable<BaseResponse> addNewFirstCate(@Field("name") String name);
    @FormUrlEncoded
    @POST("api/editFirstCate")
    Observable<BaseResponse> editFirstCate(@Field("id") String id, @Field("name") String name);
    @FormUrlEncoded
    @POST("api/deleteFirstCate")
    Observable<BaseResponse> deleteFirstCate(@Field("id") String id);
    /**
     * Sends only the id, with no target position.
     */
    @FormUrlEncoded
    @POST("api/resortFirstCate")
    Observable<BaseResponse> resortFirstCate(@Field("id") String id);
    /**
     * Many product ids go with a single categoryId, so every listed product gets the same
     * category.
     */
    @FormUrlEncoded
    @POST("api/changeProductCategory")
    Observable<BaseResponse> changeProductCategory(@Field("ids") String ids, @Field("categoryId") String categoryId);
    /**
     * The sku string goes alongside the product id.
     */
    @FormUrlEncoded
    @POST("api/productSku")
    Observable<BaseResponse<ProductSkuBean>> productSku(@Field("id") String id, @Field("sku") String sku);
    @FormUrlEncoded
    @POST("api/productPic")
    Observable<BaseResponse<ProductPicBean>> productPic(@Field("id") String id);
    /**
     * Returns a String payload, as cancelShowInMall does, so one handler can serve both replies.
     */
    @FormUrlEncoded
    @POST("api/applyShowInMall")
    Observable<BaseResponse<String>> applyShowInMall(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/cancelShowInMall")
    Observable<BaseResponse<String>> cancelShowInMall(@Field("id") String id);
    /**
     * The key is sent exactly as tosToreId; renaming it changes the key the server receives, and
     * statisticsPhoneAndChat uses the lower-case tostoreid instead.
     */
    @FormUrlEncoded
    @POST("api/shopSpecifications")
    Observable<BaseResponse<SpecificationsBean>> shopSpecifications(@Field("tosToreId") String tosToreId);
    /**
     * show is a String, so the caller decides its text form.
     */
    @FormUrlEncoded
    @POST("api/showcase")
    Observable<BaseResponse> showcase(@Field("goodId") String goodId, @Field("show") String show);
    /**
     * Paging values are Strings alongside the goodId.
     */
    @FormUrlEncoded
    @POST("api/collection")
    Observable<BaseResponse<CollectionBean>> collection(@Field("goodId") String goodId, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    // ---- shop and stores ----
    @FormUrlEncoded
    @POST("api/loadShopDetail")
    Observable<BaseResponse<ShopDetailResponse>> loadShopDetail(@Field("storeId") String storeId);
    /**
     * page and pageSize are ints and always sent; sort, key and categoryId are Strings and left
     * out when null.
     */
    @FormUrlEncoded
    @POST("api/searchInShop")
    Observable<BaseResponse<ShopSearchResponse>> searchInShop(@Field("key") String key, @Field("page") int page, @Field("pageSize") int pageSize, @Field("sort") String sort, @Field("storeId") String storeId, @Field("categoryId") String categoryId);
    /**
     * Longitude and latitude go as Strings, so any decimal precision is the caller's choice.
     */
    @FormUrlEncoded
    @POST("api/storeList")
    Observable<BaseResponse<StoreListBean>> storeList(@Field("searchStr") String searchStr, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("mgrScope") String mgrScope, @Field("areaId") String areaId, @Field("longitude") String longitude, @Field("latitude") String latitude);
    @POST("api/areaTreeList")
    Observable<BaseResponse<List<AreaTreeBean>>> areaTreeList();
    /**
     * Returns the same MgrScopeBean list type as mgrScope.
     */
    @POST("api/loadMgrScope")
    Observable<BaseResponse<List<MgrScopeBean>>> loadMgrScope();
    @FormUrlEncoded
    @POST("api/storeDetail")
    Observable<BaseResponse<StoreDetailBean>> storeDetail(@Field("storeId") String storeId, @Field("hintId") String hintId);
    /**
     * Lower-case keys such as tostoreid and equcode are sent as written; the casing is part of the
     * request.
     */
    @FormUrlEncoded
    @POST("api/statisticsPhoneAndChat")
    Observable<BaseResponse> statisticsPhoneAndChat(@Field("tostoreid") String tostoreid, @Field("equcode") String equcode, @Field("ctype") String ctype, @Field("callnum") String callnum);
    /**
     * Shares StoreCommetBean with storePreferential, so both lists parse into the same class.
     */
    @POST("api/storeCommer")
    Observable<BaseResponse<List<StoreCommetBean>>> storeCommer();
    @POST("api/storePreferential")
    Observable<BaseResponse<List<StoreCommetBean>>> storePreferential();
    /**
     * Takes no storeId, unlike loadShopDetail, which takes one.
     */
    @POST("api/shopDetail")
    Observable<BaseResponse<ShopDetailBean>> shopDetail();
    /**
     * Its keys are lower case, such as provinceid and mgrscope, while register sends provinceId
     * and mgrScope; each call must keep its own spelling.
     */
    @FormUrlEncoded
    @POST("api/saveStoreData")
    Observable<BaseResponse> saveStoreData(@Field("name") String name, @Field("username") String username, @Field("provinceid") String provinceid, @Field("cityid") String cityid, @Field("areaid") String areaid, @Field("addr") String addr, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("mgrscope") String mgrscope, @Field("personnum") String personnum, @Field("size") String size, @Field("memo") String memo, @Field("storeImages") String storeImages, @Field("licences") String licences, @Field("worktel") String worktel, @Field("mgrbrands") String mgrbrands, @Field("comment") String comment, @Field("preferential") String preferential);

    // ---- orders ----
    @FormUrlEncoded
    @POST("api/loadOrderAnalyse")
    Observable<BaseResponse<AnalysePageResponse>> loadOrderAnalyse(@Field("type") String type, @Field("page") int page, @Field("pageSize") int pageSize);
    /**
     * Takes the same type and int paging as loadOrderAnalyse, plus a storeId.
     */
    @FormUrlEncoded
    @POST("api/loadOrderAnalyseDetail")
    Observable<BaseResponse<AnalyseDetailResponse>> loadOrderAnalyseDetail(@Field("type") String type, @Field("storeId") String storeId, @Field("page") int page, @Field("pageSize") int pageSize);
    /**
     * Paging values are Strings here, unlike the int paging of the analysis calls.
     */
    @FormUrlEncoded
    @POST("api/getEvaluateOrderList")
    Observable<BaseResponse<EvaluateOrderListBean>> getEvaluateOrderList(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    @FormUrlEncoded
    @POST("api/getEvaluateProductList")
    Observable<BaseResponse<EvaluateOrderListBean>> getEvaluateProductList(@Field("id") String id, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /**
     * Keys mix cases, such as commentsid and orderId, and each is sent exactly as declared.
     */
    @FormUrlEncoded
    @POST("api/replyEvaluateOrder")
    Observable<BaseResponse> replyEvaluateOrder(@Field("commentsid") String commentsid, @Field("goodsid") String goodsid, @Field("orderId") String orderId, @Field("parentid") String parentid, @Field("reMemo") String reMemo, @Field("skuname") String skuname);
    @FormUrlEncoded
    @POST("api/loadOrderDetail")
    Observable<BaseResponse<OrderDetailResponse>> loadOrderDetail(@Field("orderId") String orderId);
    /**
     * opt, reason and time are all Strings; any left null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("api/confirmOrder")
    Observable<BaseResponse<ConfirmOrderResponse>> confirmOrder(@Field("id") String id, @Field("opt") String opt, @Field("reason") String reason, @Field("time") String time);
    /**
     * orderCode and goodsName are optional filters; passing null drops them from the form.
     */
    @FormUrlEncoded
    @POST("api/loadOrderByType")
    Observable<BaseResponse<OrderListPageResponse>> loadOrderByType(@Field("type") String type, @Field("page") int page, @Field("pageSize") int pageSize, @Field("orderCode") String orderCode, @Field("goodsName") String goodsName);
    /**
     * changeMoney and totalFee are Strings, so amounts go exactly as the caller formats them.
     */
    @FormUrlEncoded
    @POST("api/editOrder")
    Observable<BaseResponse<String>> editOrder(@Field("orderId") String orderId, @Field("changeMoney") String changeMoney, @Field("totalFee") String totalFee, @Field("message") String message);
    /**
     * images is one String field, not a list, so several images must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("api/confirmPost")
    Observable<BaseResponse<String>> confirmPost(@Field("orderId") String orderId, @Field("name") String name, @Field("code") String code, @Field("number") String number, @Field("tel") String tel, @Field("type") String type, @Field("images") String images);
    @POST("api/loadExpresses")
    Observable<BaseResponse<List<ExpressResponse>>> loadExpresses();
    @FormUrlEncoded
    @POST("api/orderStatus")
    Observable<BaseResponse<OrderStatusBean>> orderStatus(@Field("orderId") String orderId);
    /**
     * No fields; the whole month list returns in one reply.
     */
    @POST("api/monthOrderList")
    Observable<BaseResponse<MonthOrderResponse>> monthOrderList();
    /**
     * Paging values are Strings, followed by the id and type of the month entry.
     */
    @FormUrlEncoded
    @POST("api/monthOrderDetail")
    Observable<BaseResponse<MonthOrderDetailResponse>> monthOrderDetail(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("id") String id, @Field("type") String type);
    /**
     * Paging values are Strings, with no other filter.
     */
    @FormUrlEncoded
    @POST("api/afterSal")
    Observable<BaseResponse<AfterSalResponse>> afterSal(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    // ---- cash and bills ----
    @FormUrlEncoded
    @POST("api/loadBill")
    Observable<BaseResponse<BillResponse>> loadBill(@Field("page") int page, @Field("pageSize") int pageSize, @Field("type") String type);
    /**
     * Takes one bill id and returns its detail.
     */
    @FormUrlEncoded
    @POST("api/loadBillDetail")
    Observable<BaseResponse<BillDetailResponse>> loadBillDetail(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/tradeCashList")
    Observable<BaseResponse<TradeCashResponse>> tradeCashList(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /**
     * Returns the same TradeCashResponse type as tradeCashList, so both pages can share parsing.
     */
    @FormUrlEncoded
    @POST("api/canNotTradeCashList")
    Observable<BaseResponse<TradeCashResponse>> canNotTradeCashList(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /**
     * Sends the id with a type string.
     */
    @FormUrlEncoded
    @POST("api/tradeDetailCash")
    Observable<BaseResponse<TradeCashDetailResponse>> tradeDetailCash(@Field("id") String id, @Field("type") String type);
    @FormUrlEncoded
    @POST("api/withDrawDetail")
    Observable<BaseResponse<WithDrawDetailResponse>> withDrawDetail(@Field("id") String id);
    /**
     * Paging values are Strings.
     */
    @FormUrlEncoded
    @POST("api/withDrawDetailLogs")
    Observable<BaseResponse<WithDrawDetailLogsResponse>> withDrawDetailLogs(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    // ---- activities ----
    @POST("api/loadActivities")
    Observable<BaseResponse<List<ActivitiesPage>>> loadActivities();
    /**
     * Numeric values such as orderNum and reduceNum go as Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("api/editActivity")
    Observable<BaseResponse> editActivity(@Field("id") String id, @Field("type") String type, @Field("visitcontent") String visitcontent, @Field("orderNum") String orderNum, @Field("reduceNum") String reduceNum);
    @FormUrlEncoded
    @POST("api/deleteActivity")
    Observable<BaseResponse> deleteActivity(@Field("id") String id);
    @FormUrlEncoded
    @POST("api/loadActivityDetail")
    Observable<BaseResponse<ActivityDetailResponse>> loadActivityDetail(@Field("id") String id);
    /**
     * The reply is a String payload.
     */
    @FormUrlEncoded
    @POST("api/requestActivityApply")
    Observable<BaseResponse<String>> requestActivityApply(@Field("activityId") String activityId, @Field("name") String name, @Field("tel") String tel, @Field("memo") String memo);

    // ---- home and news ----
    @POST("api/homePageData")
    Observable<BaseResponse<HomePageDataBean>> homePageData();
    /**
     * Returns a bare list of banners with no paging.
     */
    @POST("api/homePageBanner")
    Observable<BaseResponse<List<HomePageBannerBean>>> homePageBanner();
    /**
     * Shares NewsResponse with loadSolveRelNewsList, so both feeds parse into the same class.
     */
    @FormUrlEncoded
    @POST("api/loadSystenNewsList")
    Observable<BaseResponse<NewsResponse>> loadSystenNewsList(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    @FormUrlEncoded
    @POST("api/loadSolveRelNewsList")
    Observable<BaseResponse<NewsResponse>> loadSolveRelNewsList(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /**
     * Returns its own OrderNewsResponse type rather than NewsResponse.
     */
    @FormUrlEncoded
    @POST("api/loadOrderNewsList")
    Observable<BaseResponse<OrderNewsResponse>> loadOrderNewsList(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
    /** The newest release of the app: versionCode, versionName, isForced, memo, downloadURL. */
    @POST("api/checkVersion")
    Observable<BaseResponse<UpdateAppInfoEntity>> checkVersion();

    // ---- answered as org.json objects, through Api.getInstanceJson() ----
    @POST("api/getBanner")
    Call<JSONObject> getBanner();
    /**
     * No parameters, so the request carries an empty body.
     */
    @POST("api/getIndex")
    Call<JSONObject> getIndex();
    /**
     * A Map<String, String> body is turned into form fields by the JSON service's converter, which
     * drops entries whose value is null.
     */
    @POST("api/getEmploy")
    Call<JSONObject> getEmploy(@Body Map<String, String> params);
    /**
     * Map<String, Object> lets numbers pass too; the converter sends each value through
     * String.valueOf, so 3 becomes "3".
     */
    @POST("api/addEmploy")
    Call<JSONObject> addEmploy(@Body Map<String, Object> params);
    @POST("api/delEmploy")
    Call<JSONObject> delEmploy(@Body Map<String, Object> params);
    @POST("api/notifyEmploy")
    Call<JSONObject> notifyEmploy(@Body Map<String, Object> params);
    /**
     * Same Map<String, String> form body as getEmploy.
     */
    @POST("api/shouhuo")
    Call<JSONObject> shouhuo(@Body Map<String, String> params);
    @POST("api/getQueryCategoryByName")
    Call<JSONObject> getQueryCategoryByName(@Body Map<String, String> params);
    @POST("api/getBillingDetails")
    Call<JSONObject> getBillingDetails(@Body Map<String, String> params);
    @POST("api/getVisit")
    Call<JSONObject> getVisit(@Body Map<String, String> params);
    @POST("api/consult")
    Call<JSONObject> consult(@Body Map<String, String> params);
    /**
     * No body parameter, so an empty body is sent and only the Authorization header identifies the
     * caller.
     */
    @POST("api/getBrand")
    Call<JSONObject> getBrand();
    @POST("api/getOftenBrand")
    Call<JSONObject> getOftenBrand();
    @POST("api/searchBrand")
    Call<JSONObject> searchBrand(@Body Map<String, String> params);
    /**
     * Brand fields go in a Map form body; entries with null values are left out.
     */
    @POST("api/addBrand")
    Call<JSONObject> addBrand(@Body Map<String, String> params);
    @POST("api/getOldClienteleSetData")
    Call<JSONObject> getOldClienteleSetData(@Body Map<String, String> params);
    /**
     * Same map-to-form handling as the other clientele calls.
     */
    @POST("api/setOldClientele")
    Call<JSONObject> setOldClientele(@Body Map<String, String> params);
    @POST("api/getUnCheckedOldClientele")
    Call<JSONObject> getUnCheckedOldClientele(@Body Map<String, String> params);
    @POST("api/setUnCheckedOldClientele")
    Call<JSONObject> setUnCheckedOldClientele(@Body Map<String, String> params);
    @POST("api/oldClienteleOperate")
    Call<JSONObject> oldClienteleOperate(@Body Map<String, String> params);
    @POST("api/addOldClienteleList")
    Call<JSONObject> addOldClienteleList(@Body Map<String, String> params);
    /**
     * No parameters, so an empty body is sent.
     */
    @POST("api/getUnCheckedNumber")
    Call<JSONObject> getUnCheckedNumber();
    @POST("api/getVipLevelSet")
    Call<JSONObject> getVipLevelSet();
    /**
     * Entries with null values are left out of the form.
     */
    @POST("api/updateLevel")
    Call<JSONObject> updateLevel(@Body Map<String, String> params);
    @FormUrlEncoded
    @POST("api/loadProductDetail")
    Call<JSONObject> loadProductDetail(@Field("id") String id);
}
