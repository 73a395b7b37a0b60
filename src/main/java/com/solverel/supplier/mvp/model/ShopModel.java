/*
 * Implements ShopPresentation.Model by forwarding shop detail, in-shop search, store listing, area
 * tree, business scope, store statistics and store profile calls to apiService. Each method is a
 * single delegation with no local state. Paging, sorting and coordinate values reach the service
 * exactly as the caller passes them. Some method names here differ from the service methods they
 * call, such as loadMsgScope calling loadMgrScope and storeCommet calling storeCommer.
 */
package com.solverel.supplier.mvp.model;

import com.solverel.supplier.mvp.base.BasePresenterModel;
import com.solverel.supplier.mvp.presentation.ShopPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.shop.AreaTreeBean;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailBean;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailResponse;
import com.solverel.supplier.mvp.service.response.shop.ShopSearchResponse;
import com.solverel.supplier.mvp.service.response.shop.StoreCommetBean;
import com.solverel.supplier.mvp.service.response.shop.StoreDetailBean;
import com.solverel.supplier.mvp.service.response.shop.StoreListBean;
import com.solverel.supplier.mvp.service.response.user.MgrScopeBean;

import io.reactivex.Observable;

import java.util.List;

public class ShopModel extends BasePresenterModel implements ShopPresentation.Model {
    @Override
    public Observable<BaseResponse<ShopDetailResponse>> loadShopDetail(String storeId) {
        return apiService.loadShopDetail(storeId);
    }

    @Override
    public Observable<BaseResponse<ShopSearchResponse>> searchInShop(String key, int page, int pageSize, String sort, String storeId,String categoryId) {
        // page and pageSize are ints supplied by the caller, with no fixed size here; sort and
        // categoryId are forwarded unchanged.
        return apiService.searchInShop(key, page, pageSize, sort, storeId,categoryId);
    }

    @Override
    public Observable<BaseResponse<StoreListBean>> loadStoreList(String searchStr, String pageNum, String pageSize, String mgrScope, String areaId, String longitude, String latitude) {
        // Paging values and coordinates all travel as strings, so any number formatting happens
        // before this call.
        return apiService.storeList( searchStr,  pageNum,  pageSize,  mgrScope,  areaId, longitude, latitude);
    }

    @Override
    public Observable<BaseResponse<List<AreaTreeBean>>> areaTreeList() {
        return apiService.areaTreeList();
    }

    @Override
    public Observable<BaseResponse<List<MgrScopeBean>>> loadMsgScope() {
        // Delegates to the service's loadMgrScope and returns its MgrScopeBean list.
        return apiService.loadMgrScope();
    }

    @Override
    public Observable<BaseResponse<StoreDetailBean>> loadStoreDetail(String storeId,String hintId) {
        // storeId and hintId are forwarded together to storeDetail.
        return apiService.storeDetail( storeId, hintId);
    }

    @Override
    public Observable<BaseResponse> statisticsPhoneAndChat(String tostoreid,String equcode,String ctype,String callnum) {
        // The four values go in the order tostoreid, equcode, ctype, callnum, and the result has
        // no typed payload.
        return apiService.statisticsPhoneAndChat( tostoreid, equcode, ctype, callnum);
    }

    @Override
    public Observable<BaseResponse<List<StoreCommetBean>>> storeCommet() {
        // Delegates to storeCommer on the service.
        return apiService.storeCommer();
    }

    @Override
    public Observable<BaseResponse<List<StoreCommetBean>>> storePreferential() {
        // Returns the same StoreCommetBean list type as storeCommet, but from a separate endpoint.
        return apiService.storePreferential();
    }

    @Override
    public Observable<BaseResponse<ShopDetailBean>> shopDetail() {

        // Takes no store id, unlike loadShopDetail.
        return apiService.shopDetail();
    }

    @Override
    public Observable<BaseResponse> saveStoreData(
            String name, String username,String provinceid,String cityid,String areaid,
            String  addr, String  longitude,String  latitude,
            String  mgrscope,String  personnum, String  size  ,
            String  memo,
            String  storeImages,String   licences,String   worktel  ,
            String  mgrbrands   ,String  comment,String   preferential
    ) {
        // All eighteen strings are passed by position in the order they are declared. Adding or
        // moving a field therefore means changing this method, the ShopPresentation.Model
        // declaration and the service call together.
        return apiService.saveStoreData(
                 name,  username, provinceid, cityid,areaid,
                  addr, longitude, latitude,
                  mgrscope, personnum,  size   ,
                memo,
                storeImages,licences,worktel,
                 mgrbrands,comment,
                preferential

        );
    }


}
