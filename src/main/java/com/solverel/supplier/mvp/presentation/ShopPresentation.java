/*
 * Contract for shop search, store lists, area and scope lists, store detail, contact statistics,
 * comments and offers, and store editing. Model calls return Observables. Presenter calls return
 * nothing and report through onLoad or consumer plus onFailed. Search and save are where the two
 * sides differ. Presenter.search takes a Sort constant and no page size, while Model.searchInShop
 * takes a sort String and an int pageSize. Presenter.saveStoreData takes photo lists that
 * Model.saveStoreData receives as one storeImages string.
 */
package com.solverel.supplier.mvp.presentation;

import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.shop.AreaTreeBean;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailBean;
import com.solverel.supplier.mvp.service.response.shop.ShopDetailResponse;
import com.solverel.supplier.mvp.service.response.shop.ShopSearchResponse;
import com.solverel.supplier.mvp.service.response.shop.StoreCommetBean;
import com.solverel.supplier.mvp.service.response.shop.StoreDetailBean;
import com.solverel.supplier.mvp.service.response.shop.StoreListBean;
import com.solverel.supplier.mvp.service.response.user.MgrScopeBean;
import com.solverel.supplier.photo.bean.ImageItem;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/** Contract for the shop, store and area screens. */
public interface ShopPresentation {

    interface View extends BasePresenterView {

    }

    interface Model {
        Observable<BaseResponse<ShopDetailResponse>> loadShopDetail(String storeId);

        /**
         * sort is text here, and both page and pageSize are ints.
         */
        Observable<BaseResponse<ShopSearchResponse>> searchInShop(String key, int page, int pageSize, String sort, String storeId, String categoryId);

        /**
         * Paging values and coordinates are all passed as strings.
         */
        Observable<BaseResponse<StoreListBean>> loadStoreList(String searchStr, String pageNum, String pageSize, String mgrScope, String areaId, String longitude, String latitude);

        Observable<BaseResponse<List<AreaTreeBean>>> areaTreeList();

        Observable<BaseResponse<List<MgrScopeBean>>> loadMsgScope();

        /**
         * hintId is sent together with the storeId.
         */
        Observable<BaseResponse<StoreDetailBean>> loadStoreDetail(String storeId, String hintId);

        /**
         * Four strings: target store, equcode, ctype and callnum. The reply is untyped.
         */
        Observable<BaseResponse> statisticsPhoneAndChat(String tostoreid, String equcode, String ctype, String callnum);

        /**
         * storeCommet and storePreferential return the same StoreCommetBean list type.
         */
        Observable<BaseResponse<List<StoreCommetBean>>> storeCommet();

        Observable<BaseResponse<List<StoreCommetBean>>> storePreferential();

        /**
         * Takes no store id, unlike loadShopDetail.
         */
        Observable<BaseResponse<ShopDetailBean>> shopDetail();

        /**
         * storeImages and licences are single strings, so images must be joined into text before
         * this call.
         */
        Observable<BaseResponse> saveStoreData(String name, String username, String provinceid, String cityid, String areaid,
                                               String addr, String longitude, String latitude, String mgrscope, String personnum,
                                               String size, String memo, String storeImages, String licences, String worktel,
                                               String mgrbrands, String comment, String preferential);
    }

    interface Presenter {
        /** Sort rule of search; ShopPresenter sends it to the server as a number. */
        enum Sort {
            ALL, TIME_ASC, TIME_DESC, PRICE_ASC, PRICE_DESC, NEW_ASC
        }

        /**
         * Takes a Sort constant where Model.searchInShop expects a String, and it has no pageSize
         * argument.
         */
        void search(String searchKeyWord, int page, Sort sort, String storeId, String categoryId, Consumer<BaseResponse<ShopSearchResponse>> onLoad, Consumer<Throwable> onFailed);

        /**
         * Argument order matches Model.loadStoreList, with storename in the searchStr slot.
         */
        void loadStoreList(String storename, String pagenum, String pagesize, String mgrscope, String areaid, String longitude, String latitude, Consumer<BaseResponse<StoreListBean>> onLoad, Consumer<Throwable> onFailed);

        void areaTreeList(Consumer<BaseResponse<List<AreaTreeBean>>> onLoad, Consumer<Throwable> onFailed);

        void loadMsgScope(Consumer<BaseResponse<List<MgrScopeBean>>> onLoad, Consumer<Throwable> onFailed);

        void loadStoreDetail(String storeId, String hintId, Consumer<BaseResponse<StoreDetailBean>> onLoad, Consumer<Throwable> onFailed);

        void statisticsPhoneAndChat(String tostoreid, String equcode, String ctype, String callnum, Consumer<BaseResponse> consumer, Consumer<Throwable> onFailed);

        void storeCommet(Consumer<BaseResponse<List<StoreCommetBean>>> onLoad, Consumer<Throwable> onFailed);

        void storePreferential(Consumer<BaseResponse<List<StoreCommetBean>>> onLoad, Consumer<Throwable> onFailed);

        void shopDetail(Consumer<BaseResponse<ShopDetailBean>> onLoad, Consumer<Throwable> onFailed);

        /**
         * Takes a storeId and returns the ShopDetailResponse that Model.loadShopDetail produces.
         */
        void preview(String storeId, Consumer<BaseResponse<ShopDetailResponse>> onLoad, Consumer<Throwable> onFailed);

        /**
         * photoList holds the images to keep and delPhotoList those to remove. The model receives
         * only the joined storeImages string, so the presenter does that conversion.
         */
        void saveStoreData(List<ImageItem> photoList, List<ImageItem> delPhotoList, String name, String username, String provinceid, String cityid, String areaid,
                           String addr, String longitude, String latitude, String mgrscope, String personnum, String size, String memo, String licences,
                           String worktel, String mgrbrands, String comment, String preferential, Consumer<BaseResponse> onLoad, Consumer<Throwable> onFailed);
    }
}
