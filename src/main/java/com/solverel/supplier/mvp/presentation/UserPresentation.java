/*
 * Declares the contract for user and account screens as three nested interfaces: View only
 * inherits BasePresenterView, Model declares nothing, and Presenter carries every operation. Each
 * Presenter method returns void. All but createNoMediaFileForUMeng report through a pair of RxJava
 * Consumer callbacks: the first receives a BaseResponse, typed by its payload where one exists,
 * and the second receives any Throwable. The pair usually comes last; sendVerifyCode is the
 * exception. Callers get results only through these callbacks, never through return values.
 */
package com.solverel.supplier.mvp.presentation;

import com.solverel.supplier.mvp.base.BasePresenterView;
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

import io.reactivex.functions.Consumer;

import java.util.List;

public interface UserPresentation {

    /**
     * Adds no members of its own, so any BasePresenterView can serve these screens; the presenters
     * in this package also take a plain BasePresenterView in their constructors.
     */
    interface View extends BasePresenterView {

    }

    /**
     * Declares no members; the presenters in this package create concrete model classes such as
     * UserModel directly instead of going through this interface.
     */
    interface Model {

    }

    /**
     * Methods whose success callback takes a raw BaseResponse, such as checkOut, changePassword or
     * resetPhone, hand the caller no typed payload, only the response wrapper itself.
     */
    interface Presenter {
        /**
         * Credentials travel together with the grant type, scope and device details in one call;
         * the result arrives as a LoginResponse wrapped in BaseResponse.
         */
        void login(String grant_type, String scope, String username, String password, String phoneType, String equCode, String equType,Consumer<BaseResponse<LoginResponse>> next,Consumer<Throwable> error);

        /**
         * Takes no arguments besides the callbacks, so the caller cannot choose which user is
         * loaded through this signature.
         */
        void user( Consumer<BaseResponse<UserResponse>> onLoad,Consumer<Throwable> error);

        /**
         * The only method here with no callbacks, so a caller learns nothing of success or failure
         * through this interface.
         */
        void createNoMediaFileForUMeng();

        void checkOut(Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void loadMsgList(Consumer<BaseResponse<List<MessageBean>>> onLoad, Consumer<Throwable> onError);

        void modifyMsgNotify(String key, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void selectBank(Consumer<BaseResponse<List<SelectBank>>> onLoad, Consumer<Throwable> onError);

        /**
         * The amount and the password both travel as strings, so any number formatting has to
         * happen before the call.
         */
        void applicantCase(String id, String money, String pwd, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        /**
         * The eighteen strings after the image list, from captcha to preferential, are positional,
         * so callers must keep argument order exactly as declared.
         */
        void register(List<ImageItem> list, String captcha, String name, String username, String tel, String provinceId, String cityId, String areaId, String address, String longitude, String latitude, String customManager, String mgrScope, String personNum, String password, String worktel, String mgrbrands, String comment, String preferential, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        /**
         * Together with loadProvinceList and loadAreaList this forms a lookup chain: provinces
         * need no argument, while cities and areas each take a parentId supplied by the caller.
         */
        void loadCityList(String parentId, Consumer<BaseResponse<List<CityBean>>> onLoad, Consumer<Throwable> onError);

        void loadAreaList(String parentId, Consumer<BaseResponse<List<AreaBean>>> onLoad, Consumer<Throwable> onError);

        void loadMgrScope(Consumer<BaseResponse<List<MgrScopeBean>>> onLoad, Consumer<Throwable> onError);

        void changePassword(String nPassword, String oPassword, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void getUserInfo(Consumer<BaseResponse<UserInfoResponse>> onLoad, Consumer<Throwable> onError);

        void accountNumber(Consumer<BaseResponse<AccountNumber>> onLoad, Consumer<Throwable> onError);

        void loadNotifyMessage(Consumer<BaseResponse<List<NotifyMessage>>> onLoad, Consumer<Throwable> onError);

        /**
         * pageNum and pageSize are passed as ints here, while NewsPresenter takes the same paging
         * values as strings.
         */
        void loadMessageWitnes(int pageNum, int pageSize, Consumer<BaseResponse<WitnessTogether>> onLoad, Consumer<Throwable> onError);

        void loadGoodsBrands(Consumer<BaseResponse<List<GoodsBrand>>> onLoad, Consumer<Throwable> onError);

        /**
         * Shares the MyVipListBean result type and int paging with loadMsgMyMember, so one list
         * handler can serve both.
         */
        void loadMessageWaitExamine(int pageNum, int pageSize, Consumer<BaseResponse<MyVipListBean>> onLoad, Consumer<Throwable> onError);

        /**
         * refuseMessageExamine, passVipMessageExamine and deleteMesgMyMember all identify the
         * record by storeVipId and report only a raw BaseResponse.
         */
        void refuseMessageExamine(String storeVipId, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void passVipMessageExamine(String storeVipId, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void loadMsgMyMember(int pageNum,int pageSize, Consumer<BaseResponse<MyVipListBean>> onLoad, Consumer<Throwable> onError);

        void deleteMesgMyMember(String storeVipId, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        /**
         * bankName, cardNumber and name are three adjacent strings, so the compiler cannot catch
         * them being passed in the wrong order.
         */
        void saveCompanyReceiveAccount(String bankName, String cardNumber, String name, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        void uploadUserAvatar(String filePath, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        void loadStoreComment(Consumer<BaseResponse<List<StoreComment>>> onLoad, Consumer<Throwable> onError);

        void loadDelfund(int pageNum,int pageSize, Consumer<BaseResponse<Detailedfund>> onLoad, Consumer<Throwable> onError);

        void resetPhone(String newPhone, String verifyCode, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void loadPreferential(Consumer<BaseResponse<List<Preferential>>> onLoad, Consumer<Throwable> onError);

        void loadProvinceList(Consumer<BaseResponse<List<ProvinceBean>>> onLoad, Consumer<Throwable> onError);

        /**
         * list and delList have the same element type, so swapping them compiles without
         * complaint; authPath, bank, name and cardno are likewise interchangeable strings.
         */
        void saveAccountReceive(String authPath, List<ImageItem> list, List<ImageItem> delList, String bank, String name, String cardno, int type, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        void userChatInfo(String ids, Consumer<BaseResponse<List<StoreIMInfo>>> onLoad, Consumer<Throwable> onError);

        /**
         * The varargs mobiles must stay last, which is why the consumers come before type here,
         * unlike every other method in this interface.
         */
        void sendVerifyCode(Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError, String type, String... mobiles);

        /**
         * Delivers the same LoginResponse type as login but takes no credentials.
         */
        void checkLogin(Consumer<BaseResponse<LoginResponse>> onLoad, Consumer<Throwable> onError);

        void withdrawCash(Consumer<BaseResponse<WithdrawCash>> onLoad, Consumer<Throwable> onError);

        /**
         * phone, password and captcha are all strings, so their order is kept only by the caller.
         */
        void updatePassword(String phone, String password, String captcha, Consumer<BaseResponse> baseResponseConsumer, Consumer<Throwable> throwableConsumer);

        /**
         * Six string parameters in a row, from fromc to stime, all positional.
         */
        void sendChatTxt(String fromc, String toc, String content, String client, String plateform, String stime, Consumer<BaseResponse<String>> baseResponseConsumer, Consumer<Throwable> throwableConsumer);

        /**
         * The two leading strings come before the int paging pair, the opposite of the int-only
         * paging methods above.
         */
        void visitorStatisticsDetail(String time, String storeId,int pageNum,int pageSize, Consumer<BaseResponse<VisitorStatisticsDetail>> baseResponseConsumer, Consumer<Throwable> throwableConsumer);
    }
}
