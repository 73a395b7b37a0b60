/*
 * Implements ProductPresentation.Model by mapping product, category, SKU, color and mall-display
 * operations onto apiService calls. Most methods forward their arguments unchanged and return the
 * service Observable. Three methods make a choice. saveProduct picks add or modify depending on
 * whether an id is present. loadProductList and handleProduct pick an endpoint from a string tag
 * and return null for a tag they do not recognise. No state is kept between calls.
 */
package com.solverel.supplier.mvp.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solverel.supplier.entity.Product_RecommendEntity;
import com.solverel.supplier.entity.SkuItem;
import com.solverel.supplier.mvp.base.BasePresenterModel;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;
import com.solverel.supplier.mvp.service.response.shop.ProductInfoBean;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.mvp.service.response.shop.ProductPicBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSearchColorBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSkuBean;
import com.solverel.supplier.mvp.service.response.shop.SpecificationsBean;

import io.reactivex.Observable;

import java.util.List;

public class ProductModel extends BasePresenterModel implements ProductPresentation.Model {


    @Override
    public Observable<BaseResponse> saveProduct(@Nullable String id, String videoPath, String videoDuration, int mainPicIndex,
                                            String categoryid, String brandid, int freeType, String fee, String name,
                                            String memo, String placeorigin, String standardcfg, String keywords, String maxNum,
                                            String minNum, String status, String images, String storecategoryid) {
        // A null or empty id creates a product through addNewProduct; any other id updates that
        // product through modifyProduct. Both service calls receive mainPicIndex and categoryid
        // before videoPath and videoDuration, which differs from this method's own parameter
        // order, so reorder carefully when editing either side.
        if (id == null || TextUtils.isEmpty(id))
            return apiService.addNewProduct(mainPicIndex, categoryid, videoPath,
            videoDuration, brandid,  freeType,  fee,  name,
             memo,  placeorigin, standardcfg, keywords,
             maxNum, minNum,status, images, storecategoryid);
        else
            return apiService.modifyProduct(id, mainPicIndex, categoryid, videoPath,
                    videoDuration, brandid, freeType, fee, name,
                      memo, placeorigin, standardcfg, keywords,
                      maxNum,minNum, status, images,storecategoryid );
    }

    @Override
    public Observable<BaseResponse<String>> addNewCate(String name) {
        return apiService.addNewCate(name);
    }

    @Override
    public Observable<BaseResponse<ProductInfoBean>> loadProductInfo(String id) {
        return apiService.loadProductInfo(id);
    }

    @Override
    public Observable<BaseResponse<String>> saveNewColor(String color) {
        return apiService.saveNewColor(color);
    }

    @Override
    public Observable<BaseResponse<List<SkuItem>>> searchSku(String categoryId) {
        // Takes a category id and returns SkuItem entries; searchSkuNew has the same shape but
        // calls a separate endpoint.
        return apiService.searchSku(categoryId);
    }

    @Override
    public Observable<BaseResponse> isProductEnableEdit(String id) {
        // Returns a raw BaseResponse with no typed payload.
        return apiService.isProductEnableEdit(id);
    }

    @Override
    public Observable<BaseResponse<List<SkuItem>>> searchSkuNew(String categoryId) {
        return apiService.searchSkuNew(categoryId);
    }

    @Override
    public Observable<BaseResponse<List<Product_RecommendEntity.Result>>> goods_recommend(String id) {
        return apiService.goods_recommend(id);
    }

    @Override
    public Observable<BaseResponse<List<Product_RecommendEntity.Result>>> goods_leader_board(String id) {

        // Same argument and result type as goods_recommend, but routed to the leader board
        // endpoint.
        return apiService.goods_leader_board(id);
    }

    @Override
    public Observable<BaseResponse<List<ProductSearchColorBean>>> searchColor(String color) {
        return apiService.searchColor(color);
    }

    @Override
    public Observable<BaseResponse<ProductListBean>> loadProductList(String TAG, String categoryId, String goodsName, String pageNum, String pageSize) {
        // The tag selects the list. "loadProductUpList" and "loadProductDownList" send category,
        // goods name and paging. "loadSecondProductList" sends only category and paging and drops
        // goodsName. Any other tag, null included, returns null, so a caller subscribing without a
        // check would throw a NullPointerException.
        return "loadProductUpList".equals(TAG) ? apiService.loadProductUpLists(categoryId,goodsName, pageNum, pageSize) :
                "loadProductDownList".equals(TAG) ? apiService.loadProductDownLists(categoryId,goodsName, pageNum, pageSize) :
                        "loadSecondProductList".equals(TAG) ? apiService.loadProductLists(categoryId, pageNum, pageSize) : null;
    }

    @Override
    public Observable<BaseResponse> handleProduct(String TAG, String ids) {
        // ids goes as a single string to whichever delete, put-away or sold-out call the tag
        // names; an unrecognised tag returns null and sends nothing.
        return "deleteProduct".equals(TAG) ? apiService.deleteProduct(ids) :
                "putAwayProduct".equals(TAG) ? apiService.putAwayProduct(ids) :
                        "soldOutProduct".equals(TAG) ? apiService.soldOutProduct(ids) : null;
    }

    @Override
    public Observable<BaseResponse<List<FirstCategoryBean>>> loadFirstCategories() {
        return apiService.loadFirstCategories();
    }

    @Override
    public Observable<BaseResponse> addNewFirstCate(String name) {
        // Unlike addNewCate, which carries a String payload, this returns a raw BaseResponse.
        return apiService.addNewFirstCate(name);
    }

    @Override
    public Observable<BaseResponse> editFirstCate(String id, String name) {
        return apiService.editFirstCate(id, name);
    }

    @Override
    public Observable<BaseResponse> deleteFirstCate(String id) {
        return apiService.deleteFirstCate(id);
    }

    @Override
    public Observable<BaseResponse> resortFirstCate(String id) {
        return apiService.resortFirstCate(id);
    }

    @Override
    public Observable<BaseResponse> changeProductCategory(String ids, String categoryId) {
        // ids and categoryId are forwarded together in one request.
        return apiService.changeProductCategory(ids, categoryId);
    }

    @Override
    public Observable<BaseResponse<ProductSkuBean>> productSku(String id,String sku) {
        // Both the product id and the sku string go to the service as given.
        return apiService.productSku(id,sku);
    }

    @Override
    public Observable<BaseResponse<ProductPicBean>> productPic(String id) {
        return apiService.productPic(id);
    }

    @Override
    public Observable<BaseResponse<String>> applyShowInMall(String id) {
        // Forms a pair with cancelShowInMall: each takes a product id and returns a String
        // payload.
        return apiService.applyShowInMall(id);
    }


    @Override
    public Observable<BaseResponse<String>> cancelShowInMall(String id) {
        return apiService.cancelShowInMall(id);
    }

    @Override
    public Observable<BaseResponse<SpecificationsBean>> shopSpecifications(String tosToreId) {
        // The store id is forwarded as given to shopSpecifications.
        return apiService.shopSpecifications(tosToreId);
    }


}
