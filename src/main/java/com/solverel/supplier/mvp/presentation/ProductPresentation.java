/*
 * Contract for product editing and listing, store categories, SKUs, colors and mall display. Model
 * methods take flat values and return Observables. Presenter methods return nothing and report
 * through a consumer and a throwableConsumer. The biggest gap is saving a product.
 * Presenter.saveProduct receives lists of images, deleted pictures, SKU models, description
 * entries and videos. Model.saveProduct accepts only strings plus a mainPicIndex and freeType int,
 * so the presenter must turn those lists into strings before calling the model.
 */
package com.solverel.supplier.mvp.presentation;

import com.solverel.supplier.entity.ProductDescribeNewEntity;
import com.solverel.supplier.entity.Product_RecommendEntity;
import com.solverel.supplier.entity.ShopSkuModel;
import com.solverel.supplier.entity.SkuItem;
import com.solverel.supplier.entity.VideoDataEntity;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;
import com.solverel.supplier.mvp.service.response.shop.ProductInfoBean;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.mvp.service.response.shop.ProductPicBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSearchColorBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSkuBean;
import com.solverel.supplier.mvp.service.response.shop.SpecificationsBean;
import com.solverel.supplier.photo.bean.ImageItem;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/** Contract for the product, category and SKU screens. */
public interface ProductPresentation {

    interface View extends BasePresenterView {

    }

    interface Model {
        /**
         * images, standardcfg, memo and videoPath are single strings, while Presenter.saveProduct
         * holds the same content as lists. mainPicIndex selects the main picture among the images.
         */
        Observable<BaseResponse> saveProduct(String id, String videoPath, String videoDuration, int mainPicIndex,
                                             String categoryid, String brandid, int freeType, String fee, String name,
                                             String memo, String placeorigin, String standardcfg, String keywords, String maxNum,
                                             String minNum, String status, String images, String storecategoryid);

        Observable<BaseResponse<String>> addNewCate(String name);

        /**
         * Loads the product shown by Presenter.loadEditProductInfo, which returns the same
         * ProductInfoBean type.
         */
        Observable<BaseResponse<ProductInfoBean>> loadProductInfo(String id);

        Observable<BaseResponse<String>> saveNewColor(String color);

        /**
         * searchSku and searchSkuNew share the same signature and result type and differ only in
         * the call they make.
         */
        Observable<BaseResponse<List<SkuItem>>> searchSku(String categoryId);

        /**
         * The reply is untyped, so callers can only read the envelope.
         */
        Observable<BaseResponse> isProductEnableEdit(String id);

        Observable<BaseResponse<List<SkuItem>>> searchSkuNew(String categoryId);

        /**
         * goods_recommend and goods_leader_board take the same id and return the same list type;
         * the Presenter exposes them as getShopRecommend and getShopLeaderBoard.
         */
        Observable<BaseResponse<List<Product_RecommendEntity.Result>>> goods_recommend(String id);

        Observable<BaseResponse<List<Product_RecommendEntity.Result>>> goods_leader_board(String id);

        Observable<BaseResponse<List<ProductSearchColorBean>>> searchColor(String color);

        /**
         * The first argument is named TAG here and listType in the Presenter. Paging values are
         * strings.
         */
        Observable<BaseResponse<ProductListBean>> loadProductList(String TAG, String categoryId, String goodsName, String pageNum, String pageSize);

        /**
         * Takes TAG and ids, where Presenter.handleProduct takes state and id.
         */
        Observable<BaseResponse> handleProduct(String TAG, String ids);

        Observable<BaseResponse<List<FirstCategoryBean>>> loadFirstCategories();

        /**
         * The Presenter has no matching method; its addNewCate maps to Model.addNewCate, which
         * returns a String payload.
         */
        Observable<BaseResponse> addNewFirstCate(String name);

        Observable<BaseResponse> editFirstCate(String id, String name);

        Observable<BaseResponse> deleteFirstCate(String id);

        /**
         * The parameter is named id here but ids in Presenter.resortFirstCate.
         */
        Observable<BaseResponse> resortFirstCate(String id);

        /**
         * ids and categoryId are plain strings, so several ids must already be joined into one
         * string.
         */
        Observable<BaseResponse> changeProductCategory(String ids, String categoryId);

        /**
         * The second argument is sku here and skuKey in the Presenter.
         */
        Observable<BaseResponse<ProductSkuBean>> productSku(String id, String sku);

        Observable<BaseResponse<ProductPicBean>> productPic(String id);

        /**
         * applyShowInMall and cancelShowInMall both take one id and return a String payload; the
         * Presenter calls it spuId.
         */
        Observable<BaseResponse<String>> applyShowInMall(String id);

        Observable<BaseResponse<String>> cancelShowInMall(String id);

        /**
         * Same tosToreId argument and SpecificationsBean reply as Presenter.getShopSpecifications.
         */
        Observable<BaseResponse<SpecificationsBean>> shopSpecifications(String tosToreId);
    }

    interface Presenter {
        void loadEditProductInfo(String productId, Consumer<BaseResponse<ProductInfoBean>> consumer, Consumer<Throwable> throwableConsumer);

        /**
         * delPicUrls lists images to remove, next to productImages to keep. largecount and
         * littlecount are strings, as are all other text fields; freeType stays an int.
         */
        void saveProduct(List<ImageItem> productImages, List<ImageItem> delPicUrls, List<ShopSkuModel> standardcfg, List<ProductDescribeNewEntity> memo, List<VideoDataEntity> uploadVideo,
                         String id, String categoryid, String brandid, int freeType, String fee, String name, String placeorigin, String keywords,
                         String largecount, String littlecount, String status, String storecategoryid, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer);

        void addNewCate(String cate, Consumer<BaseResponse<String>> consumer, Consumer<Throwable> throwableConsumer);

        void loadProductList(String listType, String categoryId, String goodsName, String pageNum, String pageSize, Consumer<BaseResponse<ProductListBean>> consumer, Consumer<Throwable> throwableConsumer);

        /**
         * Named state and id here, against TAG and ids in the Model.
         */
        void handleProduct(String state, String id, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer);

        void loadFirstCategory(Consumer<BaseResponse<List<FirstCategoryBean>>> consumer, Consumer<Throwable> throwableConsumer);

        void editFirstCate(String id, String name, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer);

        void deleteFirstCate(String id, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer);

        /**
         * ids is a single string.
         */
        void resortFirstCate(String ids, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer);

        void changeProductCategory(String ids, String categoryId, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer);

        void productSku(String id, String skuKey, Consumer<BaseResponse<ProductSkuBean>> consumer, Consumer<Throwable> throwableConsumer);

        void productPic(String id, Consumer<BaseResponse<ProductPicBean>> consumer, Consumer<Throwable> throwableConsumer);

        void getShopSpecifications(String tosToreId, Consumer<BaseResponse<SpecificationsBean>> consumer, Consumer<Throwable> throwableConsumer);

        void applyShowInMall(String spuId, Consumer<BaseResponse<String>> consumer, Consumer<Throwable> throwableConsumer);

        void cancelShowInMall(String spuId, Consumer<BaseResponse<String>> consumer, Consumer<Throwable> throwableConsumer);

        void saveNewColor(String color, Consumer<BaseResponse<String>> consumer, Consumer<Throwable> throwableConsumer);

        void searchColor(String color, Consumer<BaseResponse<List<ProductSearchColorBean>>> consumer, Consumer<Throwable> throwableConsumer);

        void searchSku(String categoryId, Consumer<BaseResponse<List<SkuItem>>> consumer, Consumer<Throwable> throwableConsumer);

        void searchSkuNew(String categoryId, Consumer<BaseResponse<List<SkuItem>>> consumer, Consumer<Throwable> throwableConsumer);

        /**
         * Returns only the untyped envelope, so the outcome has to be read from it.
         */
        void isProductEnableEdit(String id, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer);

        void getShopRecommend(String id, Consumer<BaseResponse<List<Product_RecommendEntity.Result>>> consumer, Consumer<Throwable> throwableConsumer);

        void getShopLeaderBoard(String id, Consumer<BaseResponse<List<Product_RecommendEntity.Result>>> consumer, Consumer<Throwable> throwableConsumer);
    }
}
