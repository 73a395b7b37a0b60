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

/**
 * Contract grouping the View, Model and Presenter roles for user and account screens; View and
 * Model add nothing beyond their bases, so all behaviour lives in Presenter.
 */
public interface UserPresentation {

    interface View extends BasePresenterView {

    }

    interface Model {

    }

    /**
     * Every call is asynchronous and reports through the two consumers: the first gets the
     * server's BaseResponse, the second gets any Throwable raised while the request runs.
     */
    interface Presenter {
        /**
         * Credentials travel together with device and build details in one call; the result
         * arrives as a LoginResponse wrapped in BaseResponse.
         */
        void login(String account, String password, String registerId, String versionCode, String platform, String versionName, String equipment,Consumer<BaseResponse<LoginResponse>> next,Consumer<Throwable> error);

        void user( Consumer<BaseResponse<UserResponse>> onLoad,Consumer<Throwable> error);

        void createNoMediaFileForUMeng();

        void checkOut(Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void loadMsgList(Consumer<BaseResponse<List<MessageBean>>> onLoad, Consumer<Throwable> onError);

        void modifyMsgNotify(String key, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void selectBank(Consumer<BaseResponse<List<SelectBank>>> onLoad, Consumer<Throwable> onError);

        void applicantCase(String bankId, String lengthDay, String merchantanmecode, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        /**
         * The seven file strings and ext1 to ext7 are positional, so callers must keep argument
         * order exactly as declared.
         */
        void register(List<ImageItem> fileList, String onefile, String twofile, String threefile, String fourfile, String fivefile, String siexfile, String shortname, String contancts, String cellphone, String sex, String legalidcard, String ext1, String ext2, String ext3, String ext4, String ext5, String ext6, String ext7, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        void loadCityList(String tag, Consumer<BaseResponse<List<CityBean>>> onLoad, Consumer<Throwable> onError);

        void loadAreaList(String areatag, Consumer<BaseResponse<List<AreaBean>>> onLoad, Consumer<Throwable> onError);

        void loadMgrScope(Consumer<BaseResponse<List<MgrScopeBean>>> onLoad, Consumer<Throwable> onError);

        void changePassword(String m, String n, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void getUserInfo(Consumer<BaseResponse<UserInfoResponse>> onLoad, Consumer<Throwable> onError);

        void accountNumber(Consumer<BaseResponse<AccountNumber>> onLoad, Consumer<Throwable> onError);

        void loadNotifyMessage(Consumer<BaseResponse<List<NotifyMessage>>> onLoad, Consumer<Throwable> onError);

        /**
         * pagenumber and aboutuser are passed as ints here, while NewsPresenter takes the same
         * paging values as strings.
         */
        void loadMessageWitnes(int pagenumber, int aboutuser, Consumer<BaseResponse<WitnessTogether>> onLoad, Consumer<Throwable> onError);

        void loadGoodsBrands(Consumer<BaseResponse<List<GoodsBrand>>> onLoad, Consumer<Throwable> onError);

        void loadMessageWaitExamine(int pagenumber, int aboutuser, Consumer<BaseResponse<MyVipListBean>> onLoad, Consumer<Throwable> onError);

        void refuseMessageExamine(String msgid, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void passVipMessageExamine(String msgid, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void loadMsgMyMember(int cardType,int page, Consumer<BaseResponse<MyVipListBean>> onLoad, Consumer<Throwable> onError);

        void deleteMesgMyMember(String s, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void saveCompanyReceiveAccount(String recipient, String dutyParagraph, String address, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        void uploadUserAvatar(String filePath, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        void loadStoreComment(Consumer<BaseResponse<List<StoreComment>>> onLoad, Consumer<Throwable> onError);

        void loadDelfund(int accountType,int page, Consumer<BaseResponse<Detailedfund>> onLoad, Consumer<Throwable> onError);

        void resetPhone(String newPhone, String verifyCode, Consumer<BaseResponse> onLoad, Consumer<Throwable> onError);

        void loadPreferential(Consumer<BaseResponse<List<Preferential>>> onLoad, Consumer<Throwable> onError);

        void loadProvinceList(Consumer<BaseResponse<List<ProvinceBean>>> onLoad, Consumer<Throwable> onError);

        /**
         * Front and back images are given as lists of ImageItem, separate from the text fields of
         * the receiving account.
         */
        void saveAccountReceive(String accontName, List<ImageItem> frontImg, List<ImageItem> backImg, String reverseObverse, String bankNumber, String bankName, int version, Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError);

        void userChatInfo(String roomId, Consumer<BaseResponse<List<StoreIMInfo>>> onLoad, Consumer<Throwable> onError);

        /**
         * The varargs type must stay last, which is why the consumers come before phone here,
         * unlike every other method in this interface.
         */
        void sendVerifyCode(Consumer<BaseResponse<String>> onLoad, Consumer<Throwable> onError, String phone, String... type);

        void checkLogin(Consumer<BaseResponse<LoginResponse>> onLoad, Consumer<Throwable> onError);

        void withdrawCash(Consumer<BaseResponse<WithdrawCash>> onLoad, Consumer<Throwable> onError);

        void updatePassword(String account, String passwordone, String passwordtwo, Consumer<BaseResponse> baseResponseConsumer, Consumer<Throwable> throwableConsumer);

        void sendChatTxt(String roomId, String roomUserId, String memo, String cellPhone, String storeid, String storeCode, Consumer<BaseResponse<String>> baseResponseConsumer, Consumer<Throwable> throwableConsumer);

        /**
         * Paging here takes both a page number and an explicit page size.
         */
        void visitorStatisticsDetail(String type, String checkTime,int pageNumber,int pageSize, Consumer<BaseResponse<VisitorStatisticsDetail>> baseResponseConsumer, Consumer<Throwable> throwableConsumer);
    }
}
