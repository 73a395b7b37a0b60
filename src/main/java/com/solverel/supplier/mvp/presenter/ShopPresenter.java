/*
 * Runs the shop screens' requests through one ShopModel. Each public method takes an Observable
 * from the model, subscribes it on the RxJava io scheduler and delivers the result or error to the
 * caller's two Consumers on the Android main thread. It then hands the Disposable to the view
 * through addDisposable. Only search and saveStoreData do more than that: search turns the Sort
 * enum into a numeric rule code, and saveStoreData chains image deletions, image uploads with
 * EventBus progress events and the final save into one stream. The currentIndex and totalNum
 * fields are the shared progress counters for that upload chain.
 */
package com.solverel.supplier.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.solverel.supplier.events.ProgressEvent;
import com.solverel.supplier.mvp.base.BasePresenter;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.model.ShopModel;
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
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.OssFileUploadUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopPresenter extends BasePresenter implements ShopPresentation.Presenter {

    /**
     * Created once in the constructor; every request method draws its Observable from this
     * instance.
     */
    private ShopModel model;
    /**
     * Counts the uploads started in the current saveStoreData run. It is reset to 0 at the start
     * of that run and raised on the io thread before each upload, so the first ProgressEvent
     * carries 1.
     */
    int currentIndex = 0;
    /**
     * Number of images queued for upload in the current saveStoreData run, taken from photoList
     * before the stream starts.
     */
    int totalNum = 0;

    /**
     * Every request below registers its Disposable with the view passed to super here.
     */
    public ShopPresenter(BasePresenterView view) {
        super(view);
        model = new ShopModel();
    }

    @Override
    public void search(String searchKeyWord, int page, ShopPresentation.Presenter.Sort sort, String storeId,String categoryId, Consumer<BaseResponse<ShopSearchResponse>> onLoad, Consumer<Throwable> onFailed) {
        // The value stays 0 only if sort matches no case below. A null sort throws
        // NullPointerException at the switch instead.
        int sortRule = 0;
        // For example, PRICE_DESC becomes 4 and is sent as the string "4"; ALL maps to 5, not 0.
        switch (sort) {
            case ALL:
                sortRule = 5;
                break;
            case TIME_ASC:
                sortRule = 1;
                break;
            case TIME_DESC:
                sortRule = 2;
                break;
            case PRICE_ASC:
                sortRule = 3;
                break;
            case PRICE_DESC:
                sortRule = 4;
                break;
            case NEW_ASC:
                sortRule = 6;
                break;
            default:
                Log.d(TAG, "sort not give a rule so set default");
                break;
        }
        // The page size is fixed at 20. subscribeOn runs the request on the io scheduler and
        // observeOn delivers onLoad or onFailed on the main thread, the same pattern every method
        // here follows.
        Disposable disposable = model.searchInShop(searchKeyWord, page, 20, String.valueOf(sortRule), storeId, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onFailed);
        // The view holds the only reference this class keeps to the subscription; nothing in this
        // class disposes it.
        view.addDisposable(disposable);
    }

    @Override
    public void loadStoreList(String storename, String pagenum, String pagesize, String mgrscope, String areaid, String longitude, String latitude, Consumer<BaseResponse<StoreListBean>> onLoad, Consumer<Throwable> onFailed) {
        // Every argument, including the page number and page size, is passed through as an
        // unchanged string.
        Disposable disposable = model.loadStoreList(storename, pagenum, pagesize,mgrscope,areaid,longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onFailed);
        view.addDisposable(disposable);
    }

    @Override
    public void areaTreeList(Consumer<BaseResponse<List<AreaTreeBean>>> onLoad, Consumer<Throwable> onFailed) {
        Disposable disposable = model.areaTreeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onFailed);
        view.addDisposable(disposable);
    }

    @Override
    public void loadMsgScope(Consumer<BaseResponse<List<MgrScopeBean>>> onLoad, Consumer<Throwable> onFailed) {
        Disposable disposable = model.loadMsgScope()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onFailed);
        view.addDisposable(disposable);
    }

    @Override
    public void loadStoreDetail(String storeId, String hintId, Consumer<BaseResponse<StoreDetailBean>> onLoad, Consumer<Throwable> onFailed) {
        Disposable disposable = model.loadStoreDetail(storeId, hintId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onFailed);
        view.addDisposable(disposable);
    }

    @Override
    public void statisticsPhoneAndChat(String tostoreid, String equcode, String ctype, String callnum, Consumer<BaseResponse> consumer, Consumer<Throwable> onFailed){
        // The result type is the raw BaseResponse, so consumer receives no typed payload.
        Disposable disposable = model.statisticsPhoneAndChat(tostoreid, equcode, ctype, callnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer,onFailed);
        view.addDisposable(disposable);

    }

    @Override
    public void storeCommet(Consumer<BaseResponse<List<StoreCommetBean>>> onLoad, Consumer<Throwable> onFailed) {
        Disposable disposable = model.storeCommet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onFailed);
        view.addDisposable(disposable);
    }

    @Override
    public void storePreferential(Consumer<BaseResponse<List<StoreCommetBean>>> onLoad, Consumer<Throwable> onFailed) {
        // Yields the same List<StoreCommetBean> element type as storeCommet, but from a different
        // model call.
        Disposable disposable = model.storePreferential()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onFailed);
        view.addDisposable(disposable);
    }

    @Override
    public void shopDetail(Consumer<BaseResponse<ShopDetailBean>> onLoad, Consumer<Throwable> onFailed) {
        Disposable disposable = model.shopDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onFailed);
        view.addDisposable(disposable);
    }

    @Override
    public void preview(String storeId, Consumer<BaseResponse<ShopDetailResponse>> onLoad, Consumer<Throwable> onFailed) {
        // Loads by storeId, whereas shopDetail takes no id and returns a ShopDetailBean.
        Disposable disposable = model.loadShopDetail(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onFailed);
        view.addDisposable(disposable);
    }

    @Override
    public void saveStoreData(List<ImageItem> photoList,List<ImageItem> delPhotoList,String name,String username,String provinceid ,String cityid,
                              String areaid,String addr,String longitude,String latitude,String mgrscope,String personnum,
                              String size,String memo,String licences,String worktel,String mgrbrands,String comment,
                              String preferential, Consumer<BaseResponse> onLoad, Consumer<Throwable> onFailed) {
        // Both lists are copied into arrays up front, and fromArray then emits the items in list
        // order. A null list throws here, before any request starts.
        ImageItem photos[] = photoList.toArray(new ImageItem[photoList.size()]);
        // Reset on every call; the upload map below reads totalNum and advances currentIndex.
        totalNum = photos.length;
        currentIndex = 0;
        ImageItem[] deletedPhotos = delPhotoList.toArray(new ImageItem[delPhotoList.size()]);
        // delete removed images first, then upload the current ones and save the store with their object keys
        Disposable disposable =
                Observable.fromArray(deletedPhotos)
                        .subscribeOn(Schedulers.io())
                        .map(item->{
                            // Runs on the io scheduler because of subscribeOn above, so deletions
                            // happen one after another. An exception ends the stream in onFailed
                            // before any upload starts.
                            return OssFileUploadUtil.deleteSync(item.path);
                        })
                        .toList()
                        .flatMapObservable(deleted -> Observable.fromArray(photos))
                        .map(item -> {
                            // This runs only after toList has collected every deletion result. An
                            // empty delPhotoList still yields an empty list, so uploads start at
                            // once. The counter rises before each upload, so with 3 photos the
                            // events carry 1/3, 2/3 and 3/3.
                            currentIndex ++;
                            // The message text embeds currentIndex and totalNum. The event is
                            // posted to the default EventBus from the io thread, before the upload
                            // it announces.
                            ProgressEvent e = new ProgressEvent(totalNum,currentIndex,"正在上传第"+currentIndex+"张图片"
                                    +"/共"+totalNum+"张图片");
                            EventBus.getDefault().post(e);
                            // The returned PutObjectRequest is collected by toList so that its
                            // object key can be matched back to the local path below.
                            return OssFileUploadUtil.uploadSync(item.path, OssFileUploadUtil.NameSpace.STORE);
                        }).toList()
                        .flatMapObservable(new Function<List<PutObjectRequest>, ObservableSource<BaseResponse>>() {
                            @Override
                            public ObservableSource<BaseResponse> apply(List<PutObjectRequest> uploads) throws Exception {
                                // Built in photoList order rather than upload order, so the saved
                                // image string keeps the list's order.
                                String storeImages="";
                                int photoCount = photoList.size();
                                int uploadCount = uploads.size();

                                for(int i=0;i<photoCount;i++){
                                    // A photo with no matching upload keeps its own path; if
                                    // several uploads match, the last one wins.
                                    String path = photoList.get(i).path;
                                    for(int j = 0;j<uploadCount;j++){
                                        // For photos a.jpg and b.jpg uploaded as keys k1 and k2,
                                        // storeImages becomes "k1,k2," after the loop.
                                        if(photoList.get(i).path.equals(uploads.get(j).getUploadFilePath())){
                                            path = uploads.get(j).getObjectKey();
                                        }
                                    }
                                    storeImages+=path+',';
                                }
                                // Drops the trailing comma, giving "k1,k2". The emptiness check
                                // matters because, with no photos, substring(0, -1) would throw.
                                if(!TextUtils.isEmpty(storeImages)){
                                    storeImages=storeImages.substring(0,storeImages.length()-1);
                                }
                                // This Observable is subscribed inside the stream on the io
                                // thread, so a save error also reaches onFailed.
                                return model.saveStoreData(name,username,provinceid,
                                        cityid,areaid,addr,longitude,latitude,mgrscope,personnum,
                                        size,memo,storeImages,licences,worktel,mgrbrands,comment,preferential);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onLoad,onFailed);
        view.addDisposable(disposable);

    }


}
