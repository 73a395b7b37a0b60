/*
 * Serves the user presenter as its model for login, registration, password and phone changes,
 * region lists, member reviews, wallet, bank and chat requests. Every method but getAuth hands its
 * arguments unchanged to the inherited apiService and returns that call's Observable as is.
 * Subscribing, thread choice and disposal are therefore left to the presenter. getAuth instead
 * reads the stored header from Api. The class holds no state of its own, so its methods can be
 * called in any order.
 */
package com.solverel.supplier.mvp.model;

import com.solverel.supplier.Api;
import com.solverel.supplier.mvp.base.BasePresenterModel;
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

import java.util.List;
import io.reactivex.Observable;

/**
 * User and account calls, passed straight to ApiService.
 */
public class UserModel extends BasePresenterModel implements UserPresentation.Model {

    /**
     * The stored auth header, or "" when nobody is logged in; no network call.
     */
    public String getAuth() {
        return Api.getAuthHeader();
    }

    /**
     * Forwards all seven login fields in the given order. The returned LoginResponse is not kept
     * here; storing anything from it is up to the caller.
     */
    public Observable<BaseResponse<LoginResponse>> login(String grant_type, String scope, String username, String password, String phoneType, String equCode, String equType) {
        return apiService.login(grant_type, scope, username, password, phoneType, equCode, equType);
    }

    public Observable<BaseResponse<LoginResponse>> checkLogin() {
        return apiService.checkLogin();
    }

    public Observable<BaseResponse<UserInfoResponse>> getUserInfo() {
        return apiService.getUserInfo();
    }

    public Observable<BaseResponse<UserResponse>> user() {
        return apiService.user();
    }

    /**
     * Returns a BaseResponse with no payload type, so callers only get the shared envelope.
     */
    public Observable<BaseResponse> checkOut() {
        return apiService.checkOut();
    }

    /**
     * Sends the whole mobiles list in a single request, together with type as given.
     */
    public Observable<BaseResponse<String>> sendVerifyCode(String type, List<String> mobiles) {
        return apiService.sendVerifyCode(type, mobiles);
    }

    /**
     * Twenty string arguments are passed on positionally in the same order. Swapping two of them
     * still compiles, so callers must match the order exactly. provinceId, cityId and areaId are
     * the ids chosen from loadProvinceList, loadCityList and loadAreaList results.
     */
    public Observable<BaseResponse<String>> register(String captcha, String name, String username, String tel, String provinceId, String cityId, String areaId, String address, String longitude, String latitude, String customManager, String mgrScope, String personNum, String password, String type, String storeImages, String worktel, String mgrbrands, String comment, String preferential) {
        return apiService.register(captcha, name, username, tel, provinceId, cityId, areaId, address, longitude, latitude, customManager, mgrScope, personNum, password, type, storeImages, worktel, mgrbrands, comment, preferential);
    }

    public Observable<BaseResponse<List<GoodsBrand>>> goodsBrands() {
        return apiService.goodsBrands();
    }

    public Observable<BaseResponse<List<NotifyMessage>>> msgNotify() {
        return apiService.msgNotify();
    }

    public Observable<BaseResponse<List<StoreComment>>> loadStoreComment() {
        return apiService.loadStoreComment();
    }

    public Observable<BaseResponse<List<Preferential>>> loadUserPreferential() {
        return apiService.loadUserPreferential();
    }

    public Observable<BaseResponse<List<ProvinceBean>>> loadProvinceList() {
        return apiService.loadProvinceList();
    }

    public Observable<BaseResponse<List<MgrScopeBean>>> mgrScope() {
        return apiService.mgrScope();
    }

    /**
     * parentId is forwarded unchanged. No check is made that it names an entry from
     * loadProvinceList.
     */
    public Observable<BaseResponse<List<CityBean>>> loadCityList(String parentId) {
        return apiService.loadCityList(parentId);
    }

    /**
     * Same pattern as loadCityList: the list is requested for the parentId the caller supplies.
     */
    public Observable<BaseResponse<List<AreaBean>>> loadAreaList(String parentId) {
        return apiService.loadAreaList(parentId);
    }

    /**
     * New password comes first and old password second; swapping them still compiles.
     */
    public Observable<BaseResponse> changePassword(String nPassword, String oPassword) {
        return apiService.changePassword(nPassword, oPassword);
    }

    /**
     * Unlike changePassword, this path takes a phone and captcha instead of the old password.
     */
    public Observable<BaseResponse> updatePassword(String phone, String password, String captcha) {
        return apiService.updatePassword(phone, password, captcha);
    }

    public Observable<BaseResponse<List<MessageBean>>> loadMessageList() {
        return apiService.loadMessageList();
    }

    /**
     * pageNum and pageSize are ints forwarded without range checks or adjustment.
     */
    public Observable<BaseResponse<MyVipListBean>> loadMessageMyMember(int pageNum, int pageSize) {
        return apiService.loadMessageMyMember(pageNum, pageSize);
    }

    /**
     * Takes the storeVipId string and returns only the untyped envelope.
     */
    public Observable<BaseResponse> deleteMessageMyMember(String storeVipId) {
        return apiService.deleteMessageMyMember(storeVipId);
    }

    public Observable<BaseResponse> modifyMsgNotify(String dictValId) {
        return apiService.modifyMsgNotify(dictValId);
    }

    /**
     * Uses the same MyVipListBean page type as loadMessageMyMember, with the same unchecked paging
     * ints.
     */
    public Observable<BaseResponse<MyVipListBean>> loadMessageWaitExamine(int pageNum, int pageSize) {
        return apiService.loadMessageWaitExamine(pageNum, pageSize);
    }

    /**
     * refuseMessageExamine and passVipMessageExamine both take a storeVipId and differ only in the
     * apiService call they make.
     */
    public Observable<BaseResponse> refuseMessageExamine(String storeVipId) {
        return apiService.refuseMessageExamine(storeVipId);
    }

    public Observable<BaseResponse> passVipMessageExamine(String storeVipId) {
        return apiService.passVipMessageExamine(storeVipId);
    }

    public Observable<BaseResponse<WitnessTogether>> loadMessageWitnes(int pageNum, int pageSize) {
        return apiService.loadMessageWitnes(pageNum, pageSize);
    }

    public Observable<BaseResponse<Detailedfund>> loadDetailedfund(int pageNum, int pageSize) {
        return apiService.loadDetailedfund(pageNum, pageSize);
    }

    public Observable<BaseResponse<WithdrawCash>> withdrawCash() {
        return apiService.withdrawCash();
    }

    /**
     * The new number and its captcha are forwarded as strings; any checks happen outside this
     * class.
     */
    public Observable<BaseResponse> resetPhone(String tel, String captcha) {
        return apiService.resetPhone(tel, captcha);
    }

    /**
     * ids is a single string rather than a list, so several ids must already be joined by the
     * caller.
     */
    public Observable<BaseResponse<List<StoreIMInfo>>> imStoreInfo(String ids) {
        return apiService.imStoreInfo(ids);
    }

    public Observable<BaseResponse<AccountNumber>> accountNumber() {
        return apiService.accountNumber();
    }

    /**
     * type is the only int among the six arguments; all are forwarded in order.
     */
    public Observable<BaseResponse<String>> accountReceiveSave(String bank, String name, String cardno, int type, String cardPath, String userAuths) {
        return apiService.accountReceiveSave(bank, name, cardno, type, cardPath, userAuths);
    }

    public Observable<BaseResponse<List<SelectBank>>> selectBank() {
        return apiService.selectBank();
    }

    /**
     * money and pwd stay plain strings, with no formatting or validation here.
     */
    public Observable<BaseResponse<String>> applicantCase(String id, String money, String pwd) {
        return apiService.applicantCase(id, money, pwd);
    }

    /**
     * Starts with a capital letter but calls apiService.visitorStatisticsDetail, with time,
     * storeId, pageNum and pageSize in the same order.
     */
    public Observable<BaseResponse<VisitorStatisticsDetail>> VisitorStatisticsDetail(String time, String storeId, int pageNum, int pageSize) {
        return apiService.visitorStatisticsDetail(time, storeId, pageNum, pageSize);
    }

    public Observable<BaseResponse<String>> saveUserAvatar(String path) {
        return apiService.saveUserAvatar(path);
    }

    /**
     * All six chat fields, including stime, are strings, so the caller formats the time before
     * calling.
     */
    public Observable<BaseResponse<String>> sendChatTxt(String fromc, String toc, String content, String client, String plateform, String stime) {
        return apiService.sendChatTxt(fromc, toc, content, client, plateform, stime);
    }
}
