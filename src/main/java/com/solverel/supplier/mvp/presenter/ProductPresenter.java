/*
 * Edits and saves products for a supplier store, and wraps the store's other product and category
 * requests so each runs on the io scheduler and reports on the Android main thread. Most methods
 * hand one ProductModel call to the caller's consumers and register the Disposable with the view.
 * saveProduct is a single chain that deletes removed pictures, uploads the video, the product
 * images, the new description images and the SKU images in that order, and only then calls
 * model.saveProduct. Later stages read results that earlier stages left in the instance fields
 * (images, memo, videoPath, videoDuration, mainPicIndex, standardcfgstring), so each stage depends
 * on the ones before it having completed.
 */
package com.solverel.supplier.mvp.presenter;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.solverel.supplier.entity.ProductDescribeNewEntity;
import com.solverel.supplier.entity.Product_RecommendEntity;
import com.solverel.supplier.entity.ShopSkuModel;
import com.solverel.supplier.entity.SkuItem;
import com.solverel.supplier.entity.VideoDataEntity;
import com.solverel.supplier.events.ProgressEvent;
import com.solverel.supplier.mvp.base.BasePresenter;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.model.ProductModel;
import com.solverel.supplier.mvp.presentation.ProductPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.shop.FirstCategoryBean;
import com.solverel.supplier.mvp.service.response.shop.ProductInfoBean;
import com.solverel.supplier.mvp.service.response.shop.ProductListBean;
import com.solverel.supplier.mvp.service.response.shop.ProductPicBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSearchColorBean;
import com.solverel.supplier.mvp.service.response.shop.ProductSkuBean;
import com.solverel.supplier.mvp.service.response.shop.SpecificationsBean;
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.OssFileUploadUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProductPresenter extends BasePresenter implements ProductPresentation.Presenter {

    /**
     * Created in the constructor and used by every method here as the only source of the network
     * calls.
     */
    private ProductModel model;
    /**
     * Progress counter for saveProduct: reset at the start of each save, then raised once for
     * every existing description photo and once more before each image upload, so it is the
     * current number in each ProgressEvent.
     */
    int currentIndex = 0;
    /**
     * Denominator for the progress events, computed once per save before any upload starts.
     */
    int totalNum = 0;
    String standardcfgstring = "";
    /**
     * Holds the description JSON built during saveProduct; its parameter is also named memo, which
     * is why the chain writes and reads this field through ProductPresenter.this.memo.
     */
    String memo = "";
    String images = "";
    /**
     * Index into the product image list of the picture marked as main; saveProduct does not reset
     * it, so with no marked picture it keeps its earlier value, 0 on a new presenter.
     */
    int mainPicIndex = 0;
    /**
     * Filled only when the first requested video uploads with a matching path; neither field is
     * cleared between saves.
     */
    String videoDuration = "";
    String videoPath = "";
    public ProductPresenter(BasePresenterView basePresenterView) {
        super(basePresenterView);
        model = new ProductModel();
    }

    @Override
    public void loadEditProductInfo(String productId, Consumer<BaseResponse<ProductInfoBean>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.loadProductInfo(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void saveProduct(List<ImageItem> productImages,List<ImageItem> delPicUrls,List<ShopSkuModel> standardcfg, List<ProductDescribeNewEntity> memo,
                            List<VideoDataEntity> uploadVideo,String id,String categoryid,String brandid, int freeType,String fee,
                            String name,String placeorigin,String keywords,String largecount,String littlecount,String status,
                            String storecategoryid,
                            Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {

        // Every entry in productImages is uploaded again later, not only new ones; the array is
        // built once so the chain can stream it.
        ImageItem[] imageItems = productImages.toArray(new ImageItem[productImages.size()]);

        ImageItem[] imageItems_del = delPicUrls.toArray(new ImageItem[delPicUrls.size()]);

        //对sku中的图片进行提取
        int skuSize = standardcfg.size();
        // Only SKUs that carry an image go into the upload list; SKUs with a null imageItem get no
        // skupic in the saved JSON.
        List<ImageItem> skuImageList = new ArrayList<>();
        for(int i = 0;i<skuSize;i++){
            if (standardcfg.get(i).imageItem!=null) {
                skuImageList.add(standardcfg.get(i).imageItem);
            }
        }
        ImageItem[] standardImage = skuImageList.toArray(new ImageItem[skuImageList.size()]);

        int size = memo.size();
        //判断新增与老商品的差异定制
        currentIndex = 0;
        // Collects description images still held on the device; entries marked oldgoodsphoto are
        // already stored and are counted but not uploaded.
        List<ProductDescribeNewEntity> memoClear = new ArrayList<>();
        for (int i=0;i<size;i++){
            if ("image".equals(memo.get(i).type)&&"newgoodsphoto".equals(memo.get(i).status)) {
                // The same entity object goes into memoClear, not a copy, so its value later
                // matches the original memo entry by path.
                memoClear.add(memo.get(i));
            }
            if ("image".equals(memo.get(i).type)&&"oldgoodsphoto".equals(memo.get(i).status)) {
                currentIndex++;
            }
        }
        ProductDescribeNewEntity[] newDescribeImages = memoClear.toArray(new ProductDescribeNewEntity[memoClear.size()]);
        // Example: 2 old description photos, 3 product images, 1 SKU image and 1 new description
        // image give totalNum 7, and the first upload event reads 3 of 7 because currentIndex
        // already counts the 2 old photos.
        totalNum = currentIndex + productImages.size() + standardImage.length + newDescribeImages.length;

        VideoDataEntity[] videoDataEntity = uploadVideo.toArray(new VideoDataEntity[uploadVideo.size()]);

        // Each stage ends in toList and continues with flatMapObservable, so the next stage starts
        // only after every item of the previous one has finished; any thrown exception skips all
        // later stages and the final save, and goes to throwableConsumer. The delete results are
        // collected only to wait for them and are then ignored.
        Disposable disposable = Flowable.fromArray(imageItems_del).subscribeOn(Schedulers.io()).map(item -> OssFileUploadUtil.deleteSync(item.path)).toList()
                .flatMapObservable(list -> Observable.fromArray(videoDataEntity))
                .map(videoData ->{
                    // Video uploads post a fixed 1-of-1 progress event, separate from the image
                    // count in totalNum.
                    ProgressEvent progressEvent = new ProgressEvent(1,1,"正在上传视频文件");
                    EventBus.getDefault().post(progressEvent);
                    return OssFileUploadUtil.uploadVideoSync(videoData.videoPath,OssFileUploadUtil.NameSpace.VIDEOPATH);
                }).toList()
                .flatMapObservable(uploadRequests -> {
                    int uploadRequestsSize = uploadRequests.size();
                    //进行数据处理
                    if(uploadVideo.size()>0&&uploadRequestsSize>0){
                        // Only the first video is used, and only when the first upload result
                        // refers to the same local path; otherwise videoPath and videoDuration
                        // stay as they were.
                        if (uploadVideo.get(0).videoPath.equals(uploadRequests.get(0).getUploadFilePath())){
                            videoPath = uploadRequests.get(0).getObjectKey();
                            videoDuration = uploadVideo.get(0).videoDuration;
                        }
                    }
                    // Starts the product image stage; the map below uploads each image into the
                    // GOODS namespace synchronously on the io thread and posts progress through
                    // EventBus.
                    return Observable.fromArray(imageItems);
                }).map(item -> {
                    currentIndex ++;
                    ProgressEvent progressEvent = new ProgressEvent(totalNum,currentIndex,"正在上传第"+currentIndex+"张图片/共"+totalNum+"张图片");
                    EventBus.getDefault().post(progressEvent);
                    return OssFileUploadUtil.uploadSync(item.path, OssFileUploadUtil.NameSpace.GOODS);
                }).toList()
                .flatMapObservable((List<PutObjectRequest> putObjectRequestList) -> {
                    // Builds a comma-joined image list in the order of productImages, replacing
                    // each local path with the object key of its upload and keeping the path if no
                    // upload matches. Example: paths a and b, where b was uploaded as key k, give
                    // "a,k," and then "a,k" after the trailing comma is cut.
                    images = "";
                    String image = "";
                    int imageCount = productImages.size();
                    int uploadRequestsSize = putObjectRequestList.size();
                    for(int i =0;i<imageCount;i++){
                        image = productImages.get(i).path;
                        // If several images carry productMainPic, the last one wins because the
                        // loop keeps overwriting mainPicIndex.
                        if ("productMainPic".equals(productImages.get(i).mimeType)){
                            mainPicIndex = i;
                        }
                        for(int j=0;j<uploadRequestsSize;j++){
                            if (productImages.get(i).path.equals(putObjectRequestList.get(j).getUploadFilePath())) {
                                image = putObjectRequestList.get(j).getObjectKey();
                            }
                        }
                        images = images+image+",";
                    }
                    // Guards the substring so an empty productImages list leaves images as an empty
                    // string instead of failing on a negative end index.
                    if (images.length() > 0) {
                        images=images.substring(0, images.length() - 1).trim();
                    }
                    return Observable.fromArray(newDescribeImages);
                }).map(item -> {
                    currentIndex ++;
                    ProgressEvent progressEvent = new ProgressEvent(totalNum,currentIndex,"正在上传第"+currentIndex+"张图片/共"+totalNum+"张图片");
                    EventBus.getDefault().post(progressEvent);
                    // Description images are uploaded from their value, which holds the local
                    // path, into the DESCRIPTION namespace.
                    return OssFileUploadUtil.uploadSync(item.value, OssFileUploadUtil.NameSpace.DESCRIPTION);
                }).toList()
                .flatMapObservable((List<PutObjectRequest> putObjectRequestList) -> {
                    // Rebuilds the whole description as a JSON array of type/value objects,
                    // keeping the original order of memo including text and old photos.
                    JSONArray jsonArray = new JSONArray();
                    int memoCount = memo.size();
                    int uploadRequestsSize = putObjectRequestList.size();
                    // With no new uploads every entry is written unchanged; the else branch below
                    // is the same except for new photos.
                    if (uploadRequestsSize==0) {
                        for (int i = 0; i < memoCount; i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.putOpt("type", memo.get(i).type);
                            jsonObject.putOpt("value", memo.get(i).value);
                            jsonArray.put(jsonObject);
                        }
                    }else {
                        for (int i = 0; i < memoCount; i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.putOpt("type", memo.get(i).type);
                            if ("image".equals(memo.get(i).type)) {
                                String image = memo.get(i).value;
                                // A new photo is written as a fixed address prefix joined with its
                                // object key; if no upload path matches, the object gets no value
                                // key at all, since putOpt is never called for it.
                                if("newgoodsphoto".equals(memo.get(i).status)) {
                                    for (int j = 0; j < uploadRequestsSize; j++) {
                                        if (image.equals(putObjectRequestList.get(j).getUploadFilePath())) {
                                            jsonObject.putOpt("value", "http://files.shop.example/" + putObjectRequestList.get(j).getObjectKey());
                                        }
                                    }
                                }else {
                                    jsonObject.putOpt("value", memo.get(i).value);
                                }
                            } else {
                                jsonObject.putOpt("value", memo.get(i).value);
                            }
                            jsonArray.put(jsonObject);
                        }
                    }
                    // Stored in the field so the final save stage can send it after the SKU
                    // uploads have finished.
                    ProductPresenter.this.memo = jsonArray.toString();
                    return Observable.fromArray(standardImage);
                }).map(item -> {
                    currentIndex ++;
                    ProgressEvent progressEvent = new ProgressEvent(totalNum,currentIndex,"正在上传第"+currentIndex+"张图片/共"+totalNum+"张图片");
                    EventBus.getDefault().post(progressEvent);
                    // SKU images go to the PRODUCTION namespace and are counted in the same
                    // progress sequence as the other images.
                    return OssFileUploadUtil.uploadSync(item.path, OssFileUploadUtil.NameSpace.PRODUCTION);
                }).toList()
                .flatMapObservable(new Function<List<PutObjectRequest>, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(List<PutObjectRequest> putObjectRequestList) throws Exception {

                        int size = standardcfg.size();
                        int uploadRequestsSize = putObjectRequestList.size();

                        // Writes the object key straight into the caller's ShopSkuModel objects,
                        // so after a save their imageItem.path holds the key, not the local path.
                        for (int i=0;i<size;i++) {
                            for(int j=0;j<uploadRequestsSize;j++){
                                if (standardcfg.get(i).imageItem!=null&&standardcfg.get(i).imageItem.path.equals(putObjectRequestList.get(j).getUploadFilePath())) {
                                    standardcfg.get(i).imageItem.path = putObjectRequestList.get(j).getObjectKey();
                                }
                            }
                        }

                        // Builds {"list":[...]} with one object per SKU in standardcfg order: its
                        // price fields, inventory, an optional skupic and a skus array of
                        // name/valName/val objects.
                        JSONArray listJson = new JSONArray();
                        JSONObject jsonObject_standardcfg = new JSONObject();
                        ShopSkuModel shopSkuModel;

                        for(int i=0;i<size;i++) {
                            JSONObject jsonObject_pricelist = new JSONObject();
                            JSONArray skusJson = new JSONArray();
                            shopSkuModel = standardcfg.get(i);
                            // putOpt drops a key whose value is null, so a price left null on a
                            // ShopSkuModel is absent from the JSON rather than sent as null.
                            jsonObject_pricelist.putOpt("price",shopSkuModel.price);
                            jsonObject_pricelist.putOpt("pricemember",shopSkuModel.priceM);
                            jsonObject_pricelist.putOpt("pricevip",shopSkuModel.priceV1);
                            jsonObject_pricelist.putOpt("pricevipSecond",shopSkuModel.priceV2);
                            jsonObject_pricelist.putOpt("pricevipThird",shopSkuModel.priceV3);
                            jsonObject_pricelist.putOpt("pricesell",shopSkuModel.priceS);
                            jsonObject_pricelist.putOpt("inventory",shopSkuModel.inventory);
                            if (shopSkuModel.imageItem!=null) {
                                jsonObject_pricelist.putOpt("skupic", shopSkuModel.imageItem.path);
                            }
                            // Every SKU needs a non-null skuItemList; the loop calls size() on it
                            // without a check.
                            int skuItemCount = shopSkuModel.skuItemList.size();
                            for(int j=0;j<skuItemCount;j++){
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.putOpt("name",shopSkuModel.skuItemList.get(j).getName());
                                jsonObject.putOpt("valName",shopSkuModel.skuItemList.get(j).getValName());
                                jsonObject.putOpt("val",shopSkuModel.skuItemList.get(j).getValName());
                                skusJson.put(j,jsonObject);
                            }
                            jsonObject_pricelist.putOpt("skus", skusJson);
                            listJson.put(i,jsonObject_pricelist);
                        }
                        jsonObject_standardcfg.putOpt("list",listJson);
                        standardcfgstring = jsonObject_standardcfg.toString();
                        Log.i("test",standardcfgstring);
                        // Sends everything gathered by the earlier stages; images, memo,
                        // videoPath, videoDuration and mainPicIndex must already be set, which the
                        // toList ordering ensures.
                        return model.saveProduct(id, videoPath, videoDuration,mainPicIndex,categoryid, brandid, freeType, fee, name, ProductPresenter.this.memo, placeorigin,
                                standardcfgstring, keywords, largecount, littlecount, status, images,storecategoryid);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
        // The single Disposable covers the whole chain, so disposing it through the view stops
        // pending uploads and the save.
        view.addDisposable(disposable);
    }

    @Override
    public void addNewCate(String cate, Consumer<BaseResponse<String>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.addNewCate(cate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void loadProductList(String listType, String categoryId, String goodsName, String pageNum, String pageSize, Consumer<BaseResponse<ProductListBean>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.loadProductList(listType, categoryId,goodsName, pageNum,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void handleProduct(String state, String id, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.handleProduct(state, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void loadFirstCategory(Consumer<BaseResponse<List<FirstCategoryBean>>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.loadFirstCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void editFirstCate(String id, String name, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.editFirstCate(id, name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void deleteFirstCate(String id, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.deleteFirstCate(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void resortFirstCate(String ids, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.resortFirstCate(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void changeProductCategory(String ids, String categoryId, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.changeProductCategory(ids, categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void productSku(String id, String skuKey, Consumer<BaseResponse<ProductSkuBean>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.productSku(id, skuKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void productPic(String id, Consumer<BaseResponse<ProductPicBean>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.productPic(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void getShopSpecifications(String tosToreId, Consumer<BaseResponse<SpecificationsBean>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.shopSpecifications(tosToreId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void applyShowInMall(String spuId, Consumer<BaseResponse<String>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.applyShowInMall(spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void cancelShowInMall(String spuId, Consumer<BaseResponse<String>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.cancelShowInMall(spuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void saveNewColor(String color, Consumer<BaseResponse<String>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.saveNewColor(color).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void searchColor(String color, Consumer<BaseResponse<List<ProductSearchColorBean>>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.searchColor(color).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void searchSku(String categoryId, Consumer<BaseResponse<List<SkuItem>>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.searchSku(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void searchSkuNew(String categoryId, Consumer<BaseResponse<List<SkuItem>>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.searchSkuNew(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void isProductEnableEdit(String id, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.isProductEnableEdit(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void getShopRecommend(String id, Consumer<BaseResponse<List<Product_RecommendEntity.Result>>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.goods_recommend(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }

    @Override
    public void getShopLeaderBoard(String id, Consumer<BaseResponse<List<Product_RecommendEntity.Result>>> consumer, Consumer<Throwable> throwableConsumer) {
        Disposable disposable = model.goods_leader_board(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwableConsumer);
        view.addDisposable(disposable);
    }
}
