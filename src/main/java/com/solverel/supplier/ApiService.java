package com.solverel.supplier;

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
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shop backend's calls. Each is a form POST to api/&lt;method name&gt;; the reply is a
 * BaseResponse envelope.
 */
public interface ApiService {

    // ---- user and account ----

    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseResponse<LoginResponse>> login(@Field("grant_type") String grant_type, @Field("scope") String scope,
                                                  @Field("username") String username, @Field("password") String password,
                                                  @Field("phoneType") String phoneType, @Field("equCode") String equCode,
                                                  @Field("equType") String equType);

    @POST("api/checkLogin")
    Observable<BaseResponse<LoginResponse>> checkLogin();

    @POST("api/getUserInfo")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    @POST("api/user")
    Observable<BaseResponse<UserResponse>> user();

    @POST("api/checkOut")
    Observable<BaseResponse> checkOut();

    @FormUrlEncoded
    @POST("api/sendVerifyCode")
    Observable<BaseResponse<String>> sendVerifyCode(@Field("type") String type, @Field("mobiles") List<String> mobiles);

    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseResponse<String>> register(@Field("captcha") String captcha, @Field("name") String name,
                                              @Field("username") String username, @Field("tel") String tel,
                                              @Field("provinceId") String provinceId, @Field("cityId") String cityId,
                                              @Field("areaId") String areaId, @Field("address") String address,
                                              @Field("longitude") String longitude, @Field("latitude") String latitude,
                                              @Field("customManager") String customManager, @Field("mgrScope") String mgrScope,
                                              @Field("personNum") String personNum, @Field("password") String password,
                                              @Field("type") String type, @Field("storeImages") String storeImages,
                                              @Field("worktel") String worktel, @Field("mgrbrands") String mgrbrands,
                                              @Field("comment") String comment, @Field("preferential") String preferential);

    @POST("api/goodsBrands")
    Observable<BaseResponse<List<GoodsBrand>>> goodsBrands();

    @POST("api/msgNotify")
    Observable<BaseResponse<List<NotifyMessage>>> msgNotify();

    @POST("api/loadStoreComment")
    Observable<BaseResponse<List<StoreComment>>> loadStoreComment();

    @POST("api/loadUserPreferential")
    Observable<BaseResponse<List<Preferential>>> loadUserPreferential();

    @POST("api/loadProvinceList")
    Observable<BaseResponse<List<ProvinceBean>>> loadProvinceList();

    @POST("api/mgrScope")
    Observable<BaseResponse<List<MgrScopeBean>>> mgrScope();

    @FormUrlEncoded
    @POST("api/loadCityList")
    Observable<BaseResponse<List<CityBean>>> loadCityList(@Field("parentId") String parentId);

    @FormUrlEncoded
    @POST("api/loadAreaList")
    Observable<BaseResponse<List<AreaBean>>> loadAreaList(@Field("parentId") String parentId);

    @FormUrlEncoded
    @POST("api/changePassword")
    Observable<BaseResponse> changePassword(@Field("nPassword") String nPassword, @Field("oPassword") String oPassword);

    @FormUrlEncoded
    @POST("api/updatePassword")
    Observable<BaseResponse> updatePassword(@Field("phone") String phone, @Field("password") String password, @Field("captcha") String captcha);

    @POST("api/loadMessageList")
    Observable<BaseResponse<List<MessageBean>>> loadMessageList();

    @FormUrlEncoded
    @POST("api/loadMessageMyMember")
    Observable<BaseResponse<MyVipListBean>> loadMessageMyMember(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/deleteMessageMyMember")
    Observable<BaseResponse> deleteMessageMyMember(@Field("storeVipId") String storeVipId);

    @FormUrlEncoded
    @POST("api/modifyMsgNotify")
    Observable<BaseResponse> modifyMsgNotify(@Field("dictValId") String dictValId);

    @FormUrlEncoded
    @POST("api/loadMessageWaitExamine")
    Observable<BaseResponse<MyVipListBean>> loadMessageWaitExamine(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/refuseMessageExamine")
    Observable<BaseResponse> refuseMessageExamine(@Field("storeVipId") String storeVipId);

    @FormUrlEncoded
    @POST("api/passVipMessageExamine")
    Observable<BaseResponse> passVipMessageExamine(@Field("storeVipId") String storeVipId);

    @FormUrlEncoded
    @POST("api/loadMessageWitnes")
    Observable<BaseResponse<WitnessTogether>> loadMessageWitnes(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/loadDetailedfund")
    Observable<BaseResponse<Detailedfund>> loadDetailedfund(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @POST("api/withdrawCash")
    Observable<BaseResponse<WithdrawCash>> withdrawCash();

    @FormUrlEncoded
    @POST("api/resetPhone")
    Observable<BaseResponse> resetPhone(@Field("tel") String tel, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("api/imStoreInfo")
    Observable<BaseResponse<List<StoreIMInfo>>> imStoreInfo(@Field("ids") String ids);

    @POST("api/accountNumber")
    Observable<BaseResponse<AccountNumber>> accountNumber();

    @FormUrlEncoded
    @POST("api/accountReceiveSave")
    Observable<BaseResponse<String>> accountReceiveSave(@Field("bank") String bank, @Field("name") String name,
                                                        @Field("cardno") String cardno, @Field("type") int type,
                                                        @Field("cardPath") String cardPath, @Field("userAuths") String userAuths);

    @POST("api/selectBank")
    Observable<BaseResponse<List<SelectBank>>> selectBank();

    @FormUrlEncoded
    @POST("api/applicantCase")
    Observable<BaseResponse<String>> applicantCase(@Field("id") String id, @Field("money") String money, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("api/visitorStatisticsDetail")
    Observable<BaseResponse<VisitorStatisticsDetail>> visitorStatisticsDetail(@Field("time") String time, @Field("storeId") String storeId,
                                                                             @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/saveUserAvatar")
    Observable<BaseResponse<String>> saveUserAvatar(@Field("path") String path);

    @FormUrlEncoded
    @POST("api/sendChatTxt")
    Observable<BaseResponse<String>> sendChatTxt(@Field("fromc") String fromc, @Field("toc") String toc, @Field("content") String content,
                                                 @Field("client") String client, @Field("plateform") String plateform, @Field("stime") String stime);
}
