/*
 * Runs the supplier user module's server calls. Each public method starts a UserModel request on
 * the RxJava io scheduler, delivers the result or error to the caller's onLoad or onError on the
 * Android main thread, and passes the subscription to the view through addDisposable. Login and
 * session checks also write token and profile fields into FastData and bind or unbind a push alias
 * built from the phone number and device id. Registration, account saving and avatar changes first
 * upload local images one at a time through OssFileUploadUtil, post ProgressEvent counts on
 * EventBus, and then send the resulting object keys to the model. The currentIndex and totalNum
 * counters are instance state shared by register and saveAccountReceive, and each of those methods
 * resets them before it starts.
 */
package com.solverel.supplier.mvp.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.igexin.sdk.PushManager;
import com.solverel.supplier.base.Constant;
import com.solverel.supplier.base.FastData;
import com.solverel.supplier.events.ProgressEvent;
import com.solverel.supplier.mvp.base.BasePresenter;
import com.solverel.supplier.mvp.base.BasePresenterView;
import com.solverel.supplier.mvp.model.UserModel;
import com.solverel.supplier.mvp.presentation.UserPresentation;
import com.solverel.supplier.mvp.service.response.BaseResponse;
import com.solverel.supplier.mvp.service.response.user.AccountNumber;
import com.solverel.supplier.mvp.service.response.user.AreaBean;
import com.solverel.supplier.mvp.service.response.user.CityBean;
import com.solverel.supplier.mvp.service.response.user.Detailedfund;
import com.solverel.supplier.mvp.service.response.user.GoodsBrand;
import com.solverel.supplier.mvp.service.response.user.LoginResponse;
import com.solverel.supplier.mvp.service.response.user.MessageBean;
import com.solverel.supplier.mvp.service.response.user.MgrScopeBean;
import com.solverel.supplier.mvp.service.response.user.MyVipListBean;
import com.solverel.supplier.mvp.service.response.user.NotifyMessage;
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
import com.solverel.supplier.photo.bean.ImageItem;
import com.solverel.supplier.utils.DeviceUtil;
import com.solverel.supplier.utils.Log;
import com.solverel.supplier.utils.OssFileUploadUtil;
import com.solverel.supplier.utils.SharedPreferencesCommon;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户模块数据逻辑处理
 */

public class UserPresenter extends BasePresenter implements UserPresentation.Presenter {

    /**
     * Comma-joined card image keys, rebuilt from empty inside saveAccountReceive just before the
     * account is saved; only that method reads or writes it.
     */
    String cardPath = "";
    /**
     * Object key of the uploaded authorisation file. It is set inside saveAccountReceive after
     * that upload, read when the account is saved, and keeps its last value between calls.
     */
    String userAuths = "";
    /**
     * Upload progress position, set to 0 by register and saveAccountReceive and raised by one
     * before each upload, so the first event reports 1 rather than 0.
     */
    int currentIndex = 0;
    /**
     * Number of uploads one run will report. In register it is the image count, and in
     * saveAccountReceive it is the card image count plus one for the authorisation file.
     */
    int totalNum = 0;

    /**
     * BasePresenter keeps the view; every method here uses it to register subscriptions, and the
     * push alias code also uses it to get the current activity.
     */
    public UserPresenter(BasePresenterView view) {
        super(view);
    }

    /**
     * Model that builds every server request; each method here wraps one of its calls, or chains
     * several.
     */
    private UserModel userModel = new UserModel();

    /**
     * On a successful answer, stores the session fields before calling onLoad, so the callback can
     * already read the token. A failed answer stores nothing and still goes to onLoad.
     */
    @Override
    public void login(String grant_type, String scope, String username, String password, String phoneType, String equCode, String equType, Consumer<BaseResponse<LoginResponse>> onLoad, Consumer<Throwable> onError) {
        Disposable dis = userModel.login(grant_type, scope, username, password, phoneType, equCode, equType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponseBaseResponse -> {
                    // A missing nested object in the answer makes one of these reads throw. The
                    // catch rethrows it, RxJava passes it to onError, and onLoad is then skipped.
                    try {
                        if (loginResponseBaseResponse.isSuccess()) {

                            FastData.putToken(loginResponseBaseResponse.getResult().getAccess_token());
                            FastData.putString(SharedPreferencesCommon.TOKEN_TYPE, loginResponseBaseResponse.getResult().getToken_type());
                            FastData.putString(SharedPreferencesCommon.EXPIRES_IN, loginResponseBaseResponse.getResult().getExpires_in());
                            // A null scope is saved as an empty string, so later reads of SCOPE
                            // get a string even when the server sent no scope.
                            if (loginResponseBaseResponse.getResult().getScope() == null) {
                                FastData.putString(SharedPreferencesCommon.SCOPE, "");
                            } else {
                                FastData.putString(SharedPreferencesCommon.SCOPE, loginResponseBaseResponse.getResult().getScope());
                            }
                            FastData.putString(SharedPreferencesCommon.STORE_ID, loginResponseBaseResponse.getResult().getMyinfo().getStoreId());

                            // The employ flag comes from the authorities object and is stored
                            // whatever its value.
                            FastData.putBoolean(SharedPreferencesCommon.EMPLOY, loginResponseBaseResponse.getResult().getAuthorities().isEmploy());

                            // The logged-in flag is set, and the push alias bound, only when the
                            // account has a phone number; without one the token is still saved.
                            if (loginResponseBaseResponse.getResult().isHasTel()) {
                                FastData.putBoolean(Constant.ISLOGIN, true);
                                //注册推送的电话别名，用于标识用户的唯一信息
                                registerPushAlias(loginResponseBaseResponse.getResult().getTel());
                            }
                        }
                    } catch (Exception e) {
                        throw new Exception(e);
                    }
                    // Runs after the storage steps, so a store failure above reaches onError and
                    // not onLoad.
                    onLoad.accept(loginResponseBaseResponse);
                }, throwable -> {
                    onError.accept(throwable);
                });
        view.addDisposable(dis);
    }

    /**
     * Checks the session only when a stored auth value exists; otherwise it reports an error at
     * once, with no request made.
     */
    @Override
    public void checkLogin(Consumer<BaseResponse<LoginResponse>> onLoad, Consumer<Throwable> onError) {
        String authHeader = userModel.getAuth();
        // TextUtils.isEmpty is true for both null and "", so either one counts as not logged in.
        if (TextUtils.isEmpty(authHeader)) {
            try {
                onError.accept(new Exception("not login."));
            } catch (Exception e) {
                // onError runs synchronously here, so an exception it throws is caught and logged
                // rather than passed up to the caller.
                Log.e(TAG, "error", e);
            }
        } else {
            Disposable disposable = userModel.checkLogin()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginResponseBaseResponse -> {
                        //注册推送的电话别名，用于标识用户的唯一信息
                        if (loginResponseBaseResponse.isSuccess() && loginResponseBaseResponse.getResult().isHasTel()) {
                            // Binds the alias again on every successful check that has a phone
                            // number, so a device whose alias was unbound gets it back.
                            registerPushAlias(loginResponseBaseResponse.getResult().getTel());
                        }
                        onLoad.accept(loginResponseBaseResponse);

                    }, throwable -> {
                        onError.accept(throwable);
                        // Any failure of the check, including a network error, unbinds the
                        // device's push alias after the caller has been told.
                        PushManager.getInstance().unBindAlias(view.getCurrentActivity(), DeviceUtil.getPushAlias(), true);
                    });
            view.addDisposable(disposable);
        }

    }

    /**
     * Caches the IM, name and avatar fields of a successful answer so they can be read later; a
     * failed answer (such as R00003) goes to onLoad as it is.
     */
    @Override
    public void getUserInfo(Consumer<BaseResponse<UserInfoResponse>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoResponseBaseResponse -> {

                    // The result is read before the success check, but it is only used inside the
                    // success branch.
                    UserInfoResponse response = userInfoResponseBaseResponse.getResult();

                    if (userInfoResponseBaseResponse.isSuccess()) {
                        FastData.putString(SharedPreferencesCommon.EMCHAT, response.getEmchat());
                        FastData.putString(SharedPreferencesCommon.STOREIM, response.getMobile());
                        FastData.putString(SharedPreferencesCommon.STORENAME, response.getName());
                        // The stored avatar value is the server path with a fixed file-host prefix
                        // in front. For path "x/y.jpg" it is that prefix followed by "x/y.jpg".
                        FastData.putString(SharedPreferencesCommon.STOREPATH, "http://files.supplier.example/"+response.getPath());
                    }
                    onLoad.accept(userInfoResponseBaseResponse);
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                    onError.accept(throwable);
                });
        view.addDisposable(disposable);
    }

    /**
     * Runs on a new plain thread, not on an RxJava scheduler, so it returns at once and no
     * disposable is registered for it.
     */
    @Override
    public void createNoMediaFileForUMeng() {
        new Thread(() -> {
            try {
                // The file sits in the umeng_cache folder under external storage. A .nomedia file
                // there makes the Android media scanner skip that folder.
                File noMedia = new File(Environment.getExternalStorageDirectory().getCanonicalPath()
                        + "/umeng_cache/", ".nomedia");
                if (!noMedia.exists()) {
                    // createNewFile returns false if the file appeared meanwhile, and it throws
                    // IOException if the folder does not exist; that exception is logged below.
                    if (noMedia.createNewFile()) {
                        // The stream is opened and closed without writing, so the file stays zero
                        // bytes; only its presence matters.
                        FileOutputStream noMediaFos = new FileOutputStream(noMedia);
                        noMediaFos.flush();
                        noMediaFos.close();
                    }
                }
            } catch (IOException e) {
                // Only IOException is caught; the log line does not include the exception itself.
                Log.e("IOException", "exception in createNewFile() method");
            }
        }).start();
    }

    /**
     * Sends a verification code of the given type to one or more numbers, all in a single request.
     */
    @Override
    public void sendVerifyCode(Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError, String type, String... mobiles) {
        // The varargs become a fixed-size list. Calling it with no numbers sends an empty list,
        // and the model receives that list as it is.
        Disposable disposable = userModel.sendVerifyCode(type, Arrays.asList(mobiles))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringBaseResponse -> {
                    Log.i(TAG, "send verify success.");
                    onLoad.accept(stringBaseResponse);
                }, throwable -> {
                    Log.e(TAG, "error", throwable);
                    onError.accept(throwable);
                });
        view.addDisposable(disposable);
    }

    /**
     * Uploads the store images in list order, then registers with their object keys. If any upload
     * fails, the error reaches onError and no registration request is sent.
     */
    @Override
    public void register(List<ImageItem> list, String captcha, String name,
                         String username, String tel,
                         String provinceId, String cityId, String areaId,
                         String address, String longitude, String latitude,
                         String customManager, String mgrScope, String personNum,
                         String password, String worktel, String mgrbrands, String comment, String preferential,
                         Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError) {
        // Copied into an array so Observable.fromArray can emit the images one by one. An empty
        // list emits nothing and still goes on to register.
        ImageItem[] imageItems = list.toArray(new ImageItem[list.size()]);
        // Resetting both counters here keeps a previous run's numbers out of this run's progress
        // events.
        totalNum = imageItems.length;
        currentIndex = 0;
        Disposable dis = Observable.fromArray(imageItems)
                .subscribeOn(Schedulers.io())
                .map(imageItem -> {
                    // fromArray emits items in order on one io thread, so the counter rises 1, 2,
                    // … totalNum in step with the uploads.
                    currentIndex++;
                    ProgressEvent progressEvent = new ProgressEvent(totalNum, currentIndex, "正在上传第" + currentIndex + "张图片/共" + totalNum + "张图片");
                    EventBus.getDefault().post(progressEvent);
                    // uploadSync blocks until the upload ends, so toList below waits for every
                    // upload before registration starts.
                    return OssFileUploadUtil.uploadSync(imageItem.path, OssFileUploadUtil.NameSpace.STORE);
                })
                .toList()
                .flatMapObservable(new Function<List<PutObjectRequest>, ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(List<PutObjectRequest> putObjectRequests) throws Exception {
                        // Joins the object keys with commas. For keys "a" and "b" the loop gives
                        // "a,b," and the substring step removes the last comma to give "a,b".
                        String storeImages = "";
                        int size = putObjectRequests.size();
                        // With no images the string stays "" and the substring step is skipped,
                        // because running it on "" would throw.
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                storeImages += putObjectRequests.get(i).getObjectKey() + ",";
                            }
                            storeImages = storeImages.substring(0, storeImages.length() - 1);
                        }
                        return userModel.register(captcha, name, username, tel, provinceId, cityId, areaId, address, longitude, latitude, customManager, mgrScope, personNum, password, "1", storeImages, worktel, mgrbrands, comment,preferential);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        // A single disposable covers both the uploads and the registration request.
        view.addDisposable(dis);
    }

    /**
     * Plain loader: the model request goes to the io scheduler and both callbacks run on the main
     * thread. The other loaders below follow the same pattern.
     */
    @Override
    public void loadGoodsBrands(Consumer<BaseResponse<List<GoodsBrand>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.goodsBrands()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    @Override
    public void loadNotifyMessage(Consumer<BaseResponse<List<NotifyMessage>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.msgNotify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    @Override
    public void loadStoreComment(Consumer<BaseResponse<List<StoreComment>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadStoreComment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    @Override
    public void loadPreferential(Consumer<BaseResponse<List<Preferential>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadUserPreferential()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    @Override
    public void loadProvinceList(Consumer<BaseResponse<List<ProvinceBean>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadProvinceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    @Override
    public void loadMgrScope(Consumer<BaseResponse<List<MgrScopeBean>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.mgrScope()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    /**
     * parentId is passed to the model unchanged; the city list depends on whichever province id
     * the caller supplies.
     */
    @Override
    public void loadCityList(String parentId, Consumer<BaseResponse<List<CityBean>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadCityList(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    /**
     * Same as loadCityList, but the parentId given here selects the area list.
     */
    @Override
    public void loadAreaList(String parentId, Consumer<BaseResponse<List<AreaBean>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadAreaList(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    /**
     * The new password comes before the old one, both here and in the model call, so the arguments
     * must not be swapped.
     */
    @Override
    public void changePassword(String nPassword, String oPassword, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.changePassword(nPassword, oPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * Logs the user out on the server, then unbinds the push alias. A failed request skips the
     * unbinding.
     */
    @Override
    public void checkOut(Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.checkOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onLoad.accept(response);
                    // Runs after onLoad. If onLoad throws, RxJava sends that error to onError and
                    // this line is skipped.
                    PushManager.getInstance().unBindAlias(view.getCurrentActivity(), DeviceUtil.getPushAlias(), true);
                },onError);
        view.addDisposable(disposable);
    }

    /**
     * Resets the password by phone number and captcha, so the old password is not needed.
     */
    @Override
    public void updatePassword(String phone, String password, String captcha, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.updatePassword(phone, password, captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }


    @Override
    public void loadMsgList(Consumer<BaseResponse<List<MessageBean>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadMessageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    /**
     * Page number and page size go to the model as given; nothing here checks their range.
     */
    @Override
    public void loadMsgMyMember(int pageNum, int pageSize, Consumer<BaseResponse<MyVipListBean>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadMessageMyMember(pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * storeVipId picks the member record. The examine, refuse and pass calls below take the same
     * kind of id.
     */
    @Override
    public void deleteMesgMyMember(String storeVipId, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.deleteMessageMyMember(storeVipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    @Override
    public void modifyMsgNotify(String dictValId, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.modifyMsgNotify(dictValId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    @Override
    public void loadMessageWaitExamine(int pageNum, int pageSize, Consumer<BaseResponse<MyVipListBean>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadMessageWaitExamine(pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    @Override
    public void refuseMessageExamine(String storeVipId, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.refuseMessageExamine(storeVipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    @Override
    public void passVipMessageExamine(String storeVipId, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.passVipMessageExamine(storeVipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    @Override
    public void loadMessageWitnes(int pageNum, int pageSize, Consumer<BaseResponse<WitnessTogether>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadMessageWitnes(pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * Paged like the member lists, for the fund detail records.
     */
    @Override
    public void loadDelfund(int pageNum, int pageSize, Consumer<BaseResponse<Detailedfund>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.loadDetailedfund(pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    @Override
    public void withdrawCash(Consumer<BaseResponse<WithdrawCash>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.withdrawCash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * Changes the bound phone number using a captcha. The push alias, which is built from the old
     * number, is not changed here.
     */
    @Override
    public void resetPhone(String tel, String captcha, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.resetPhone(tel,captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);

    }

    @Override
    public void user(Consumer<BaseResponse<UserResponse>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.user()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * subscribeOn comes after observeOn here, but it still moves the request to the io scheduler,
     * because subscribeOn acts on the subscription wherever it is placed.
     */
    @Override
    public void userChatInfo(String ids, Consumer<BaseResponse<List<StoreIMInfo>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.imStoreInfo(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    @Override
    public void accountNumber(Consumer<BaseResponse<AccountNumber>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.accountNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * Orders the uploads: old files are deleted first, then the authorisation file goes up, then
     * the card images, and the account is saved last. totalNum counts the authorisation file and
     * the card images, and currentIndex is advanced before each of these uploads. So the progress
     * text moves from 1 of N to N of N.
     */
    @Override
    public void saveAccountReceive(String authPath,List<ImageItem> list,List<ImageItem> delList, String bank, String name, String cardno, int type, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError) {
        // Copied into an array so the card images can be emitted again after the authorisation
        // upload ends.
        ImageItem[] imageItems = list.toArray(new ImageItem[list.size()]);
        // For two card images totalNum is 3: the authorisation upload reports 1/3 and the cards
        // report 2/3 and 3/3.
        totalNum = imageItems.length + 1;
        currentIndex = 0;

        // 先删后增
        ImageItem[] delImageItems = delList.toArray(new ImageItem[delList.size()]);
        // Deletes run one after another. Their results are dropped by toList, and an empty delete
        // list still passes straight on to the upload step.
        Disposable disposable = Flowable.fromArray(delImageItems)
                .subscribeOn(Schedulers.io())
                .map(img -> {
                    // deleteSync blocks, so every delete finishes before any upload starts. A
                    // failed delete ends the whole chain in onError.
                    return OssFileUploadUtil.deleteSync(img.path);
                })
                .toList()
                .flatMapObservable(deleteObjectRequests -> Observable.just(authPath))
                // 上传授权书
                .map(new Function<String, PutObjectRequest>() {
                    // authPath is the single item emitted after the deletes, so the authorisation
                    // upload runs exactly once, and before any card upload.
                    @Override
                    public PutObjectRequest apply(String s) throws Exception {
                        currentIndex++;
                        ProgressEvent progressEvent = new ProgressEvent(totalNum, currentIndex, "正在上传第" + currentIndex + "张图片/共" + totalNum + "张图片");
                        EventBus.getDefault().post(progressEvent);
                        return OssFileUploadUtil.uploadSync(s, OssFileUploadUtil.NameSpace.USERAUTH);
                    }
                })
                .flatMap(new Function<PutObjectRequest, ObservableSource<ImageItem>>() {
                    @Override
                    public ObservableSource<ImageItem> apply(PutObjectRequest putObjectRequest) throws Exception {
                        // The key is saved to the field because the later save step receives only
                        // the card upload results.
                        userAuths = putObjectRequest.getObjectKey();
                        return Observable.fromArray(imageItems);
                    }
                })
                .map(img -> {
                    // The counter keeps rising from the authorisation upload, so the card uploads
                    // report positions 2 to totalNum.
                    currentIndex++;
                    ProgressEvent progressEvent = new ProgressEvent(totalNum, currentIndex, "正在上传第" + currentIndex + "张图片/共" + totalNum + "张图片");
                    EventBus.getDefault().post(progressEvent);
                    return OssFileUploadUtil.uploadSync(img.path, OssFileUploadUtil.NameSpace.USERCARD);
                })
                .toList()
                .flatMapObservable(new Function<List<PutObjectRequest>, ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(List<PutObjectRequest> putObjectRequests) throws Exception {
                        // Builds cardPath from list in its own order. Each entry starts as the
                        // local path and is replaced by an object key when an upload's source path
                        // matches it.
                        int cardCount = list.size();
                        int putRequestSize = putObjectRequests.size();
                        cardPath = "";
                        for (int i = 0; i < cardCount; i++) {
                            String path = list.get(i).path;
                            for (int j = 0; j < putRequestSize; j++) {
                                // For local paths p1 and p2 uploaded as keys k1 and k2, this gives
                                // "k1,k2". When two entries share a path, both take the key of the
                                // last matching upload.
                                if (list.get(i).path.equals(putObjectRequests.get(j).getUploadFilePath())){
                                    path = putObjectRequests.get(j).getObjectKey();
                                }
                            }
                            cardPath += path + ",";
                        }
                        // An empty card list leaves cardPath as "", which is saved as it is; the
                        // trim runs only when there is a trailing comma.
                        if (!cardPath.isEmpty()) {
                            cardPath = cardPath.substring(0, cardPath.length() - 1);
                        }
                        // Reads userAuths, which was set earlier in the same chain, so it holds
                        // this run's authorisation key.
                        return userModel.accountReceiveSave(bank, name, cardno, type, cardPath, userAuths);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad, onError);
        view.addDisposable(disposable);
    }

    /**
     * Saves a company account with type 0, no card images and no authorisation key, using the same
     * model call as saveAccountReceive.
     */
    @Override
    public void saveCompanyReceiveAccount(String bankName, String cardNumber, String name, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError) {
        // The model takes bank, name, card number in that order, which differs from this method's
        // parameter order.
        Disposable disposable = userModel.accountReceiveSave(bankName, name, cardNumber, 0, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * Loads the bank choices, most likely for the receive account forms above.
     */
    @Override
    public void selectBank(Consumer<BaseResponse<List<SelectBank>>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.selectBank()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * Sends the id, amount and password exactly as given; no checks are done here.
     */
    @Override
    public void applicantCase(String id, String money, String pwd, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.applicantCase(id,money,pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * Time, store id and paging values all go to the model unchanged.
     */
    @Override
    public void visitorStatisticsDetail(String time,String storeId,int pageNum,int pageSize,Consumer<BaseResponse<VisitorStatisticsDetail>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.VisitorStatisticsDetail(time,storeId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * Uploads the avatar image, then saves its object key. No progress events are posted for this
     * single upload.
     */
    @Override
    public void uploadUserAvatar(String filePath, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError) {
        // A null or empty path makes the call do nothing: neither callback runs and no disposable
        // is added.
        if (!TextUtils.isEmpty(filePath)) {
            view.addDisposable(Observable.just(filePath)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<String, PutObjectRequest>() {
                        @Override
                        public PutObjectRequest apply(String s) throws Exception {
                            // Blocks on the io thread until the upload ends; the request it
                            // returns carries the object key.
                            return OssFileUploadUtil.uploadSync(s, OssFileUploadUtil.NameSpace.AVATAR);
                        }
                    }).flatMap(new Function<PutObjectRequest, Observable<BaseResponse<String>>>() {
                @Override
                public Observable<BaseResponse<String>> apply(PutObjectRequest request) throws Exception {
                    // Runs only after a successful upload, so a failed upload never reaches the
                    // save request.
                    return userModel.saveUserAvatar(request.getObjectKey());
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onLoad, onError));
        }
    }

    /**
     * All chat fields are passed through unchanged, including the sender, receiver and time
     * supplied by the caller.
     */
    @Override
    public void sendChatTxt(String fromc, String toc, String content, String client, String plateform, String stime,Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError) {
        Disposable disposable = userModel.sendChatTxt(fromc,toc,content,client,plateform,stime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoad,onError);
        view.addDisposable(disposable);
    }

    /**
     * 注册推送的电话别名，用于标识用户的唯一信息
     * 只有当telphone不为空且已登录时才调用
     */
    private void registerPushAlias(String tel) {
        // For phone T and device id D the alias is "T_D", so the same number on two devices gets
        // two different aliases.
        String alias = tel + "_" + DeviceUtil.getIMEI(view.getCurrentActivity());
        Log.d("PushAlias", alias);
        // Uses the view's current activity as the push context, so a view must be attached when
        // this runs.
        PushManager.getInstance().bindAlias(view.getCurrentActivity(), alias);
    }
}
