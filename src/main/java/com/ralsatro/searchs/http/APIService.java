/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps one server action to
 * a GET or POST, and each of its arguments becomes a query-string parameter under the key named in
 * its @Query annotation. Every method returns an RxJava 1 Observable that emits the decoded
 * response body. Relative paths resolve against the base URL of the Retrofit instance that builds
 * the implementation, while an absolute URL in the annotation replaces that base. Most replies
 * decode into the HttpResult envelope, typed by its payload class; others decode straight into a
 * bare result type such as OrderResult, CollectResult or CommResult. A boxed Integer, Long or a
 * String argument passed as null is left out of the URL, whereas a primitive argument is sent
 * every time.
 */
package com.ralsatro.searchs.http;

import com.ralsatro.bdsdk.wechat.WXPayResult;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.chat.CurrentChatData;
import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.AddressAreaData;
import com.ralsatro.searchs.entity.address.AddressCityData;
import com.ralsatro.searchs.entity.address.AddressProvinceData;
import com.ralsatro.searchs.entity.address.CopyAddressData;
import com.ralsatro.searchs.entity.address.ReceiveAddressData;
import com.ralsatro.searchs.entity.address.WarehouseInfo;
import com.ralsatro.searchs.entity.advertise.CampaignData;
import com.ralsatro.searchs.entity.base.CommResult;
import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.brand.BrandDataInfo;
import com.ralsatro.searchs.entity.brandVoucher.BrandShopsData;
import com.ralsatro.searchs.entity.brandVoucher.BrandVoucherListData;
import com.ralsatro.searchs.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.ralsatro.searchs.entity.brandVoucher.MyBrandVoucherListInfo;
import com.ralsatro.searchs.entity.building.BuildingCompanyData;
import com.ralsatro.searchs.entity.building.BuildingData;
import com.ralsatro.searchs.entity.building.BuildingDetailData;
import com.ralsatro.searchs.entity.cart.CartOrderData;
import com.ralsatro.searchs.entity.cart.CartProductInfo;
import com.ralsatro.searchs.entity.cart.DeleteResult;
import com.ralsatro.searchs.entity.cart.FreightData;
import com.ralsatro.searchs.entity.cart.SubmitData;
import com.ralsatro.searchs.entity.cash.CashBalanceData;
import com.ralsatro.searchs.entity.category.CategoryData;
import com.ralsatro.searchs.entity.center.AreaListData;
import com.ralsatro.searchs.entity.center.CaseCenterData;
import com.ralsatro.searchs.entity.center.CaseCenterDetailsData;
import com.ralsatro.searchs.entity.center.CasePicListData;
import com.ralsatro.searchs.entity.center.CityListData;
import com.ralsatro.searchs.entity.center.DesignerDetailsData;
import com.ralsatro.searchs.entity.center.ProvinceListData;
import com.ralsatro.searchs.entity.center.SpaceDetailsData;
import com.ralsatro.searchs.entity.collection.CollectResult;
import com.ralsatro.searchs.entity.collection.CollectionBuildingData;
import com.ralsatro.searchs.entity.collection.CollectionData;
import com.ralsatro.searchs.entity.collection.CollectionPackageData;
import com.ralsatro.searchs.entity.collection.CollectionShopListBean;
import com.ralsatro.searchs.entity.collection.CollectionSimilarData;
import com.ralsatro.searchs.entity.collection.CollectionSpaceData;
import com.ralsatro.searchs.entity.combine.PackageProductData;
import com.ralsatro.searchs.entity.combo.ComboBuyData;
import com.ralsatro.searchs.entity.combo.ComboData;
import com.ralsatro.searchs.entity.combo.ComboDetailsData;
import com.ralsatro.searchs.entity.coupon.CouponBean;
import com.ralsatro.searchs.entity.coupon.CouponDetailsBean;
import com.ralsatro.searchs.entity.coupon.SendIssueVoucherData;
import com.ralsatro.searchs.entity.coupon.VoucherActivationData;
import com.ralsatro.searchs.entity.coupon.VoucherAddressInfo;
import com.ralsatro.searchs.entity.coupon.VoucherBatchListData;
import com.ralsatro.searchs.entity.coupon.VoucherInfo;
import com.ralsatro.searchs.entity.coupon.VoucherRechargeBean;
import com.ralsatro.searchs.entity.good.LinkKeyWordsBean;
import com.ralsatro.searchs.entity.good.ProductCategory;
import com.ralsatro.searchs.entity.good.SearchData;
import com.ralsatro.searchs.entity.good.SingleData;
import com.ralsatro.searchs.entity.good.WapListKeyWordBean;
import com.ralsatro.searchs.entity.history.HistoryData;
import com.ralsatro.searchs.entity.home.CategoryTagInfo;
import com.ralsatro.searchs.entity.home.HomeData;
import com.ralsatro.searchs.entity.home.HomeSelectCityData;
import com.ralsatro.searchs.entity.home.TransitionData;
import com.ralsatro.searchs.entity.homeforum.ForumAdvertisingData;
import com.ralsatro.searchs.entity.homeforum.ForumCategoryData;
import com.ralsatro.searchs.entity.invoice.InvoiceInfo;
import com.ralsatro.searchs.entity.invoice.InvoiceResult;
import com.ralsatro.searchs.entity.invoice.QueryInvoiceData;
import com.ralsatro.searchs.entity.member.CoinOrderBean;
import com.ralsatro.searchs.entity.member.MembershipDriveData;
import com.ralsatro.searchs.entity.mito.CollectionLabelsData;
import com.ralsatro.searchs.entity.mito.CollectionLabelsData2;
import com.ralsatro.searchs.entity.mito.MitoCollectionData;
import com.ralsatro.searchs.entity.mito.MitoData;
import com.ralsatro.searchs.entity.newHome.NewHomeData;
import com.ralsatro.searchs.entity.newHome2.CompanyData;
import com.ralsatro.searchs.entity.newHome2.NewHome2Data;
import com.ralsatro.searchs.entity.newHome2.RechargeRecordData;
import com.ralsatro.searchs.entity.order.AlipayResult;
import com.ralsatro.searchs.entity.order.AppToPaymentPageData;
import com.ralsatro.searchs.entity.order.CpPayResult;
import com.ralsatro.searchs.entity.order.DepponExpressInfo;
import com.ralsatro.searchs.entity.order.EvaluateData;
import com.ralsatro.searchs.entity.order.OrderData;
import com.ralsatro.searchs.entity.order.OrderDetailData;
import com.ralsatro.searchs.entity.order.OrderFirstPayInfo;
import com.ralsatro.searchs.entity.order.OrderResult;
import com.ralsatro.searchs.entity.order.OrderReturnData;
import com.ralsatro.searchs.entity.order.OrderSingleDeleteData;
import com.ralsatro.searchs.entity.order.OrderSubmitData;
import com.ralsatro.searchs.entity.order.ReturnData;
import com.ralsatro.searchs.entity.order.ReturnDetailData;
import com.ralsatro.searchs.entity.order.ReturnListData;
import com.ralsatro.searchs.entity.order.ReturnSingleData;
import com.ralsatro.searchs.entity.order.SQPaymentBean;
import com.ralsatro.searchs.entity.order.WareHousesListBean;
import com.ralsatro.searchs.entity.personal.ActivityData;
import com.ralsatro.searchs.entity.personal.AddressData;
import com.ralsatro.searchs.entity.personal.AdjustPriceData;
import com.ralsatro.searchs.entity.personal.AuthMemberData;
import com.ralsatro.searchs.entity.personal.BrowsingHistoryInfo;
import com.ralsatro.searchs.entity.personal.DefaultData;
import com.ralsatro.searchs.entity.personal.MemberData;
import com.ralsatro.searchs.entity.personal.MergePaymentInfo;
import com.ralsatro.searchs.entity.personal.MergeTotalPayInfo;
import com.ralsatro.searchs.entity.personal.NewsListData;
import com.ralsatro.searchs.entity.personal.PersonalCenterInfo;
import com.ralsatro.searchs.entity.personal.PotentialClientsData;
import com.ralsatro.searchs.entity.personal.QRCordInfo;
import com.ralsatro.searchs.entity.personal.ScheduleDetailData;
import com.ralsatro.searchs.entity.personal.SettingData;
import com.ralsatro.searchs.entity.personal.SuperVipData;
import com.ralsatro.searchs.entity.personal.SupplierListData;
import com.ralsatro.searchs.entity.personal.SupplierScheduleData;
import com.ralsatro.searchs.entity.personal.UploadResult;
import com.ralsatro.searchs.entity.personal.UserManualsData;
import com.ralsatro.searchs.entity.personal.VipCardRecordData;
import com.ralsatro.searchs.entity.personal.VoucherReportsListData;
import com.ralsatro.searchs.entity.personal.WarehousesData;
import com.ralsatro.searchs.entity.product.CommentData;
import com.ralsatro.searchs.entity.product.Frieght;
import com.ralsatro.searchs.entity.product.IsHaveWarehouseData;
import com.ralsatro.searchs.entity.product.MinutiaData;
import com.ralsatro.searchs.entity.product.ProductDetail;
import com.ralsatro.searchs.entity.product.PromotionData;
import com.ralsatro.searchs.entity.recharge.VoucherRechargeData;
import com.ralsatro.searchs.entity.returns.ReturnOrderData;
import com.ralsatro.searchs.entity.returns.ReturnRecordData;
import com.ralsatro.searchs.entity.shop.DealarSearchProductsInfo;
import com.ralsatro.searchs.entity.shop.ShopCenterInfo;
import com.ralsatro.searchs.entity.space.SpaceData;
import com.ralsatro.searchs.entity.space.SpaceDetailData;
import com.ralsatro.searchs.entity.space.SpaceGroupData;
import com.ralsatro.searchs.entity.space.SpaceGroupDetailData;
import com.ralsatro.searchs.entity.substation.MarketCategoryData;
import com.ralsatro.searchs.entity.substation.SubstationInfo;
import com.ralsatro.searchs.entity.substation.SubstationProductListData;
import com.ralsatro.searchs.entity.token.Token;
import com.ralsatro.searchs.entity.update.UpdateResult;
import com.ralsatro.searchs.entity.useful.UsefulExpressionData;
import com.ralsatro.searchs.entity.wallet.AchieveTotalMoneyBean;
import com.ralsatro.searchs.entity.wallet.RechargeProportionBean;
import com.ralsatro.searchs.entity.wallet.WalletBalanceBean;
import com.ralsatro.searchs.entity.wallet.WalletHistoryListBean;
import com.ralsatro.searchs.entity.wallet.WalletPayBean;
import com.ralsatro.searchs.entity.wallet.WalletWeChatBean;
import com.ralsatro.searchs.entity.wallet.WithdrawData;
import com.ralsatro.searchs.entity.wallet.YakoolCoinOrderBean;
import com.ralsatro.searchs.entity.warehouse.AreaData;
import com.ralsatro.searchs.entity.warehouse.BuildingAreaData;
import com.ralsatro.searchs.entity.warehouse.BuildingCityData;
import com.ralsatro.searchs.entity.warehouse.BuildingProvinceData;
import com.ralsatro.searchs.entity.warehouse.CityData;
import com.ralsatro.searchs.entity.warehouse.ProvinceData;
import com.ralsatro.searchs.entity.warehouse.WarehouseListData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * retrofit
 */
public interface APIService {
    /*
        登陆注册 start
     */

    //获取服务器端token
    @GET("gainResourceToken.action")
    Observable<Token> getWebserviceToken();

    // 上报安装记录
    @GET("http://avp.app-portal.example/iw/visitinghistory/insertInstalledHistory.json")
    Observable<HttpResult> getVisitingHistory();

    //用户手动输入密码登陆
    @GET("wapSqLoginJSON.action")
    Observable<HttpResult<MemberData>> login(@Query("account") String account, @Query("password") String password, @Query("sign") String sign);

    // 修改用户信息
    @GET("updateBasicInfo.action")
    Observable<HttpResult<MemberData>> updateBasicInfoData(@Query("mid2") String mid2, @Query("member.sex") Integer sex,
                                                           @Query("member.birthday") Long birthday, @Query("member.nickname") String nickname,
                                                           @Query("member.portrait") String portrait);

    //发送验证码
    @GET("wapSendRegisterVerifyCodeJSON.action")
    Observable<HttpResult> quickLoginSmsCode(
            @Query("telephone") String telephone);

    /**
     * Issues exactly the same request as quickLoginSmsCode above: same path, same single telephone
     * key. The server therefore receives identical URLs from both methods, and only the Java name
     * tells the calling flows apart. Renaming either method changes nothing on the wire.
     */
    @GET("wapSendRegisterVerifyCodeJSON.action")
    Observable<HttpResult> forgetSendRegisterCode(@Query("telephone") String telephone);


    /**
     * Sends the telephone to the phone-update code action, a different server action from the one
     * quickLoginSmsCode and forgetSendRegisterCode share. The reply is read as a raw HttpResult,
     * so no typed payload reaches the caller.
     */
    @GET("sendCodeForUpdataPhoneJSON.action")
    Observable<HttpResult> registerSmsCode(@Query("telephone") String telephone);

    /**
     * Sends the telephone to the password-update code action. Like the other code-sending calls it
     * takes nothing but the telephone. Its reply is an untyped HttpResult envelope.
     */
    @GET("sendCodeForUpdataPasswordJSON.action")
    Observable<HttpResult> forgetSmsCode(@Query("telephone") String telephone);

    /**
     * Uses the by-check variant of the register-code action. The telephone is the only parameter.
     * Because it is a String, passing null removes the key from the URL entirely rather than
     * sending an empty value.
     */
    @GET("wapSendRegisterVerifyCodeByCheckJSON.action")
    Observable<HttpResult> registerValidateSmsCode(@Query("telephone") String telephone);


    //验证码登录
    @GET("wapSqQuickLoginJSON.action")
    Observable<HttpResult<MemberData>> quickLogin(
            @Query("telephone") String telephone,
            @Query("verificationCode") String verificationCode,
            @Query("smid") String smid,
            @Query("sign") String sign);

    //注册
    @GET("verificationCodeRegisterPhoneNew.action")
    Observable<HttpResult<MemberData>> memberRegister(
            @Query("telephone") String telephone,
            //手机号
            @Query("account") String account,
            //用户名
            @Query("verificationCode") String verificationCode,
            //验证码
            @Query("password") String password,
            //密码
            @Query("member.companyPro") String companyPro,
            //省
            @Query("member.companyProId") long companyProId,
            //省id
            @Query("member.companyCity") String companyCity,
            //市
            @Query("member.companyCityId") long companyCityId,
            //市id
            @Query("member.type") int type,
            //用户类型
            @Query("member.companyMember") int companyMember,
            //是否公司
            @Query("member.memberStatus") int memberStatus,
            @Query("member.onLineType") int onLineType,
            //来源
            @Query("smid") String smid,
            //smid
            @Query("sign") String sign,
            //签名
            @Query("member.shareType") int shareType,
            @Query("member.warehouseId") long warehouseId);
    //仓库id


    @GET("modifyPasswordEPFJSON.action")
    Observable<HttpResult> changePwd(
            @Query("mid2") String mid2,
            @Query("oldPassword") String oldPassword,
            @Query("password") String password);

    //通过验证码修改密码
    @GET("wapVerificationCodeForSearchs.action")
    Observable<HttpResult> changePwdForSearchs(
            @Query("mid2") String mid2,
            @Query("telephone") String telephone,
            @Query("password") String password,
            @Query("verificationCode") String verificationCode);

    /**
     * Hits the same action as changePwdForSearchs but sends only telephone and verificationCode.
     * No mid2 or password key appears in the query string, so the server receives a request with
     * just those two keys.
     */
    @GET("wapVerificationCodeForSearchs.action")
    Observable<HttpResult> verificationCodeForSearchs(
            @Query("telephone") String telephone,
            @Query("verificationCode") String verificationCode);

    /**
     * The absolute URL in the annotation replaces the Retrofit base URL, so this request goes to
     * that fixed address whatever base the relative actions use. The body decodes straight into
     * UpdateResult, without the HttpResult envelope. apkType and appType are primitive ints and
     * are sent on every call.
     */
    @GET("http://www.app-portal.example/flav.html")
    Observable<UpdateResult> checkVersion(
            @Query("token") String token,
            @Query("apkType") int apkType,
            @Query("appType") int appType);

    /**
     * mid2 is a long here, unlike the String mid2 of most calls, so it is written as decimal text.
     * The boxed Integer fields (memberShip, staffSize, designerNum, memberStatus, sex) and every
     * String field are dropped from the URL when null, so a caller can send only the values it
     * has. The two city and province ids are primitive longs and are sent every time.
     */
    @GET("saveOrUpdateMemberinfo.action")
    Observable<HttpResult> saveOrUpdateMemberinfo(
            @Query("mid2") long mid2,
            @Query("member.companyMainPerson") String companyMainPerson,
            @Query("member.companyMobilePhone") String companyMobilePhone,
            @Query("member.companyName") String companyName,
            @Query("member.companyPhone") String companyPhone,
            @Query("member.memberShip") Integer memberShip,
            @Query("member.staffSize") Integer staffSize,
            @Query("member.designerNum") Integer designerNum,
            @Query("member.companyCity") String companyCity,
            @Query("member.companyCityId") long companyCityId,
            @Query("member.companyPro") String companyPro,
            @Query("member.companyProId") long companyProId,
            @Query("member.companyDetailAddress") String companyDetailAddress,
            @Query("member.companyWebsite") String companyWebsite,
            @Query("member.bankAccount") String bankAccount,
            @Query("member.bankAccountName") String bankAccountName,
            @Query("member.bankAddress") String bankAddress,
            @Query("member.memberStatus") Integer memberStatus,
            @Query("member.businessLicencebdPath") String businessLicencebdPath,
            @Query("member.sex") Integer sex,
            @Query("member.receptionAreaPath") String receptionAreaPath,
            @Query("member.employeeAreaPath") String employeeAreaPath);


    /**
     * Resets a password by telephone, not by member id. No mid2 key is part of this request. All
     * three parameters are Strings, so any null one is omitted from the query.
     */
    @GET("wapAmendPasswordJSON.action")
    Observable<HttpResult> forgetPwd(
            @Query("telephone") String telephone,
            //手机号
            @Query("password") String password,
            //新密码
            @Query("verificationCode") String verificationCode);
    //验证码

    //微信注册or登陆
    @GET("appOfWeChatLoginJSON.action")
    Observable<HttpResult<MemberData>> authWeChatLogin(
            @Query("openid") String openid,
            @Query("access_token") String access_token,
            @Query("member.companyCity") String companyCity,
            //城市
            @Query("member.account") String nickname,
            //用户名
            @Query("member.password") String password,
            //密码
            @Query("member.telephone") String telephone,
            //手机号
            @Query("messageVcCode") String messageVcCode,
            //验证码
            @Query("member.onLineType") String onLineType,
            @Query("registerType") String registerType,
            @Query("smid") String smid,
            @Query("sign") String sign,
            @Query("warehouseId") Long warehouseId);


    //homePinAppTPLogin 微信，qq登陆，注册
    @GET("homePinAppTPLogin.action")
    Observable<AuthMemberData> authWeixinLogin(
            @Query("weChatId") String weixinId,
            @Query("unionid") String unionid,
            @Query("nickname") String nickname,
            @Query("appImgUrl") String appImgUrl,
            @Query("onLineType") int onLineType);

    /**
     * Shares the third-party login path with authWeixinLogin and authSinaLogin. The three methods
     * differ only in which id key they send: here it is qqOpenId, and no weChatId or unionid key
     * is present. onLineType is a primitive int and is sent every time.
     */
    @GET("homePinAppTPLogin.action")
    Observable<AuthMemberData> authQQLogin(@Query("qqOpenId") String qqOpenId, @Query("nickname") String nickname, @Query("appImgUrl") String appImgUrl, @Query("onLineType") int onLineType);

    /**
     * Same path as authWeixinLogin and authQQLogin, with sinaMicroblogId as the id key. The body
     * decodes directly into AuthMemberData, not into an HttpResult wrapper, so callers read every
     * result field from that class itself.
     */
    @GET("homePinAppTPLogin.action")
    Observable<AuthMemberData> authSinaLogin(@Query("sinaMicroblogId") String sinaMicroblogId, @Query("nickname") String nickname, @Query("appImgUrl") String appImgUrl, @Query("onLineType") int onLineType);

    //绑定关系
    @GET("homePinAppTPRelation.action")
    Observable<AuthMemberData> bindAppRelation(
            @Query("sinaMicroblogId") String sinaMicroblogId,
            @Query("weChatId") String weChatId,
            @Query("qqOpenId") String qqOpenId,
            @Query("nickname") String nickname,
            @Query("appImgUrl") String appImgUrl,
            @Query("onLineTYpe") int onLineTYpe,
            @Query("mid2") long mid2);

    //绑定手机
    @GET("wapAmendTelephoneJSON.action")
    Observable<HttpResult> bindPhone(@Query("telephone") String telephone, @Query("verificationCode") String verificationCode, @Query("mId") String mId);


    //微信登录 验证账号是否存在
    @GET("weChatLoginAccountExistJSON.action")
    Observable<HttpResult<MemberData>> authWeChatLoginExist(
            @Query("code") String code,
            //微信code
            @Query("unionid") String unionId,
            //微信unionid
            @Query("smid") String smid,
            @Query("sign") String sign);


    //首页广告 启动广告数据
    @GET("openAppAdvertisingJSON.action")
    Observable<HttpResult<TransitionData>> openAppAdvertisingJSON();

    //扫码登录
    @GET("scanQRCodeForLoginJSON.action")
    Observable<HttpResult> scanLogin(
            @Query("mid2") String mid,
            @Query("qrCodeName") String qrCodeName);

    //注销账号
    @GET("cancleMember.action")
    Observable<HttpResult> cancleMember(
            @Query("mid2") String mid2,
            @Query("verificationCode") String verificationCode);

    /*
        登陆注册 end
     */


    /*
        首页 start
     */

    //获取首页数据
    @GET("wapEPingFangJSON.action")
    Observable<HttpResult<HomeData>> getHomeData(@Query("mid2") String mid2);

    /**
     * Returns the same HomeData payload type as getHomeData but from the forum action.
     * isSearchsWap and interfaceVersion are primitive ints, so every call must supply them, and
     * passing 0 sends the literal value 0.
     */
    @GET("showSearchsForums1022JSON.action")
    Observable<HttpResult<HomeData>> getHomeForumData(@Query("isSearchsWap") int isSearchsWap,
                                                      @Query("mid2") String mid2,
                                                      @Query("interfaceVersion") int interfaceVersion);

    /**
     * Sends no query parameters at all. The reply is parsed into the same HomeData type as the two
     * home calls above.
     */
    @GET("showSearchsForumsJSON.action")
    Observable<HttpResult<HomeData>> getHomeSearchsForumData();

    /**
     * Decodes into NewHomeData. The next method calls a separate action, returns the different
     * type NewHome2Data, and takes interfaceVersion as a nullable Integer instead of an int. token
     * and sign travel as plain query values and so appear in the request URL.
     */
    @GET("showSearchAppHome20220318JSON.action")
    Observable<HttpResult<NewHomeData>> getShowSearchAppHomeData(@Query("token") String token,
                                                                 @Query("sign") String sign,
                                                                 @Query("interfaceVersion") int interfaceVersion);

    /**
     * interfaceVersion is an Integer here, unlike the int in getShowSearchAppHomeData, so passing
     * null omits the key. For example, (token, sign, null) produces a URL with only the token and
     * sign keys.
     */
    @GET("showSearchAppHome20220902JSON.action")
    Observable<HttpResult<NewHome2Data>> getShowSearchAppHome2Data(@Query("token") String token,
                                                                   @Query("sign") String sign,
                                                                   @Query("interfaceVersion") Integer interfaceVersion);

    /**
     * forumId is a primitive long and is present in every request. The reply is SubstationInfo, a
     * type separate from the home payloads.
     */
    @GET("showSearchAppsubstation20220414JSON.action")
    Observable<HttpResult<SubstationInfo>> getShowSearchAppSubstationData(@Query("token") String token,
                                                                          @Query("sign") String sign,
                                                                          @Query("forumId") long forumId);

    /**
     * Takes the same forumId key as the substation call, plus mid2. Unlike the token-and-sign
     * calls, it carries the member only through mid2.
     */
    @GET("listAdvertisingInForumJSON.action")
    Observable<HttpResult<ForumAdvertisingData>> getHomeAdvertisingData(@Query("forumId") long forumId,
                                                                        @Query("mid2") String mid2);

    //城市站
    @GET("cityStationJSON.action")
    Observable<HttpResult<HomeSelectCityData>> getCityStationData(@Query("member.memberId") String memberId,
                                                                  @Query("member.companyCity") String companyCity);

    //选择城市
    @GET("selectCityJSON.action")
    Observable<HttpResult<MemberData>> updateCityData(@Query("member.memberId") String memberId,
                                                      @Query("member.companyCity") String companyCity,
                                                      @Query("member.companyCityId") String companyCityId);

    //获取空间列表数据
    @GET("wapEPingFangSpaceListJSON.action")
    Observable<HttpResult<SpaceData>> getSpaceListData(@Query("currentPage") int currentPage,
                                                       @Query("spaceType") Integer spaceType,
                                                       @Query("vrBtnValue") Integer vrBtnValue,
                                                       @Query("sourceType") Integer sourceType,
                                                       @Query("budgetId") String budgetId,
                                                       @Query("renovationStyle") String renovationStyle,
                                                       @Query("roomTagID") String roomTagID,
                                                       @Query("modelHomeApartmentSpaceId") Long modelHomeApartmentSpaceId,
                                                       @Query("mid2") String mid2);

    /**
     * Overloads getSpaceListData above on the same path. Java picks this version from its
     * seven-argument list, and it decodes into SpaceGroupData instead of SpaceData. It sends
     * isShowInEPingFang, style and space where the other sends vrBtnValue, renovationStyle and
     * roomTagID, so the two overloads put different keys on the same action. Its boxed Integer
     * keys are omitted when null.
     */
    @GET("wapEPingFangSpaceListJSON.action")
    Observable<HttpResult<SpaceGroupData>> getSpaceListData(@Query("currentPage") int currentPage,
                                                            @Query("spaceType") Integer spaceType,
                                                            @Query("isShowInEPingFang") Integer isShowInEPingFang,
                                                            @Query("budgetId") String budgetId,
                                                            @Query("style") String style,
                                                            @Query("space") String space,
                                                            @Query("mid2") String mid2);

    /**
     * Sends labelId and labelName to the modify-label action. labelId is a primitive long and is
     * always present, while a null labelName would be left out. No member identifier goes with it.
     */
    @GET("wapModefyCollectionLabelNameJSON.action")
    Observable<HttpResult> wapModefyCollectionLabelNameJSON(@Query("labelId") long labelId,@Query("labelName") String labelName);

    /**
     * Sends no parameters, not even mid2. The labels come back as CollectionLabelsData, a separate
     * class from the CollectionLabelsData2 that getWapAddNewLabelJSON returns.
     */
    @GET("wapListLabelsJSON.action")
    Observable<HttpResult<CollectionLabelsData>> getWapListLabelsJSON();


    /**
     * Only labelId is sent, as a primitive long. The reply carries no typed payload.
     */
    @GET("wapDelLabelJSON.action")
    Observable<HttpResult> wapDelLabelJSON(@Query("labelId") long labelId);


    /**
     * Returns CollectionLabelsData2, a different type from the list call, so the reply to an add
     * is parsed with its own field layout. labelName is the only parameter.
     */
    @GET("wapAddNewLabelJSON.action")
    Observable<HttpResult<CollectionLabelsData2>> getWapAddNewLabelJSON(@Query("labelName") String labelName);

    /**
     * Paged listing in which currentPage and pageSize are both primitive ints and always sent.
     * Keys follow parameter order, so page 2 with size 20 for label 7 is requested as
     * labelId=7&currentPage=2&pageSize=20.
     */
    @GET("wapListCollectionsJSON.action")
    Observable<HttpResult<MitoCollectionData>> wapListCollectionsJSON(@Query("labelId") long labelId, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * Both ids are boxed Long values, so either may be null and is then omitted: passing (123L,
     * null) sends only targetObjectId=123. This differs from addCollection, whose ids are
     * primitives and always present.
     */
    @GET("wapAddCollectionJSON.action")
    Observable<HttpResult> wapAddCollectionJSON(@Query("targetObjectId") Long targetObjectId,@Query("labelId")Long labelId);


    //获取空间详情
    @GET("wapEPingFangSpaceDetailJSON.action")
    Observable<HttpResult<SpaceDetailData>> getSpaceDetailData(@Query("mid2") String mid2, @Query("modelHomeApartmentSpaceId") long modelHomeApartmentSpaceId);

    //获取空间组详情
    @GET("wapEPingFangSpacePackageDetailJSON.action")
    Observable<HttpResult<SpaceGroupDetailData>> getSpaceGroupDetailData(@Query("mid2") String mid2, @Query("_packageId") long _packageId);

    //获取方案列表
    @GET("wapEPingFangDesignListJSON.action")
    Observable<HttpResult<BuildingData>> getBuildingListData(@Query("currentPage") int currentPage,
                                                             @Query("vrBtnValue") Integer vrBtnValue,
                                                             @Query("constructionAreaId") String constructionArea,
                                                             @Query("apartmentLayout") String apartmentLayout,
                                                             @Query("budgetId") String budgetId,
                                                             @Query("renovationStyle") String renovationStyle,
                                                             @Query("modelHomeCommunityName") String modelHomeCommunityName,
                                                             @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
                                                             @Query("provinceId") Long provinceId,
                                                             @Query("modelHomeCityId") Long modelHomeCityId,
                                                             @Query("modelHomeAreaId") Long modelHomeAreaId,
                                                             @Query("mid2") String mid2);

//查询是否已收藏
@GET("isCollectedJSON.action")
Observable<HttpResult> judgeDesignCollect(@Query("targetObjectId") long targetObjectId,
                                          @Query("mid2") String mid2,
                                          @Query("collectType") int collectType);
    //取消收藏
    @GET("cancelCollectionAppSearchsJSON.action")
    Observable<HttpResult> designCancelCollect(@Query("targetObjectId") long targetObjectId,
                                               @Query("mid2") String mid2,
                                               @Query("collectType") int collectType,
                                               @Query("cds") String cds);

    //获取方案详情
    @GET("wapEPingFangDesignDetailJSON.action")
    Observable<HttpResult<BuildingDetailData>> getBuildingDetailData(@Query("mid2") String mid2,
                                                                     @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /*
     首页 end
     */

    /*
        采购篮 start
     */
    //获取购物车数据
    @GET("shopCartForBlocJOSN.action")
    Observable<HttpResult<CartOrderData>> getCartData(@Query("mid2") String mid2,
                                                      @Query("cType") int cType,
                                                      @Query("catHeaderVersion") int catHeaderVersion,
                                                      @Query("cartHeader20201125") int cartHeader20201125);

    //购物车推荐商品
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getCartSimlar(@Query("ot") int ot,
                                                                @Query("mid2") String mid2);

    /**
     * Same recommendation path as getCartSimlar but without an ot key. Because the key is absent
     * rather than zero, this call and getCartSimlar with 0 produce different URLs.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getCartSimlarTask(@Query("mid2") String mid2);

    //确认订单
    @GET("confirmOrderSearchsForApp20220128.action")
    Observable<HttpResult<SubmitData>> sendCartSubmit(@Query("oipIds") String oipIds,
                                                      @Query("mid2") String mid2,
                                                      @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId);

    //购物车下单
    @GET("wap_sureOrderNewJSON.action")
    Observable<OrderResult> cartSubOrder(@Query("mid2") String mid2,
                                         @Query("oipIds") String oipIds,
                                         @Query("customerArrivalTimestamp") Long customerArrivalTimestamp,
                                         @Query("isUniformDistribution") int isUniformDistribution,
                                         @Query("receiveAddr") long receiveAddr,
                                         @Query("order.postscript") String postscript,
                                         @Query("isInvoiced") int isInvoiced,
                                         @Query("invoiceType") int invoiceType,
                                         @Query("invoiceDetail") Integer invoiceDetail,
                                         @Query("invoiceApplicationForm.invoiceContent") String invoiceContent,
                                         @Query("invoiceApplicationForm.customerInformation") String customerInformation,
                                         @Query("invoiceApplicationForm.invoiceNo") String invoiceNo,
                                         @Query("invoiceApplicationForm.address") String address,
                                         @Query("invoiceApplicationForm.telephone") String telephone,
                                         @Query("invoiceApplicationForm.bankAddress") String bankAddress,
                                         @Query("invoiceApplicationForm.bankAccount") String bankAccount,
                                         @Query("order.fare") int fare,
                                         @Query("order.farePaymentMode") int farePaymentMode,
                                         @Query("order.fareType") int fareType,
                                         @Query("onlineType") int onlineType,
                                         @Query("deliveryMode") Integer deliveryMode,
                                         @Query("warehouseName") String warehouseName,
                                         @Query("warehouseId") String warehouseId);

    /**
     * Both arguments are sent, and productId, as a primitive long, can never be left out. The
     * result is wrapped in HttpResult with CartProductInfo as its payload.
     */
    @GET("productInfoJSON.action")
    Observable<HttpResult<CartProductInfo>> showProductInfo(@Query("mid2") String mid2,
                                                            @Query("productId") long productId);

    /**
     * 根据商品id查询仓库
     */
    @GET("searchWarehouseListByPidJSON.action")
    Observable<IsHaveWarehouseData> getHaveWarsehouseData(@Query("productId") long productId, @Query("type") int type, @Query("isProjectProgress") int isProjectProgress, @Query("mid2") String mid2);

    /**
     * 地址 三级级联 start
     */
    //省
    @GET("wap_searchProvinceListJSON.action")
    Observable<HttpResult<List<ProvinceData>>> getProvinceList();

    //市
    @GET("wap_searchCityListJSON.action")
    Observable<HttpResult<List<CityData>>> getCityList(@Query("provinceId") Long provinceId);

    //区
    @GET("wap_searchAreaListJSON.action")
    Observable<HttpResult<List<AreaData>>> getAreaList(@Query("cityId") Long cityId);

    /**
     * A POST with no parameters and no body annotation. The province list arrives as
     * AddressProvinceData, a different type from the List of ProvinceData returned by
     * getProvinceList.
     */
    @POST("togetProcinceListEPFJSON.action")
    Observable<HttpResult<AddressProvinceData>> getProvinceData();

    @POST("togetCityListEPFJSON.action")
    Observable<HttpResult<AddressCityData>> getCityData(@Query("provinceId") long provinceId,
                                                        @Query("type") Integer type);

    /**
     * cityId is a primitive long and is always in the URL of this POST. Compare getAreaList, which
     * takes a nullable Long and returns a plain list instead of AddressAreaData.
     */
    @POST("togetAreaListEPFJSON.action")
    Observable<HttpResult<AddressAreaData>> getAreaData(@Query("cityId") long cityId);

    //省市区全部数据
    @POST("listProvinceCityAreasJSON.action")
    Observable<HttpResult<AddressAllData>> getProvinceCityAreaData();


    /**
     * 在写订单页面 判断地址是否有仓库 GET
     */
    @GET("searchWearhouseForEPFJSON.action")
    Observable<HttpResult<WarehouseListData>> getWareHouseData(@Query("provinceId") Long provinceId, @Query("cityId") Long cityId, @Query("areaId") Long areaId, @Query("productId") long productId);

    //根据经纬度查询仓库
    @GET("searchWarehouseForApp.action")
    Observable<HttpResult<WareHousesListBean>> searchWareHouse(@Query("longitude") String longitude,
                                                               @Query("latitude") String latitude,
                                                               @Query("mid2") String mid2);

    /**
     * 方案 选择 省 市 区 小区 start
     */
    @GET("provinceFromDesignEPFJSON.action")
    Observable<HttpResult<BuildingProvinceData>> getProvince();

    /**
     * Takes only provinceId, as a primitive long, and returns BuildingCityData. getArea below
     * needs this provinceId together with a city id sent as modelHomeCityId.
     */
    @GET("companyCityDesignEPFJSON.action")
    Observable<HttpResult<BuildingCityData>> getCity(@Query("provinceId") long provinceId);

    /**
     * Unlike the order-page getAreaList, this area lookup sends the province id as well as the
     * city id, the latter under the key modelHomeCityId. Both are primitives and present in every
     * request.
     */
    @GET("companyAreaDesignEPFJSON.action")
    Observable<HttpResult<BuildingAreaData>> getArea(@Query("provinceId") long provinceId,
                                                     @Query("modelHomeCityId") long modelHomeCityId);

    /**
     * This last lookup of the group sends only areaId. It does not carry the province or city ids
     * that the two calls above pass.
     */
    @GET("companyCommunityDesignEPF.action")
    Observable<HttpResult<BuildingCompanyData>> getCompany(@Query("areaId") long areaId);
    /**
     * end
     */


    /**
     * 在写订单页面 显示默认地址GET
     */
    @GET("fetchUsualReceiveAddressJSON.action")
    Observable<DefaultData> getDefaultAddress(@Query("mid2") String mid2,
                                              @Query("isSubmitOrder") int isSubmitOrder,
                                              @Query("voucherId") Long voucherId);

    /**
     * 在写订单页面 便捷收货地址 POST
     */
    @POST("addressResolutionJSON.action")
    Observable<CopyAddressData> getAddressResolutionData(@Query("address") String detailedAddress);

    /**
     * 在写订单页面 查看已有地址GET
     */
    @GET("listReceiveAddressEPFJSON.action")
    Observable<HttpResult<AddressData>> getAddressData(@Query("mid2") String mid2,
                                                       @Query("isSubmitOrder") int isSubmitOrder,
                                                       @Query("voucherId") Long voucherId);
    /**
     * 在写订单页面 新增收货地址POST
     */
    @POST("addReceiveAddressJSON.action")
    Observable<ReceiveAddressData> insertAddress(@Query("receiveAddress.receiverName") String receiver,
                                                 @Query("receiveAddress.mobilePhone") String telephone,
                                                 @Query("receiveAddress.province") String province,
                                                 @Query("receiveAddress.provinceId") long province_id,
                                                 @Query("receiveAddress.city") String city,
                                                 @Query("receiveAddress.cityId") long city_id,
                                                 @Query("receiveAddress.area") String area,
                                                 @Query("receiveAddress.areaId") long area_id,
                                                 @Query("receiveAddress.address") String address,
                                                 @Query("receiveAddress.usual") int isDefault,
                                                 @Query("mid2") String mid);

    /**
     * 在写订单页面 添加默认地址POST
     */
    @POST("modifyReceiveAddressUsualEPFJSON.action")
    Observable<HttpResult> defaultAddress(@Query("mid2") String mid2,
                                          @Query("receiveAddressId") String receiveAddressId);

    /**
     * 在写订单页面 编辑地址 POST
     */
    @POST("modifyReceiveAddressJSON.action")
    Observable<HttpResult> modifyAddress(@Query("mid2") String mid2,
                                         @Query("receiveAddressId") String receiveAddressId,
                                         @Query("receiveAddress.receiverName") String receiver,
                                         @Query("receiveAddress.mobilePhone") String telephone,
                                         @Query("receiveAddress.province") String province,
                                         @Query("receiveAddress.provinceId") long province_id,
                                         @Query("receiveAddress.city") String city,
                                         @Query("receiveAddress.cityId") long city_id,
                                         @Query("receiveAddress.area") String area,
                                         @Query("receiveAddress.areaId") long area_id,
                                         @Query("receiveAddress.address") String address,
                                         @Query("receiveAddress.usual") int isDefault);

    /**
     * 在写订单页面 删除地址 POST
     */
    @POST("removeReceiveAddressEPFJSON.action")
    Observable<HttpResult> deleteAddress(@Query("mid2") String mid2,
                                         @Query("receiveAddressId") String receiveAddressId);

    /**
     * 在写订单页面 自定义快速填单 GET
     */
    @GET("listUsefulExpressions.action")
    Observable<HttpResult<UsefulExpressionData>> getListUsefulExpressions(
            @Query("mid2") String mid2);

    /**
     * 在写订单页面 删除快速填单 GET
     */
    @GET("delUsefulExpressionById.action")
    Observable<HttpResult> delUsefulExpressionById(@Query("usefulExpression.expressionId") long expressionId);

    /**
     * 在写订单页面 创建快速填单 GET
     */
    @GET("insertOrUpdateUsefulExpression.action")
    Observable<HttpResult> insertUsefulExpression(@Query("usefulExpression.expression") String expression,
                                                  @Query("usefulExpression.creatorId") long mid2);

    /**
     * 在写订单页面 更新快速填单 GET
     */
    @GET("insertOrUpdateUsefulExpression.action")
    Observable<HttpResult> updateUsefulExpression(@Query("usefulExpression.expression") String expression,
                                                  @Query("usefulExpression.expressionId") long expressionId);

    //用户手册  查看列表 用户手册，产品使用手册、商务流程手册
    @GET("listUserManualsJSON.action")
    Observable<HttpResult<UserManualsData>> getListUserManualsJSON(
            @Query("mid2") String mid2);

    /**
     * Decodes straight into AlipayResult, not an HttpResult envelope. mtype is an Integer, so null
     * leaves it off the URL, while purchaseOrderId, a primitive long, is always sent.
     */
    @GET("ralsatroProductOrderAlipay.action")
    Observable<AlipayResult> aliPayRequest(@Query("mid2") String mid2,
                                           @Query("purchaseOrderId") long purchaseOrderId,
                                           @Query("mtype") Integer mtype);

    /**
     * Takes the same order id as aliPayRequest but no mtype. The payment data comes back inside
     * HttpResult as WXPayResult, so callers read it through the envelope's payload rather than at
     * the top level.
     */
    @GET("appShangMaoOrderWeChatPay.action")
    Observable<HttpResult<WXPayResult>> wxPayRequest(@Query("mid2") String mid2,
                                                     @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * Targets a servlet path rather than an .action one, still relative to the base URL. Retrofit
     * sends the key exactly as written, MerOrderNo with its capitals, carrying the order number as
     * a String.
     */
    @GET("servlet/OrderController.servlet")
    Observable<CpPayResult> cpPayRequest(@Query("MerOrderNo") String merOrderNo);

    /**
     * Same single MerOrderNo parameter as cpPayRequest but sent to the merge servlet. Both methods
     * decode into CpPayResult.
     */
    @GET("servlet/OrderControllerMerge.servlet")
    Observable<CpPayResult> cpPayMergeRequest(@Query("MerOrderNo") String merOrderNo);

    /**
     * Sends the cart line ids as one oipIds string, together with the receiving address id as a
     * primitive long. The reply is a bare CommResult rather than an HttpResult.
     */
    @GET("beforeSubmitValJSON.action")
    Observable<CommResult> beforeSubmitValidate(@Query("mid2") String mid2,
                                                @Query("oipIds") String oipIds,
                                                @Query("receiveAddr") long receiveAddr);

    /**
     * Like beforeSubmitValidate but without receiveAddr. Both return CommResult, so their replies
     * can be handled by the same code.
     */
    @GET("validateInventoryJSON.action")
    Observable<CommResult> validateInventory(@Query("mid2") String mid2,
                                             @Query("oipIds") String oipIds);

    //分类
    @GET("wap_lcnew2JSON.action")
    Observable<CategoryData> getCategoryData(@Query("mid2") String mid2,
                                             @Query("substationType") Integer substationType);

    /**
     * cid is passed as a String and mid2 second. The body decodes directly into ProductCategory,
     * with no HttpResult wrapper.
     */
    @GET("achiveFCategoryIdJSON.action")
    Observable<ProductCategory> updateCategory(@Query("cid") String cid,
                                               @Query("mid2") String mid2);

    /**
     * Calls the same action as showProductMinutia with the parameters in the opposite Java order.
     * Retrofit follows parameter order when it builds the query, so this gives
     * productId=..&mid2=.. and showProductMinutia gives mid2=..&productId=.., with the same keys
     * in both.
     */
    @GET("searchsAppListProductMinutiasJSON.action")
    Observable<HttpResult<MinutiaData>> getMinutiaData(@Query("productId") long productId,
                                                       @Query("mid2") String mid2);

    /**
     * Every id here is a primitive long, so modelHomeApartmentDesignId cannot be left out: a
     * caller with no design still sends a number such as 0. sendCartSubmit, by contrast, takes the
     * same key as a nullable Long and omits it on null.
     */
    @GET("queryDepponFeeSyncForApp201118.action")
    Observable<HttpResult<FreightData>> queryOpisFareTask(@Query("mid2") String mid2,
                                                          @Query("oipIds") String oipIds,
                                                          @Query("receiveAddressId") long receiveAddressId,
                                                          @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    //运费
    @GET("depponRuleJSON.action")
    Observable<HttpResult<Frieght>> getFriehtData(@Query("queryPrice.originalProvince") String originalProvince,
                                                  @Query("queryPrice.originalProvinceId") Long originalProvinceId,
                                                  @Query("queryPrice.originalCity") String originalCity,
                                                  @Query("queryPrice.originalCityId") Long originalCityId,
                                                  @Query("queryPrice.originalDistrict") String originalDistrict,
                                                  @Query("queryPrice.destProvince") String destProvince,
                                                  @Query("queryPrice.destProvinceId") Long destProvinceId,
                                                  @Query("queryPrice.destCity") String destCity,
                                                  @Query("queryPrice.destCityId") Long destCityId,
                                                  @Query("queryPrice.destDistrict") String destDistrict,
                                                  @Query("isLogistics") Integer isLogistics,
                                                  @Query("gram") Double gram,
                                                  @Query("packingVolume") Double packingVolume,
                                                  @Query("reject_num") Integer rejectNum,
                                                  @Query("mid2") String mid2);

    /**
     * Sends only destination fields, while getFriehtData also sends the origin. The ids are
     * primitive longs here and always present, whereas getFriehtData's boxed ids are dropped when
     * null. orderItemProductIds is a single String.
     */
    @GET("depponTotalPriceJSON.action")
    Observable<HttpResult<Frieght>> getSubmitFrieght(@Query("queryPrice.destProvince") String destProvince,
                                                     @Query("queryPrice.destProvinceId") long destProvinceId,
                                                     @Query("queryPrice.destCity") String destCity,
                                                     @Query("queryPrice.destCityId") long destCityId,
                                                     @Query("queryPrice.destDistrict") String destDistrict,
                                                     @Query("orderItemProductIds") String orderItemProductIds,
                                                     @Query("mid2") String mid2);

    //预下单
    @GET("api_cdBuy.action")
    Observable<SubmitData> sendSingleSubmit(@Query("mid2") String mid2,
                                            @Query("pid") long pid,
                                            //商品id
                                            @Query("minutiaId") long minutiaId,
                                            //商品明细id
                                            @Query("cnum") int cnum,
                                            //商品个数
                                            @Query("needToInstal") int needToInstal,
                                            @Query("chooseSpotGoods") int chooseSpotGoods);


    //正式下单
    @GET("api_dsBuy.action")
    Observable<OrderResult> singleSubOrder(@Query("mid2") String mid2,
                                           @Query("pid") long pid,
                                           //商品id
                                           @Query("minutiaId") long minutiaId,
                                           //商品明细id
                                           @Query("cnum") int cnum,
                                           //商品个数
                                           @Query("customerArrivalTimestamp") Long customerArrivalTimestamp,//送货时间// 可空
                                           @Query("useYakoolCoin") int useYakoolCoin,
                                           @Query("mdId") long mdId,
                                           //地址id
                                           @Query("scriptMessage") String scriptMessage,//订单备注// 可空
                                           @Query("isInvoiced") int isInvoiced,
                                           @Query("invoiceType") int invoiceType,
                                           @Query("invoiceDetail") Integer invoiceDetail,
                                           @Query("invoiceApplicationForm.invoiceContent") String invoiceContent,
                                           //发票内容
                                           @Query("invoiceApplicationForm.customerInformation") String customerInformation,
                                           //客户信息
                                           @Query("invoiceApplicationForm.invoiceNo") String invoiceNo,
                                           //发票号
                                           @Query("invoiceApplicationForm.address") String address,
                                           @Query("invoiceApplicationForm.telephone") String telephone,
                                           @Query("invoiceApplicationForm.bankAddress") String bankAddress,
                                           @Query("invoiceApplicationForm.bankAccount") String bankAccount,
                                           @Query("fare") double fare,
                                           @Query("fareType") int fareType,
                                           @Query("onlineType") int onlineType,
                                           @Query("chooseSpotGoods") int chooseSpotGoods,
                                           @Query("deliveryMode") Integer deliveryMode,
                                           @Query("warehouseName") String warehouseName,
                                           @Query("warehouseId") String warehouseId
                                           );

    /**
     * Carries token, sign and mid2 together with the order id. Compare receiveOrder, which hits a
     * different action with only mid2 and purchaseOrderId.
     */
    @GET("sureReceivingGoodsJSON.action")
    Observable<HttpResult> sureReceivingGoodsJSON(@Query("token") String token, @Query("sign") String sign, @Query("mid2") String mid2, @Query("purchaseOrderId") long purchaseOrderId);
    //searchsAppPutInCartJSON 加入购物车并购买
    @GET("searchsAppPutInCartJSON.action")
    Observable<HttpResult<OrderResult>> singleAddCart(@Query("productId") long productId,
                                                      @Query("mid2") String mid2,
                                                      @Query("productNum") int productNum,
                                                      @Query("minutiaId") long minutiaId,
                                                      @Query("isDirectBuy") Integer isDirectBuy);

    //批量加入购物车 套餐组
    @GET("putSinglePackagesInCart.action")
    Observable<HttpResult> comAddCart(
            @Query("_packageId") String packageId,
            @Query("productAndMinutiaIds") String productAndMinutiaIds,
            //id:明细id{:}
            @Query("mid2") String mid2);


    /**
     * 商品页
     */

    //商品页 配套选择
    @GET("searchsAppListProductMinutiasJSON.action")
    Observable<HttpResult<MinutiaData>> showProductMinutia(@Query("mid2") String mid2,
                                                           @Query("productId") long productId);

    //订制家居
    @GET("putSerialsPackagesInCart.action")
    Observable<HttpResult> allAddCart(@Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
                                      @Query("modelHomeApartmentDesignName") String modelHomeApartmentDesignName, // 套餐名称
                                      @Query("productAndMinutiaIdsSerials") String productAndMinutiaIdsSerials,
                                      @Query("mid2") String mid2);

    //收藏
    @GET("addCollectionWapSearchsJSON.action")
    Observable<CollectResult> addCollection(@Query("collection.targetObjectId") long targetObjectId,
                                            @Query("mid2") String mid2,
                                            @Query("collectType") int collectType,
                                            @Query("productMinutiaId") long productMinutiaId);


    //查看收藏
    @GET("listCommonLabelJSON.action")
    Observable<CollectResult> judgeCollection(@Query("targetObjectId") long targetObjectId,
                                              @Query("mid2") String mid2,
                                              @Query("collectType") int collectType);

    //查看收藏店铺
    @GET("wapshopListCommonLabelJson.action")
    Observable<CollectResult> judgeShopCollection(@Query("mid2") long mid2,
                                                  @Query("targetObjectId") long targetObjectId,
                                                  @Query("supplierId") long supplierId,
                                                  @Query("isDel") int isDel);

    //收藏店铺
    @GET("wapaddCollectionShopByFeeJSON.action")
    Observable<CollectResult> addShopCollection(@Query("mid2") long mid2,
                                                @Query("targetObjectId") long targetObjectId,
                                                @Query("companyMember") String companyMember,
                                                @Query("supplierId") long supplierId);


    //取消收藏店铺
    @GET("wapremoveShopCollectionJSON.action")
    Observable<CollectResult> cancelShopCollection(@Query("mid2") long mid2,
                                                   @Query("cds") String cds);


    //取消收藏
    @GET("cancelCollectionAppSearchsJSON.action")
    Observable<CollectResult> cancelCollect(@Query("targetObjectId") long targetObjectId,
                                            @Query("memberId") String memberId,
                                            @Query("collectType") int collectType);

    //删除收藏
    @GET("remove_collectionJSON.action")
    Observable<HttpResult> deleteCollect(@Query("cds") String cds,
                                         @Query("mid2") String mid2);

    //我的收藏列表
    @GET("searchsApplistCollection.action")
    Observable<CollectionData> getCollectionData(@Query("mid2") String mid2,
                                                 @Query("currentPage") int currentPage,
                                                 @Query("collectType") int collectType);

    //收藏页推荐
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getCollectionSimlar(@Query("mid2") String mid2);

    /**
     * Same recommendation path as getCollectionSimlar, but it sends ot and reads the reply as
     * CollectionBuildingData. The declared Java type, not the request, decides how the body is
     * parsed, so ot has to be a value whose reply has the CollectionBuildingData shape.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionBuildingData>> getCollectionSimlarBuild(@Query("ot") int ot,
                                                                            @Query("mid2") String mid2);

    /**
     * Builds the same URL shape as getCollectionSimlarBuild but parses the reply as
     * CollectionPackageData. The same ot would yield the same response parsed into a different
     * class.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionPackageData>> getCollectionSimlarPackage(@Query("ot") int ot,
                                                                             @Query("mid2") String mid2);

    /**
     * Parses the reply as CollectionSpaceData. Several methods here share the recommendation path.
     * They differ only in which optional key (ot, productId, purchaseOrderId) they send and in how
     * the reply is typed.
     */
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSpaceData>> getCollectionSimlarSpace(@Query("ot") int ot,
                                                                         @Query("mid2") String mid2);

    /**
     * mid2 is a long here, as in the other shop-collection calls, not the String used by most
     * methods. currentPage is always sent.
     */
    @GET("wapshopListCollection_bdJSON.action")
    Observable<HttpResult<CollectionShopListBean>> getCollectionShopData(@Query("mid2") long mid2,
                                                                         @Query("currentPage") int currentPage);

    /**
     * The int sort and type arguments are always sent, while the String keys orderStr, currentPro
     * and mid2 are dropped on null. The reply is wrapped as WapListKeyWordBean, unlike
     * getLinkKeyWordsList, which returns its bean unwrapped.
     */
    @GET("waplistkwJSON.action")
    Observable<HttpResult<WapListKeyWordBean>> getWapListKWList(@Query("k") String keyword,
                                                                //关键词
                                                                @Query("s") int sort,
                                                                @Query("type") int type,
                                                                @Query("orderStr") String orderStr,
                                                                @Query("currentPro") String currentPro,
                                                                @Query("mid2") String mid2);

    /**
     * Shares its first four keys with getWapListKWList but calls a different action and sends no
     * currentPro or mid2. The body decodes directly into LinkKeyWordsBean.
     */
    @GET("listkw.action")
    Observable<LinkKeyWordsBean> getLinkKeyWordsList(@Query("k") String keyword,
                                                     //关键词
                                                     @Query("s") int sort,
                                                     @Query("type") int type,
                                                     @Query("orderStr") String orderStr);

    //搜索历史
    @GET("listHistoryKeyword.action")
    Observable<HttpResult<SearchData>> getSearchHistoryData(@Query("mid2") String mid2);

    //加入购物车
    @GET("searchsAppPutInCartJSON.action")
    Observable<HttpResult> changeProductMinutia(@Query("mid2") String mid2,
                                                @Query("productId") long productId,
                                                @Query("minutiaId") long minutiaId,
                                                @Query("productNum") int productNum,
                                                @Query("orderItemProductIdByCom") long orderItemProductIdByCom,
                                                @Query("chooseSpotGoods") int chooseSpotGoods);

    //申请退货
    @GET("wapEpfCancelOrder2JSON.action")
    Observable<HttpResult> applyReturnReq(@Query("mid2") String mid2,
                                          @Query("orderItemProductId") long orderItemProductId,
                                          @Query("reject_num") int rejectNum,
                                          //退货数量
                                          @Query("reject_reason") String rejectReasonText,
                                          //退货原因描述
                                          @Query("rejectReason") int rejectReason,
                                          @Query("picPathString") String picPathString);

    /**
     * Only mid2 is sent; no amount is part of this request. The reply carries WXPayResult inside
     * HttpResult, just as wxPayRequest does.
     */
    @GET("homePinYCOAppWeChatPayJSON.action")
    Observable<HttpResult<WXPayResult>> wxPayRecharge(@Query("mid2") String mid2);

    /**
     * Here AlipayResult is wrapped in HttpResult, while aliPayRequest receives it unwrapped, so
     * the two read the same class at different levels of the body. The path's lower-case spelling
     * is sent exactly as written.
     */
    @GET("homepinYCOAppAlipayJSON.action")
    Observable<HttpResult<AlipayResult>> aliPayRecharge(@Query("mid2") String mid2);

    /**
     * Returns PromotionData unwrapped. productId is always sent.
     */
    @GET("searchPromotionJson.action")
    Observable<PromotionData> getPromotionData(@Query("productId") long productId,
                                               @Query("mid2") String mid2);

    /**
     * Returns CampaignData inside HttpResult. No paging key is sent, so one request returns the
     * whole reply for that mid2.
     */
    @GET("searchPromotionProductsJSON.action")
    Observable<HttpResult<CampaignData>> getSearchPromotionProductsJSON(@Query("mid2") String mid2);

    /**
     * Needs both productId and minutiaId as primitive longs. A caller without a chosen minutia
     * still has to send a number for it, because the key cannot be omitted.
     */
    @GET("searchsAppProductDetailJSON.action")
    Observable<HttpResult<ProductDetail>> getProductDetail(@Query("mid2") String mid2,
                                                           @Query("productId") long productId,
                                                           @Query("minutiaId") long minutiaId);

    //相似商品
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getSimilarData(@Query("productId") long productId,
                                                                 @Query("mid2") String mid2);

    //记录商品页点击
    @GET("addPageClicksJSON.action")
    Observable<HttpResult> addClickRecord(@Query("productId") long productId,
                                          @Query("pageClicks.memberId") long memberId,
                                          @Query("pageClicks.ipAddress") String ipAddress,
                                          @Query("pageClicks.district") String district,
                                          @Query("pageClicks.onlineType") int onlineType);

    /**
     * The product id goes out under the key targetProductId, not productId as in the other product
     * calls.
     */
    @GET("wap_listCommentJSON.action")
    Observable<HttpResult<CommentData>> getCommentData(@Query("targetProductId") long targetProductId,
                                                       @Query("mid2") String mid2);

    /**
     * cpn, isSearchsWap and isGroupBuyProduct are primitives and always sent, while the boxed
     * Integer and Long keys and any null String are omitted. For example, cpn=1 with every
     * nullable argument null and both flags 0 yields cpn=1&isSearchsWap=0&isGroupBuyProduct=0.
     * mid2 is a Long in this call.
     */
    @GET("wapProductListJSON.action")
    Observable<SingleData> getProductBuyingData(@Query("cpn") int cpn,
                                                //起始页
                                                @Query("cid") String cid,
                                                //类别id
                                                @Query("productId") String productId,
                                                @Query("ot") Integer ot,
                                                //排序
                                                @Query("wwwType") Integer wwwType,
                                                @Query("lp") String lp,
                                                //价格 最低
                                                @Query("hp") String hp,
                                                //价格 最高
                                                @Query("brandIds") String brandIds,
                                                //品牌id 传入后多选
                                                @Query("attrPath") String attrPath,
                                                @Query("sid") String sid,
                                                @Query("k") String k,
                                                //关键字搜索
                                                @Query("categoryIds") String categoryIds,
                                                //类别ids
                                                @Query("np") Integer np,
                                                @Query("mid2") Long mid2,
                                                @Query("ctid") Long ctid,
                                                @Query("isSearchsWap") int isSearchsWap,
                                                @Query("isGroupBuyProduct") int isGroupBuyProduct);

    /**
     * Shares the path and the first sixteen keys of getProductBuyingData. In place of
     * isGroupBuyProduct it adds shopType and star, which are always sent, and promoteSales and
     * substationType, which are dropped when null. Both methods decode into SingleData.
     */
    @GET("wapProductListJSON.action")
    Observable<SingleData> getProductData(@Query("cpn") int cpn,
                                          @Query("cid") String cid,
                                          @Query("productId") String productId,
                                          @Query("ot") Integer ot,
                                          @Query("wwwType") Integer wwwType,
                                          @Query("lp") String lp,
                                          @Query("hp") String hp,
                                          @Query("brandIds") String brandIds,
                                          @Query("attrPath") String attrPath,
                                          @Query("sid") String sid,
                                          @Query("k") String k,
                                          @Query("categoryIds") String categoryIds,
                                          @Query("np") Integer np,
                                          @Query("mid2") Long mid2,
                                          @Query("ctid") Long ctid,
                                          @Query("isSearchsWap") int isSearchsWap,
                                          @Query("shopType") int shopType,
                                          @Query("star") int star,
                                          @Query("promoteSales") Integer promoteSales,
                                          @Query("substationType") Integer substationType);


    //获取类别
    @GET("listCategoryTagJSON.action")
    Observable<HttpResult<MarketCategoryData>> getListCategoryTagJSON(@Query("fcategoryTagId") long fcategoryTagId, @Query("source") Integer source, @Query("substationType") Integer substationType);

    /**
     * Paged by currentPage alone, with no pageSize key, while layoutTagId selects the tag. It
     * shares the SubstationProductListData reply type with getListProductsBy3TagIdJSON.
     */
    @GET("listProductsByLayoutTagId20220318JSON.action")
    Observable<HttpResult<SubstationProductListData>> getListProductsByLayoutTagId(@Query("currentPage") int currentPage, @Query("layoutTagId") long layoutTagId);

    /**
     * Same reply type and paging as the layout-tag call, but keyed by categoryTagId on a different
     * action.
     */
    @GET("listProductsBy3TagIdJSON.action")
    Observable<HttpResult<SubstationProductListData>> getListProductsBy3TagIdJSON(@Query("currentPage") int currentPage, @Query("categoryTagId") long categoryTagId);

    /**
     * Returns the same VoucherBatchListData as getListVoucherBatchs, but from the statistics
     * action and without the kind and brandName keys. status is always sent.
     */
    @GET("listStatisticsVoucherBatchsJSON.action")
    Observable<HttpResult<VoucherBatchListData>> getListStaticsVoucherBatchs(@Query("mid2") String mid2, @Query("status") int status, @Query("description") String description);


    /**
     * 发票
     */

    //新发票 发票功能
    @GET("queryInvoiceNewForApp.action")
    Observable<HttpResult<QueryInvoiceData>> getInvoiceForAppData(@Query("mid2") String mid2,
                                                                  @Query("oipIds") String oipIds,
                                                                  @Query("invoiceType") int invoiceType,
                                                                  @Query("invoiceKind") int invoiceKind,
                                                                  @Query("invoiceTitleId") long invoiceTitleId);

    /**
     * One method covers both add and modify. invoiceTitleId is a boxed Long, so null drops the key
     * and a value sends it. invoiceType and invoiceKind are primitive ints and are present in
     * every request.
     */
    @GET("insertOrModifyInvoiceForApp.action")
    Observable<HttpResult<InvoiceInfo>> addOrModifyInvoiceForApp(@Query("mid2") String mid2,
                                                                 @Query("invoice.invoiceTitle") String invoiceTitle,
                                                                 //发票抬头
                                                                 @Query("invoice.taxpayerId") String taxpayerId,
                                                                 //纳税人识别号
                                                                 @Query("invoice.invoiceType") int invoiceType,
                                                                 //发票类型
                                                                 @Query("invoice.registrationAddress") String registrationAddress,
                                                                 //注册地址
                                                                 @Query("invoice.registrationTelephone") String registrationTelephone,
                                                                 //注册电话
                                                                 @Query("invoice.openingBank") String openingBank,
                                                                 //开户银行
                                                                 @Query("invoice.bankAccount") String bankAccount,
                                                                 //开户账号
                                                                 @Query("invoice.invoiceTitleId") Long invoiceTitleId, @Query("invoice.invoiceKind") int invoiceKind);

    /**
     * Sends only mid2 and the title, under invoice.invoiceTitle. The body decodes into
     * InvoiceResult with no HttpResult envelope.
     */
    @GET("addMemberInvoiceInfoJSON.action")
    Observable<InvoiceResult> addNormalInvoice(@Query("mid2") String mid2,
                                               @Query("invoice.invoiceTitle") String invoiceTitle);

    /**
     * Deletes by invoiceTitleId alone. No mid2 is sent with it.
     */
    @GET("deleteMemberInvoiceInfoJSON.action")
    Observable<InvoiceResult> deleteNormalInvoice(
            @Query("invoiceTitleId") long invoiceTitleId);

    /**
     * The title key here is plain invoiceTitle, not invoice.invoiceTitle as in addNormalInvoice,
     * so the server receives two differently named keys for the same kind of value.
     */
    @GET("updateMemberInvoiceInfoJSON.action")
    Observable<InvoiceResult> editNormalInvoice(@Query("invoiceTitleId") long invoiceTitleId,
                                                @Query("invoiceTitle") String invoiceTitle,
                                                @Query("mid2") String mid2);


    /**
     * 订单
     */
    @GET("lsitCustomerOrderJSON.action")
    Observable<OrderData> getEvaluateData(@Query("mid2") String mid2,
                                          @Query("currentPage") int currentPage,
                                          @Query("sts") int sts,
                                          @Query("isComment") int isComment);

    /**
     * Overloads getEvaluateData above but calls a different action and returns HttpResult of
     * EvaluateData instead of bare OrderData. A call with mid2 and two ints resolves here; one
     * with mid2 and three ints resolves to the other version.
     */
    @GET("waplistCommentOrNotJSON.action")
    Observable<HttpResult<EvaluateData>> getEvaluateData(@Query("mid2") String mid2,
                                                         @Query("isComment") int isComment,
                                                         @Query("cpn") int cpn);

    //发表评价
    @GET("publishComments.action")
    Observable<HttpResult> commitEvaluate(@Query("mid2") String mid2,
                                          @Query("comment.content") String content,
                                          @Query("picPathStr") String picPathStr,
                                          @Query("orderItemProductId") long orderItemProductId);

    /**
     * Same action as the four-argument getEvaluateData but without isComment. Here the OrderData
     * reply is parsed inside an HttpResult envelope rather than at the top level, so the two
     * methods read differently shaped bodies from one path.
     */
    @GET("lsitCustomerOrderJSON.action")
    Observable<HttpResult<OrderData>> getOrderData(@Query("mid2") String mid2,
                                                   @Query("currentPage") int currentPage,
                                                   @Query("sts") int sts);

    /**
     * Adds the needChangePrice and alreadyChangePrice flags to the order-list query. All four
     * numeric keys are primitives and always sent, so 0 is an explicit value, never an absence.
     */
    @GET("orderForSearchsListJSON.action")
    Observable<HttpResult<OrderData>> getOrderForAppJsonData(@Query("mid2") String mid2,
                                                             @Query("currentPage") int currentPage,
                                                             @Query("sts") int sts,
                                                             @Query("needChangePrice") int needChangePrice,
                                                             @Query("alreadyChangePrice") int alreadyChangePrice);

    /**
     * The key is plural, purchaseOrderIds, but the Java type is a single long, so each call sends
     * one id: 42 goes out as purchaseOrderIds=42.
     */
    @GET("wapHomepinDeleteOrder.action")
    Observable<HttpResult> deleteOrder(@Query("mid2") String mid2,
                                       @Query("purchaseOrderIds") long purchaseOrderIds);

    /**
     * Targets one orderItemProductId and decodes into OrderSingleDeleteData directly, where
     * deleteOrder uses an HttpResult.
     */
    @GET("wapHomepinDelOrderItemProduct.action")
    Observable<OrderSingleDeleteData> deleteSingleOrder(@Query("mid2") String mid2,
                                                        @Query("orderItemProductId") long orderItemProductId);

    //订单详情接口
    @GET("wap_orderDetailJSON.action")
    Observable<OrderDetailData> getOrderDetail(@Query("mid2") String mid2,
                                               @Query("orderId") long orderId);

    //确认收货
    @GET("receiveOrder.action")
    Observable<HttpResult> receiveOrder(@Query("mid2") String mid2,
                                        @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * Works on one orderItemProductId through the receipt-confirm action, whereas receiveOrder
     * above sends a whole purchaseOrderId.
     */
    @GET("confirmReceipWapJSON.action")
    Observable<HttpResult> takeOverOrder(@Query("mid2") String mid2,
                                         @Query("orderItemProductId") long orderItemProductId);

    //订单推荐商品
    @GET("appRecommendProductsJSON.action")
    Observable<HttpResult<CollectionSimilarData>> getSimlarTask(@Query("purchaseOrderId") long purchaseOrderId,
                                                                @Query("mid2") String mid2);

    /**
     * remark is a String, so null omits the key entirely, while an empty string sends remark= with
     * no value.
     */
    @GET("updateOrderitemProductRemark.action")
    Observable<HttpResult> updateOrderItemProductRemark(@Query("mid2") String mid2,
                                                        @Query("orderItemProductId") long orderItemProductId,
                                                        @Query("remark") String remark);

    /**
     * Sends token, sign and mid2 together. The logistics payload comes back as DepponExpressInfo
     * inside HttpResult.
     */
    @GET("seeLogisticInfoJSON.action")
    Observable<HttpResult<DepponExpressInfo>> seeLogisticInfoJSON(@Query("token") String token,
                                                                  @Query("sign") String sign,
                                                                  @Query("mid2") String mid2,
                                                                  @Query("purchaseOrderId") long purchaseOrderId);

    //退货
    @GET("wapEPingFangOrdersReturningJSON.action")
    Observable<HttpResult<ReturnSingleData>> getOrderSingle(@Query("orderItemProductId") long orderItemProductId,
                                                            @Query("mid2") String mid2);

    /**
     * Keyed by rejectProductId, which is a different key from the orderItemProductId that
     * getOrderSingle sends.
     */
    @GET("wapEPingFangOrdersReturningDetail.action")
    Observable<HttpResult<ReturnDetailData>> getReturnDetail(@Query("rejectProductId") long rejectProductId,
                                                             @Query("mid2") String mid2);

    /**
     * Paged by currentPage only. The reply is typed ReturnOrderData.
     */
    @GET("listOrderItemProductsForReturnJSON.action")
    Observable<HttpResult<ReturnOrderData>> getReturnOrders(@Query("mid2") String mid2,
                                                            @Query("currentPage") int currentPage);

    /**
     * Paged like getReturnOrders but from the returning-list action, and typed ReturnRecordData.
     */
    @GET("wapEPingFangOrdersReturningList.action")
    Observable<HttpResult<ReturnRecordData>> getReturnRecords(@Query("mid2") String mid2,
                                                              @Query("currentPage") int currentPage);

    /**
     * Sends only mid2 and the item id. The reply has no typed payload.
     */
    @GET("returnPayJSON.action")
    Observable<HttpResult> returnPayJSON(@Query("mid2") String mid2,
                                         @Query("orderItemProductId") long orderItemProductId);

    /**
     * rejectedNum is an int and always sent, so a quantity must be chosen before this request is
     * built. The call carries token and sign rather than mid2.
     */
    @GET("detailOrderItemProductJSON.action")
    Observable<HttpResult<ReturnData>> detailOrderItemProductJSON(@Query("token") String token,
                                                                  @Query("sign") String sign,
                                                                  @Query("purchaseOrderId") long purchaseOrderId,
                                                                  @Query("orderItemProductId") long orderItemProductId,
                                                                  @Query("rejectedNum") int rejectedNum);

    /**
     * rejectReason is boxed and dropped when null, while rejectedNum is always sent. describeFiles
     * is a single String, so several files have to be combined into one value before the call.
     */
    @GET("submitRejectProductJSON.action")
    Observable<HttpResult> submitRejectProductJSON(@Query("token") String token,
                                                   @Query("sign") String sign,
                                                   @Query("purchaseOrderId") long purchaseOrderId,
                                                   @Query("orderItemProductId") long orderItemProductId,
                                                   @Query("rejectReason") Integer rejectReason,
                                                   @Query("rejectedNum") int rejectedNum,
                                                   @Query("describeFiles") String describeFiles,
                                                   @Query("describe") String describe);

    /**
     * Reads one return record by rejectId, a primitive long, using token and sign.
     */
    @GET("wapOrdersReturningDetailJSON.action")
    Observable<HttpResult<OrderReturnData>> wapOrdersReturningDetailJSON(@Query("token") String token,
                                                                         @Query("sign") String sign,
                                                                         @Query("rejectId") long rejectId);

    /**
     * Only token and sign are sent. There is no page key, so the list is requested in one call.
     */
    @GET("wapOrdersReturningListJSON.action")
    Observable<HttpResult<ReturnListData>> wapOrdersReturningListJSON(@Query("token") String token,
                                                                      @Query("sign") String sign);

    //合并支付
    @GET("appQueryOrdersToPayTogetherJSON.action")
    Observable<HttpResult<OrderData>> getAppQueryOrdersToPayTogetherJSON(@Query("mid2") String mid2);

    /**
     * orderIds is one String that carries every selected order. The total comes back as
     * MergeTotalPayInfo, the same type appMergePaymentJSON returns.
     */
    @GET("appAchieveTotalPayJSON.action")
    Observable<HttpResult<MergeTotalPayInfo>> appAchieveTotalPayJSON(@Query("mid2") String mid2,
                                                                     @Query("orderIds") String orderIds);

    /**
     * Takes the same orderIds string as appAchieveTotalPayJSON but returns MergePaymentInfo, a
     * different type from the total call.
     */
    @GET("appCreatePaymentRecordJSON.action")
    Observable<HttpResult<MergePaymentInfo>> appCreatePaymentRecordJSON(@Query("mid2") String mid2,
                                                                        @Query("orderIds") String orderIds);

    /**
     * Switches the input from the orderIds string to a single paymentId long, and returns
     * MergeTotalPayInfo again.
     */
    @GET("appMergePaymentJSON.action")
    Observable<HttpResult<MergeTotalPayInfo>> appMergePaymentJSON(@Query("mid2") String mid2,
                                                                  @Query("paymentId") long paymentId);

    /**
     * Same paymentId input as appMergePaymentJSON, returning WXPayResult inside HttpResult.
     */
    @GET("appConsolidatedForWeChatPayJSON.action")
    Observable<HttpResult<WXPayResult>> appConsolidatedForWeChatPayJSON(@Query("mid2") String mid2,
                                                                        @Query("paymentId") long paymentId);

    /**
     * Single-order input by purchaseOrderId, with the reply typed SQPaymentBean.
     */
    @GET("appSQPayment.action")
    Observable<HttpResult<SQPaymentBean>> appSQPayment(@Query("mid2") String mid2,
                                                       @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * Same two inputs as appSQPayment on a different action, returning AppToPaymentPageData.
     */
    @GET("appToPaymentPageJSON.action")
    Observable<HttpResult<AppToPaymentPageData>> appToPaymentPageJSON(@Query("mid2") String mid2,
                                                                      @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * The paymentId form of aliPayRequest: here AlipayResult sits inside HttpResult. mtype is
     * again a nullable Integer that is omitted when null.
     */
    @GET("consolidatedForAlipay.action")
    Observable<HttpResult<AlipayResult>> consolidatedForAlipayRequest(@Query("token") String token,
                                                                      @Query("sign") String sign, @Query("mid2") String mid2,
                                                                      @Query("paymentId") long paymentId,
                                                                      @Query("mtype") Integer mtype);

    /**
     * yakoolCoinOrderId is a String in this call, whereas cancleYakoolCoinOrderJSON sends the same
     * key as a long. A caller holding a numeric id converts it to text here; for the same number
     * the URL text is identical.
     */
    @GET("superMemberAppAlipay.action")
    Observable<HttpResult<AlipayResult>> getSuperMemberAppAlipay(@Query("token") String token,
                                                                 @Query("sign") String sign,
                                                                 @Query("mid2") String mid2,
                                                                 @Query("yakoolCoinOrderId") String yakoolCoinOrderId,
                                                                 @Query("mtype") Integer mtype);

    /**
     * Matches getSuperMemberAppAlipay's inputs minus mtype. Its payload is WalletWeChatBean rather
     * than the WXPayResult used by the order payments.
     */
    @GET("superMemberAppWeChatPay.action")
    Observable<HttpResult<WalletWeChatBean>> getSuperMemberAppWeChatPay(@Query("token") String token,
                                                                        @Query("sign") String sign, @Query("mid2") String mid2,
                                                                        @Query("yakoolCoinOrderId") String yakoolCoinOrderId);


    /**
     * type is a nullable Integer and is omitted on null, while voucherType is a primitive long and
     * always sent. For example, passing null for type and 1 for voucherType produces voucherType=1
     * with no type key.
     */
    @GET("myVouchersJSON.action")
    Observable<HttpResult<CouponBean>> getMyCouponData(@Query("token") String token,
                                                       @Query("sign") String sign,
                                                       @Query("mid2") String mid2,
                                                       @Query("type") Integer type,
                                                       @Query("voucherType") long voucherType);

    //优惠券使用明细
    @GET("voucherUseDetailedJSON.action")
    Observable<HttpResult<CouponDetailsBean>> getMyCouponDetailsData(@Query("token") String token,
                                                                     @Query("sign") String sign,
                                                                     @Query("mid2") String mid2,
                                                                     @Query("activatorId") long activatorId,
                                                                     @Query("voucherId") long voucherId);

    /**
     * Looks up by voucherBatchId, sent as a long. No token or sign goes with it.
     */
    @GET("voucherInfo.action")
    Observable<HttpResult<VoucherInfo>> getVoucherInfo(@Query("mid2") String mid2, @Query("voucherBatchId") long voucherBatchId);

    /**
     * Same action as queryBasicInfo, but mid2 is a String here and a long there. For the same
     * digits both produce the same query text.
     */
    @GET("queryBasicInfo.action")
    Observable<HttpResult<MemberData>> getMemberData(@Query("mid2") String mid2);


    //优惠券激活页面
    @GET("activeVoucher.action")
    Observable<HttpResult> getVoucherActive(@Query("mid2") String mid2, @Query("telephone") String telephone, @Query("secretCode") String secretCode);

    /**
     * Reads details for one voucherId, carried with token and sign.
     */
    @GET("voucherActiveDetailed.action")
    Observable<HttpResult<VoucherActivationData>> getVoucherActiveDetailed(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("voucherId") long voucherId);

    //创建购买优惠券订单
    @GET("createYakoolCoinOrder.action")
    Observable<HttpResult<YakoolCoinOrderBean>> getCreateYakoolCoinOrderData(@Query("token") String token, @Query("sign") String sign, @Query("mid2") String mid2, @Query("amount") String amount, @Query("targetTelephone") String targetTelephone);

    //微信支付
    @GET("appWeChatPayForWallet.action")
    Observable<HttpResult<WalletWeChatBean>> getAppWeChatPayForWalletData(@Query("token") String token, @Query("sign") String sign, @Query("mid2") String mid2, @Query("yakoolCoinOrderId") String yakoolCoinOrderId);

    //钱包充值支付
    @GET("rechargePayForWallet.action")
    Observable<HttpResult<AlipayResult>> getRechargePayForWalletData(@Query("token") String token,
                                                                     @Query("sign") String sign,
                                                                     @Query("mid2") String mid2,
                                                                     @Query("yakoolCoinOrderId") String yakoolCoinOrderId,
                                                                     @Query("mtype") Integer mtype);

    //提交订单
    @GET("insertYakoolCoinOrder.action")
    Observable<HttpResult<YakoolCoinOrderBean>> getInsertYakoolCoinOrderData(@Query("token") String token, @Query("sign") String sign, @Query("mid2") String mid2, @Query("voucherType") int voucherType, @Query("voucherRechargeId") long voucherRechargeId, @Query("scanmid") Long scanmid, @Query("num") int num);

    /**
     * mid2 is a long and onLineType an int, so both are always present. The member comes back as
     * MemberData inside HttpResult.
     */
    @GET("verifyActivationCodeJSON.action")
    Observable<HttpResult<MemberData>> actionMember(@Query("mid2") long mid2, @Query("activationCode") String activationCode, @Query("onLineType") int onLineType);

    //套餐收藏
    @GET("wapEPingFangPackagesAddCollectionJSON.action")
    Observable<HttpResult> packageAddCollection(@Query("targetObjectId") long targetObjectId, @Query(
            "mid2") String mid2);

    //空间收藏接口
    @GET("wapEPingFangSpaceAddCollectionJSON.action")
    Observable<HttpResult> spaceAddCollection(@Query("targetObjectId") long targetObjectId, @Query("mid2") String mid2);

    //设计图收藏
    @GET("wapEPingFangDesignAddCollectionJSON.action")
    Observable<HttpResult> buildAddCollection(@Query("targetObjectId") long targetObjectId, @Query("mid2") String mid2);

    /**
     * Paged by currentPage and filtered by type, both primitive ints and always present.
     */
    @GET("listBrowsingHistoryepfJSON.action")
    Observable<HttpResult<HistoryData>> getHistoryData(@Query("mid2") String mid2,
                                                       @Query("currentPage") int currentPage,
                                                       @Query("type") int type);

    /**
     * Sends only mid2, so the request names no individual entry, unlike deleteSearchHistory, which
     * can carry a historyKeywordId.
     */
    @GET("wapDeleteHistoryForSearchsJSON.action")
    Observable<HttpResult> cleanHistoryData(@Query("mid2") String mid2);

    //浏览历史
    @GET("historyListForSearchsJson.action")
    Observable<HttpResult<BrowsingHistoryInfo>> getBrowsingHistoryData(@Query("mid2") String mid2);


    /**
     * The Java parameter mid2 is sent under the key mId, so no mid2 key appears on this call.
     * currentPage and pageSize are always present.
     */
    @GET("queryGroupMessageJson.action")
    Observable<HttpResult<NewsListData>> getQueryGroupMessageJson(@Query("token") String token,
                                                                  @Query("sign") String sign,
                                                                  @Query("mId") String mid2,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Adds messagePort and messageType, both ints and always sent, to the group-message inputs.
     * mid2 again goes out as mId.
     */
    @GET("queryMessageList.action")
    Observable<HttpResult<NewsListData>> getQueryMessageJson(@Query("token") String token, @Query("sign") String sign, @Query("mId") String mid2, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("messagePort") int messagePort, @Query("messageType") int messageType);


    /**
     * Fetches one message by messageId using the same mId key. The payload is typed ActivityData,
     * not NewsListData.
     */
    @GET("findMessageByIdJSON.action")
    Observable<HttpResult<ActivityData>> findMessageByIdJSON(@Query("token") String token, @Query("sign") String sign, @Query("mId") String mid2, @Query("messageId") long messageId);

    //领取会员卡
    @GET("activeSuperManByOfflineJSON.action")
    Observable<HttpResult> getActiveSuperManByOfflineJSON(@Query("token") String token,
                                                          @Query("sign") String sign, @Query("kind") Integer kind, @Query("telephone") String telephone);

    /**
     * voucherId is always sent, together with the target telephone.
     */
    @GET("activeSuperManByVoucherJSON.action")
    Observable<HttpResult> getActiveSuperManByVoucherJSON(@Query("token") String token,
                                                          @Query("sign") String sign,
                                                          @Query("voucherId") long voucherId,
                                                          @Query("telephone") String telephone);

    /**
     * Same inputs as getActiveSuperManByVoucherJSON but sent to the friend-voucher action.
     */
    @GET("activeSuperManByFriendVoucherJSON.action")
    Observable<HttpResult> activeSuperManByFriendVoucherJSON(@Query("token") String token,
                                                             @Query("sign") String sign,
                                                             @Query("voucherId") long voucherId,
                                                             @Query("telephone") String telephone);

    //使用历史-----会员卡增值----批发
    @GET("listYakoolCoinOrdersByActivatorIdJSON.action")
    Observable<HttpResult<VipCardRecordData>> getListYakoolCoinOrdersByActivatorIdJSON(@Query("token") String token,
                                                                                       @Query("sign") String sign, @Query("currentPage") int currentPage);

    /**
     * Takes the same token, sign and currentPage inputs and returns the same VipCardRecordData as
     * getListYakoolCoinOrdersByActivatorIdJSON. Only the numbered path differs, so the path alone
     * selects the server action.
     */
    @GET("listYakoolCoinOrdersByActivatorId2JSON.action")
    Observable<HttpResult<VipCardRecordData>> listYakoolCoinOrdersByActivatorId2JSON(@Query("token") String token,
                                                                                     @Query("sign") String sign,
                                                                                     @Query("currentPage") int currentPage);

    /**
     * Identical in inputs and reply type to the activator-id calls above. Only the path suffix
     * changes which server action runs.
     */
    @GET("listYakoolCoinOrdersByActivatorId3JSON.action")
    Observable<HttpResult<VipCardRecordData>> listYakoolCoinOrdersByActivatorId3JSON(@Query("token") String token,
                                                                                     @Query("sign") String sign,
                                                                                     @Query("currentPage") int currentPage);

    /**
     * Another variant of the activator-id listing with the same three keys and VipCardRecordData
     * reply, distinguished only by its path.
     */
    @GET("listYakoolCoinOrdersByActivatorId4JSON.action")
    Observable<HttpResult<VipCardRecordData>> listYakoolCoinOrdersByActivatorId4JSON(@Query("token") String token,
                                                                                     @Query("sign") String sign,
                                                                                     @Query("currentPage") int currentPage);

    /**
     * Last of the numbered activator-id listings. Its inputs and reply type match the others, and
     * only the path differs.
     */
    @GET("listYakoolCoinOrdersByActivatorId5JSON.action")
    Observable<HttpResult<VipCardRecordData>> listYakoolCoinOrdersByActivatorId5JSON(@Query("token") String token,
                                                                                     @Query("sign") String sign,
                                                                                     @Query("currentPage") int currentPage);

    /**
     * Lists by orderer rather than activator. It returns MyBrandVoucherListInfo, the same type as
     * listYakoolCoinOrdersBySupplierIdJSON.
     */
    @GET("listYakoolCoinOrdersByOrdererIdJSON.action")
    Observable<HttpResult<MyBrandVoucherListInfo>> getListYakoolCoinOrdersByOrdererIdJSON(@Query("token") String token,
                                                                                          @Query("sign") String sign,
                                                                                          @Query("currentPage") int currentPage);

    /**
     * Adds a type int, which is always sent, and returns RechargeRecordData instead of
     * MyBrandVoucherListInfo.
     */
    @GET("listYakoolCoinOrdersByOrdererId2JSON.action")
    Observable<HttpResult<RechargeRecordData>> listYakoolCoinOrdersByOrdererId2JSON(@Query("token") String token,
                                                                                    @Query("sign") String sign,
                                                                                    @Query("currentPage") int currentPage,
                                                                                    @Query("type") int type);

    /**
     * Paged supplier-side listing with the same inputs and reply type as the first orderer call.
     */
    @GET("listYakoolCoinOrdersBySupplierIdJSON.action")
    Observable<HttpResult<MyBrandVoucherListInfo>> listYakoolCoinOrdersBySupplierIdJSON(@Query("token") String token,
                                                                                        @Query("sign") String sign,
                                                                                        @Query("currentPage") int currentPage);

    /**
     * mid2 is a long and the reply is CoinOrderBean. No page key is sent.
     */
    @GET("listYakoolCoinOrdersForEpf.action")
    Observable<HttpResult<CoinOrderBean>> getCoinOrdersData(@Query("mid2") long mid2);

    /**
     * yakoolCoinOrderId is a long here but a String in the payment calls. For the same number the
     * query text is identical.
     */
    @GET("cancleYakoolCoinOrderJSON.action")
    Observable<HttpResult> cancleYakoolCoinOrderJSON(@Query("token") String token,
                                                     @Query("sign") String sign,
                                                     @Query("yakoolCoinOrderId") long yakoolCoinOrderId);

    /**
     * Identifies the order by a uniqueKey String rather than by a numeric order id.
     */
    @GET("writeOffYakoolCoinOrderJSON.action")
    Observable<HttpResult> writeOffYakoolCoinOrderJSON(@Query("token") String token,
                                                       @Query("sign") String sign,
                                                       @Query("uniqueKey") String uniqueKey);

    //品牌列表
    @GET("sqnewBrandListJSON.action")
    Observable<HttpResult<BrandDataInfo>> getSearchBrandList(@Query("brandType") int brandType,
                                                             @Query("mid2") String mid2,
                                                             @Query("substationType") Integer substationType);

    //查询基本信息
    @GET("queryBasicInfo.action")
    Observable<HttpResult<MemberData>> queryBasicInfo(@Query("mid2") long mid2);

    /**
     * amount is a primitive long and always sent, while num and type are boxed Integers dropped
     * when null. For example, amount 100, num null and type 2 produce amount=100&type=2 with no
     * num key, followed by telephone.
     */
    @GET("transferToExperienceMemberForFriendsJSON.action")
    Observable<HttpResult> transferToExperienceMemberForFriendsJSON(@Query("token") String token,
                                                                    @Query("sign") String sign, @Query("amount") long amount, @Query("num") Integer num, @Query("type") Integer type, @Query("telephone") String telephone);

    //线下领取voucher
    @GET("transferToExperienceMemberForVoucherPackageJSON.action")
    Observable<HttpResult> transferToExperienceMemberForVoucherPackageJSON(@Query("token") String token,
                                                                           @Query("sign") String sign, @Query("voucherPackageId") long voucherPackageId, @Query(
            "telephone") String telephone);

    //线下领取店铺沃券
    @GET("transferToExperienceMemberFoVoucherMainJSON.action")
    Observable<HttpResult> transferToExperienceMemberFoVoucherMainJSON(@Query("token") String token,
                                                                       @Query("sign") String sign, @Query("amount") long amount, @Query("telephone") String telephone);

    //生成二维码
    @GET("obtainMemberTwoBarCodeJSON.action")
    Observable<HttpResult<QRCordInfo>> getQRCordData(@Query("token") String token,
                                                     @Query("sign") String sign, @Query("mid2") String mid2, @Query("voucherType") int voucherType);

    //线下认领现金余额
    @GET("transferToExperienceMemberForMainJSON.action")
    Observable<HttpResult> transferToExperienceMemberForMainJSON(@Query("token") String token,
                                                                 @Query("sign") String sign, @Query("amount") long amount, @Query("type") int type, @Query("telephone") String telephone);

    /**
     * Sends only amount and telephone after token and sign, without the type or num keys of the
     * transfer variants above.
     */
    @GET("transferToExperienceMemberJSON.action")
    Observable<HttpResult> getTransferToExperienceMemberJSON(@Query("token") String token,
                                                             @Query("sign") String sign,
                                                             @Query("amount") long amount,
                                                             @Query("telephone") String telephone);

    //转赠
    @GET("transferGiveOperate.action")
    Observable<HttpResult> getTransferGiveOperateData(@Query("token") String token,
                                                      @Query("sign") String sign,
                                                      @Query("mid2") String mid2,
                                                      @Query("amount") String amount,
                                                      @Query("telephone") String telephone);

    //扫买家二维码
    @GET("scanMemberTwoBarCodeJSON.action")
    Observable<HttpResult> scanMemberTwoBarCode(@Query("token") String token,
                                                @Query("sign") String sign,
                                                @Query("mid2") String mid2,
                                                @Query("memberTwoBarCode") String memberTwoBarCode);

    //扫用户二维码
    @GET("scanMemberBySmidJSON.action")
    Observable<HttpResult> scanMemberBySmidJSON(@Query("token") String token,
                                                @Query("sign") String sign, @Query("smid") String smid);


    // 采购篮 start

    //删除订单中的组套商品id
    @GET("removeItemJSON.action")
    Observable<DeleteResult> deleteCartCombination(@Query("mid2") String mid2, @Query("orderId") long orderId,
                                                   @Query("orderItemId") long orderItemId);

    //删除购物车商品接口
    @GET("deleteOipsByOipIdsJSON.action")
    Observable<HttpResult> deleteCartProducts(@Query("mid2") String mid2, @Query("oipIds") String oipIds,
                                              @Query("moveCollection") Integer moveCollection);

    //更新购物车选中状态
    @GET("updateItemProductSelectedJSON.action")
    Observable<HttpResult> updateItemProductSelected(@Query("token") String token,
                                                     @Query("sign") String sign,
                                                     @Query("selected") int selected,
                                                     @Query("oipIds") String oipIds);

    //更新商品数量
    @GET("updateOipNumSearchsJSON.action")
    Observable<HttpResult> changeCartNum(@Query("mid2") String mid2, @Query("orderItemProductId") long orderItemProductId,
                                         @Query("sumProductNum") int sumProductNum);

    //根据最新价格调价
    @GET("modifyItemProductJSON.action")
    Observable<HttpResult> getModifyItemProductJSONData(@Query("orderItemProductId") long orderItemProductId,
                                                        @Query("productPrice") String productPrice,
                                                        @Query("productNum") String productNum);

    //查询用户购物车
    @GET("supplierGetUserCartJSON.action")
    Observable<HttpResult<AdjustPriceData>> getSupplierGetUserCartJSONData(@Query("telephone") String telephone);

    //物流返写
    @GET("writeLogisticsJSON.action")
    Observable<HttpResult> getWriteLogisticsJSON(@Query("mid2") String mid2,
                                                 @Query("logisticsCompany") String logisticsCompany,
                                                 @Query("logisticsNo") String logisticsNo,
                                                 @Query("orderId") long orderId);

    //查看会员活动
    @GET("memberRecruitJSON.action")
    Observable<HttpResult<MembershipDriveData>> getMemberRecruitsData();

    //申请合作
    @GET("memberRecruitJSON.action")
    Observable<HttpResult<MembershipDriveData>> getMembershipApplicationData(@Query("telephone") String telephone, @Query("companyMainPerson") String companyMainPerson, @Query("membership") int membership, @Query("cityId") long cityId);

    //成为合伙人
    @GET("recruitPartnerJSON.action")
    Observable<HttpResult> recruitPartnerJSON(@Query("telephone") String telephone);

    //同意合作
    @GET("acceptTobePartnerJSON.action")
    Observable<HttpResult> acceptTobePartnerJSON(@Query("messageId") long messageId, @Query("accept") int accept);

    //提交订单
    @GET("submitOrderForSerachsApp20220128.action")
    Observable<HttpResult<OrderSubmitData>> submitOrderForSearch(@Query("mid2") String mid2,
                                                                 @Query("oipIds") String oipIds,
                                                                 @Query("receiveAddr") long receiveAddr,
                                                                 @Query("isInvoiced") Integer isInvoiced,
                                                                 @Query("useInsurance") Integer useInsurance,
                                                                 @Query("deliveryMode") Integer deliveryMode, @Query("postscript") String postscript, @Query("onlineType") Integer onlineType,
                                                                 @Query("invoiceType") Integer invoiceType,

                                                                 @Query("invoiceApplicationForm.customerInformation") String customerInformation,
                                                                 @Query("invoiceApplicationForm.invoiceNo") String invoiceNo,
                                                                 @Query("invoiceApplicationForm.address") String address,
                                                                 @Query("invoiceApplicationForm.telephone") String telephone,
                                                                 @Query("invoiceApplicationForm.bankAddress") String bankAddress,
                                                                 @Query("invoiceApplicationForm.bankAccount") String bankAccount,
                                                                 @Query("memberShipPrice") long memberShipPrice,//会员价格
                                                                 @Query("voucherId") long voucherId,//沃券id
                                                                 @Query("invoiceApplicationForm.invoiceApplicationFormId") long invoiceApplicationFormId,
                                                                 @Query("isInstall") int isInstall,
                                                                 @Query("useWallet") int useWallet,
                                                                 @Query("enclosureFiles") String files,
                                                                 @Query("customerArrivalTimestamp") Long customerArrivalTimestamp, @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId);

    //个人
    //个人中心接口
    @GET("personalCenterJSON.action")
    Observable<HttpResult<PersonalCenterInfo>> getMemberCenterData(@Query("token") String token,
                                                                   @Query("sign") String sign);

    /**
     * Every filter except currentPage is a nullable Integer, so a filter is left off by passing
     * null. For example, page 1 with only style 3 sends currentPage=1&style=3.
     */
    @GET("wapShowTumallPicJSON.action")
    Observable<HttpResult<MitoData>> getWapShowTumallPicJSON(@Query("currentPage") int currentPage, @Query("style") Integer style, @Query("space") Integer space,
                                                             @Query("floor") Integer floor, @Query("ceil") Integer ceil, @Query("wall") Integer wall,
                                                             @Query("dataType") Integer dataType, @Query("picCabinet") Integer picCabinet, @Query("picWallPanel") Integer picWallPanel);


    //超级会员信息
    @GET("superMemberInfo.action")
    Observable<HttpResult<SuperVipData>> getSuperMemberData(@Query("token") String token, @Query("sign") String sign, @Query("mid2") String mid2);

    /**
     * 个人中心
     */

    //    绑定银行卡
    @GET("modifyBankMessageJSON.action")
    Observable<HttpResult> modifyBankMessageJSONData(@Query("token") String token, @Query("sign") String sign, @Query("member.bankAccountName") String bankAccountName, @Query("member.BankAddress") String bankAddress, @Query("member.bankAccount") String bankAccount);


    //获取供应商下单数据
    @GET("orderSupplierListJSON.action")
    Observable<HttpResult<SupplierListData>> getOrderSupplierListJSON(@Query("token") String token, @Query("sign") String sign, @Query("mid2") String mid2, @Query("purchaseOrderId") String purchaseOrderId, @Query("orderPayedStatus") Integer orderPayedStatus, @Query("timeInterval") Integer timeInterval, @Query("orderStatus") Integer orderStatus, @Query("currentPage") int currentPage);

    /**
     * Paged by currentPage with token, sign and mid2. The reply is SupplierScheduleData.
     */
    @GET("supplierChequesShowJSON.action")
    Observable<HttpResult<SupplierScheduleData>> getSupplierChequesShowJSON(@Query("token") String token,
                                                                            @Query("sign") String sign,
                                                                            @Query("mid2") String mid2,
                                                                            @Query("currentPage") int currentPage);

    /**
     * Keyed by merchantTransferId, a long, returning ScheduleDetailData.
     */
    @GET("transferDetailOrdersJSON.action")
    Observable<HttpResult<ScheduleDetailData>> getTransferDetailOrdersJSON(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("merchantTransferId") long merchantTransferId);

    //设置
    @GET("memberSettingJSON.action")
    Observable<HttpResult<SettingData>> memberSettingJSON(@Query("token") String token, @Query("sign") String sign);

    /**
     * isCanclePush is a primitive int, so every call sends an explicit value. Only token, sign and
     * that flag are sent.
     */
    @GET("updateIsCanclePushJSON.action")
    Observable<HttpResult> updateIsCanclePushJSON(@Query("token") String token,
                                                  @Query("sign") String sign,
                                                  @Query("isCanclePush") int isCanclePush);

    //上传身份证信息
    @GET("uploadIdentityInfoJSON.action")
    Observable<HttpResult> uploadIdentityInfoJSON(@Query("token") String token,
                                                  @Query("sign") String sign,
                                                  @Query("positivePicOfIdentity") String positivePicOfIdentity,
                                                  @Query("reversePicOfIdentity") String reversePicOfIdentity,
                                                  @Query("certificatetypeNo") String certificatetypeNo,
                                                  @Query("memberName") String memberName);

    //修改头像
    @GET("updateMemberPortrait.action")
    Observable<UploadResult> uploadPortrait(@Query("mid2") String mid2,
                                            @Query("picPath") String picPath);

    //校验支付密码
    @GET("verificatePasswordJSON.action")
    Observable<HttpResult<WalletPayBean>> verificatePasswordData(@Query("token") String token, @Query("sign") String sign, @Query("companyKey") String companyKey, @Query("mid2") String mid2, @Query("walletBalance") Long walletBalance, @Query("cashBalance") Long cashBalance, @Query("orderId") Long orderId, @Query("paymentId") Long paymentId);

    /**
     * Both prices are passed as Strings, so their exact text, including any decimal point, is
     * whatever the caller builds. productId is always sent.
     */
    @GET("nonLowestPriceReportJSON.action")
    Observable<HttpResult> nonLowestPriceReportJSON(@Query("token") String token, @Query("sign") String sign, @Query("productId") long productId, @Query("productPrice") String productPrice, @Query("differencePrice") String differencePrice);

    /**
     * Only token, sign and mid2 are sent. No status value is part of the request.
     */
    @GET("changeVoucherCheckStatus.action")
    Observable<HttpResult> getChangeVoucherCheckStatus(@Query("token") String token, @Query("sign") String sign, @Query("mid2") String mid2);


    //    零售商 店铺首页
    @GET("dealarIndexPageJSON.action")
    Observable<HttpResult<ShopCenterInfo>> getDealarData(@Query("supplierId") long supplierId, @Query("brandId") long brandId, @Query("mid2") String mid2);

    //    零售商 商品列表
    @GET("dealarSearchProductsJSON.action")
    Observable<HttpResult<DealarSearchProductsInfo>> getDealarSearchProductsData(@Query("supplierId") long supplierId, @Query("brandId") long brandId, @Query("keyWord") String keyWord, @Query("productTagId") String productTagId, @Query("orderType") Integer orderType, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("mid2") String mid2);

    //    购买指定供应商或指定品牌沃券
    @GET("buyBrandVoucherJSON.action")
    Observable<HttpResult<BuyBrandVoucherDetailsInfo>> buyBrandVoucherJSON(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("brandVoucherId") long brandVoucherId,
                                                                           @Query("isSubmit") Integer isSubmit);

    //品牌沃券列表
    @GET("listBrandVouchersJSON.action")
    Observable<HttpResult<BrandVoucherListData>> getListBrandVouchersData(@Query("token") String token,
                                                                          @Query("sign") String sign,
                                                                          @Query("supplierId") long supplierId,
                                                                          @Query("brandId") long brandId);

    //选择适用门店
    @GET("selectStoresByBrandVoucherJSON.action")
    Observable<HttpResult<BrandShopsData>> selectStoresByBrandVoucherJSON(@Query("token") String token,
                                                                          @Query("sign") String sign,
                                                                          @Query("brandVoucherId") Long brandVoucherId);

    //首页类目
    @GET("searchsListCategoryTags20220318JSON.action")
    Observable<HttpResult<ForumCategoryData>> getHomeCategoryData(@Query("categoryTagId") long categoryTagId,
                                                                  @Query("isSearchsWap") int isSearchsWap,
                                                                  @Query("mid2") String mid2);

    /**
     * Takes one purchaseOrderId with token and sign. The reply is an untyped HttpResult.
     */
    @GET("buyOrderAgainJSON.action")
    Observable<HttpResult> buyOrderAgainJSON(@Query("token") String token,
                                             @Query("sign") String sign,
                                             @Query("purchaseOrderId") long purchaseOrderId);
    /**
     * location is a single String, unlike searchWareHouse, which sends longitude and latitude as
     * separate keys.
     */
    @GET("selectWareHouseByLocation.action")
    Observable<HttpResult<WarehouseInfo>> selectWareHouseByLocation(@Query("token") String token,
                                                                    @Query("sign") String sign,
                                                                    @Query("location") String location);

    /**
     * Sends one productId, always present, with mid2, and returns PackageProductData.
     */
    @GET("listPackageByProductIdForApp.action")
    Observable<HttpResult<PackageProductData>> getPackageListData(@Query("productId") long productId,
                                                                  @Query("mid2") String mid2);

    /**
     * status and kind are ints and always sent, while description and brandName are Strings and
     * dropped on null.
     */
    @GET("listVoucherBatchs.action")
    Observable<HttpResult<VoucherBatchListData>> getListVoucherBatchs(
            @Query("mid2") String mid2,
            @Query("status") int status,
            @Query("kind") int kind,
            @Query("description") String description,
            @Query("brandName") String brandName);

    /**
     * Paged with both currentPage and pageSize, but no member or token key is sent.
     */
    @GET("listVoucherReportsJSON.action")
    Observable<HttpResult<VoucherReportsListData>> getListVoucherReportsJSONData(@Query("currentPage") int currentPage,
                                                                                 //当前页
                                                                                 @Query("pageSize") int pageSize);

    //根据发放凭证id参数，查询具体凭证
    @GET("listVouchers.action")
    Observable<HttpResult<SendIssueVoucherData>> getListVoucherData(@Query("token") String token,
                                                                    @Query("sign") String sign,
                                                                    @Query(
            "voucherBatchId") String voucherBatchId,
                                                                    @Query("currentPage") int currentPage,
                                                                    @Query("pageSize") int pageSize);

    /**
     * buyStatus, timeInterval, beginTime and endTime are boxed and omitted when null, so a caller
     * with no time filter passes null for all three time arguments. currentPage and pageSize are
     * always sent.
     */
    @GET("targetListVoucher.action")
    Observable<HttpResult<SendIssueVoucherData>> getTargetListVoucherData(@Query("token") String token,
                                                                          @Query("sign") String sign,
                                                                          @Query("mid2") String mid2,
                                                                          @Query("voucherBatchId") String voucherBatchId,
                                                                          @Query("telephone") String telephone,
                                                                          @Query("name") String name,
                                                                          @Query("buyStatus") Integer buyStatus,
                                                                          @Query("timeInterval") Integer timeInterval,
                                                                          @Query("beginTime") Long beginTime,
                                                                          @Query("endTime") Long endTime,
                                                                          @Query("currentPage") int currentPage,
                                                                          @Query("pageSize") int pageSize);


    /**
     * historyKeywordId is a nullable Long, so passing null sends mid2 alone, with no
     * historyKeywordId key.
     */
    @GET("deleteHistoryKeywordJSON.action")
    Observable<HttpResult> deleteSearchHistory(@Query("historyKeywordId") Long historyKeywordId, @Query
            ("mid2") String mid2);

    //    新增指定供应商或指定品牌沃券
    @GET("addIssuingVoucherOrders.action")
    Observable<HttpResult> getAddIssuingVoucherOrders(@Query("mid2") String mid2,
                                                      @Query("voucherBatchId") long voucherBatchId,
                                                      @Query("distributeVoucherParams") String predistributeVoucherParams,
                                                      @Query("distributeVoucherAddressParams") String distributeVoucherAddressParams,
                                                      @Query("name") String name);

    //查询沃券地址
    @GET("obtainVoucherAddressJSON.action")
    Observable<HttpResult<VoucherAddressInfo>> getObtainVoucherAddressJSON(@Query("mid2") String mid2,
                                                                           @Query("telephone") String telephone
    );

    //空间组列表
    @GET("platterListJSON.action")
    Observable<HttpResult<ComboData>> getPlatterListJSON();

    //空间组详情
    @GET("platterCotainProductJSON.action")
    Observable<HttpResult<ComboDetailsData>> getPlatterCotainProductJSON(@Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /*套餐购买*/
    @GET("buyPackageProductsJSON.action")
    Observable<HttpResult<ComboBuyData>> buyPackageProductsJSON(@Query("mid2") String mid2,
                                                                @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
                                                                @Query("packageProductIdsStr") String packageProductIdsStr);

    /*
        钱包 start
     */
    @GET("walletbalanceJSON.action")
    Observable<HttpResult<WalletBalanceBean>> getWalletBalanceData(@Query("token") String token,
                                                                   @Query("sign") String sign,
                                                                   @Query("mid2") String mid2);

    /**
     * Returns the same WalletBalanceBean as getWalletBalanceData, but sends no mid2 and takes a
     * nullable type Integer.
     */
    @GET("walletbalanceForMainJSON.action")
    Observable<HttpResult<WalletBalanceBean>> walletbalanceForMainJSON(@Query("token") String token,
                                                                       @Query("sign") String sign,
                                                                       @Query("type") Integer type);

    /**
     * decide is a primitive long here but an int in getCashCouponJSONData. Either way it is
     * written as decimal text.
     */
    @GET("walletHistoryListJSON.action")
    Observable<HttpResult<WalletHistoryListBean>> getWalletHistoryListData(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("mid2") String mid2,
                                                                           @Query("decide") long decide);

    /**
     * Leaves mid2 out of the history request while keeping decide.
     */
    @GET("walletHistoryListForMainJSON.action")
    Observable<HttpResult<WalletHistoryListBean>> walletHistoryListForMainJSON(@Query("token") String token,
                                                                               @Query("sign") String sign,
                                                                               @Query("decide") long decide);

    /**
     * Returns CashBalanceData. decide is an int and is always sent.
     */
    @GET("cashCouponJSON.action")
    Observable<HttpResult<CashBalanceData>> getCashCouponJSONData(@Query("token") String token,
                                                                  @Query("sign") String sign,
                                                                  @Query("mid2") String mid2,
                                                                  @Query("decide") int decide);

    /**
     * amount is a String, so the caller controls its exact text.
     */
    @GET("achieveTotalMoney.action")
    Observable<HttpResult<AchieveTotalMoneyBean>> getAchieveTotalMoneyData(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("amount") String amount);

    /**
     * Takes no parameters. The payload is a List of RechargeProportionBean inside HttpResult, so
     * an empty list and an absent payload are separate outcomes to check.
     */
    @GET("rechargeProportion.action")
    Observable<HttpResult<List<RechargeProportionBean>>> getRechargeProportionData();

    /**
     * voucherType is always sent. No token or mid2 accompanies it.
     */
    @GET("voucherRecharge.action")
    Observable<HttpResult<VoucherRechargeBean>> getVoucherRechargeData(@Query("voucherType") int voucherType);

    //提现
    @GET("withdrawYourMoneyJSON.action")
    Observable<HttpResult<WithdrawData>> getWithdrawYourMoneyData(@Query("token") String token,
                                                                  @Query("sign") String sign,
                                                                  @Query("withdrawalEvent") int withdrawalEvent);

    /**
     * Overloads the method above with an extra spand long. A four-argument call lands here and
     * gets a raw HttpResult, while the three-argument form returns WithdrawData, so adding spand
     * also changes how the reply is typed.
     */
    @GET("withdrawYourMoneyJSON.action")
    Observable<HttpResult> getWithdrawYourMoneyData(@Query("token") String token,
                                                    @Query("sign") String sign,
                                                    @Query("withdrawalEvent") int withdrawalEvent,
                                                    @Query("spand") long spand);

    //话费、电费充值
    @GET("listPhoneBillsJSON.action")
    Observable<HttpResult<VoucherRechargeData>> listPhoneBillsJSON(@Query("token") String token,
                                                                   @Query("sign") String sign);

    /**
     * Same inputs and VoucherRechargeData type as listPhoneBillsJSON, sent to the electricity
     * action.
     */
    @GET("listElectricityFeesJSON.action")
    Observable<HttpResult<VoucherRechargeData>> listElectricityFeesJSON(@Query("token") String token,
                                                                        @Query("sign") String sign);

    /**
     * type and voucherRechargeId are primitives and always sent, together with the telephone.
     */
    @GET("insertYakoolCoinOrder2.action")
    Observable<HttpResult<YakoolCoinOrderBean>> insertYakoolCoinOrder2Json(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("type") int type,
                                                                           @Query("voucherRechargeId") long voucherRechargeId,
                                                                           @Query("telephone") String telephone);

    /**
     * Extends the inputs of insertYakoolCoinOrder2Json with the province, city, eleLastStr and
     * eleType Strings, any of which is dropped when null.
     */
    @GET("insertYakoolCoinOrder3.action")
    Observable<HttpResult<YakoolCoinOrderBean>> insertYakoolCoinOrder3Json(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("type") int type,
                                                                           @Query("voucherRechargeId") long voucherRechargeId,
                                                                           @Query("telephone") String telephone,
                                                                           @Query("province") String province,
                                                                           @Query("city") String city,
                                                                           @Query("eleLastStr") String eleLastStr,
                                                                           @Query("eleType") String eleType);

    /*
        案例中心 start
     */
    @GET("togetProvinceForSearchsAppJSON.action")
    Observable<HttpResult<ProvinceListData>> toGetProvinceList(@Query("token") String token,
                                                               @Query("sign") String sign);

    /**
     * provinceId is a nullable Long here, unlike getCity's long, so null omits the key.
     */
    @GET("togetCompanyCityForSearchsAppJSON.action")
    Observable<HttpResult<CityListData>> toGetCityList(@Query("token") String token,
                                                       @Query("sign") String sign,
                                                       @Query("provinceId") Long provinceId);

    /**
     * Both ids are nullable. For example, province 1 with a null city sends provinceId=1 without
     * modelHomeCityId.
     */
    @GET("togetCompanyAreaForSearchsAppJSON.action")
    Observable<HttpResult<AreaListData>> toGetAreaList(@Query("token") String token,
                                                       @Query("sign") String sign,
                                                       @Query("provinceId") Long provinceId,
                                                       @Query("modelHomeCityId") Long modelHomeCityId);

    /**
     * Apart from currentPage, every filter is boxed or a String and is omitted when null, so unset
     * filters never reach the URL. apartmentLayout and renovationStyle are Longs here, while
     * getBuildingListData sends them as Strings. The text is the same for the same number.
     */
    @GET("wapSearchsappDesignListJSON.action")
    Observable<HttpResult<CaseCenterData>> getWapSearchAppDesignListJSON(@Query("token") String token,
                                                                         @Query("sign") String sign,
                                                                         @Query("currentPage") int currentPage,
                                                                         @Query("vrBtnValue") Integer vrBtnValue,
                                                                         @Query("budgetId") String budgetId,
                                                                         @Query("constructionAreaId") Long constructionAreaId,
                                                                         @Query("ot") String ot,
                                                                         @Query("modelHomeApartmentDesignId") Long modelHomeApartmentDesignId,
                                                                         @Query("apartmentLayout") Long apartmentLayout,
                                                                         @Query("renovationStyle") Long renovationStyle,
                                                                         @Query("provinceId") Long provinceId,
                                                                         @Query("modelHomeCityId") Long modelHomeCityId,
                                                                         @Query("modelHomeAreaId") Long modelHomeAreaId,
                                                                         @Query("modelHomeCommunityId") Long modelHomeCommunityId,
                                                                         @Query("modelHomeApartmentId") Long modelHomeApartmentId,
                                                                         @Query("propertyType") Long propertyType,
                                                                         @Query("hasBrandId") Long hasBrandId,
                                                                         @Query("keyWord") String keyWord);

    //设计师的案例
    @GET("wapSearchsappDesignListJSON.action")
    Observable<HttpResult<CaseCenterData>> getWapSearchAppDesignListJSON2(@Query("token") String token,
                                                                          @Query("sign") String sign,
                                                                          @Query("currentPage") int currentPage,
                                                                          @Query("designerId") long designerId,
                                                                          @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    //同户型的案例
    @GET("wapSearchsappDesignListJSON.action")
    Observable<HttpResult<CaseCenterData>> getWapSearchAppDesignListJSON3(@Query("token") String token,
                                                                          @Query("sign") String sign,
                                                                          @Query("currentPage") int currentPage,
                                                                          @Query("modelHomeApartmentId") long modelHomeApartmentId,
                                                                          @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * Details for one design id, which is always sent. The reply is CaseCenterDetailsData.
     */
    @GET("wapSearchsappDesignDetailJSON.action")
    Observable<HttpResult<CaseCenterDetailsData>> getWapSearchAppDesignDetailJSON(@Query("token") String token,
                                                                                  @Query("sign") String sign,
                                                                                  @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * Same design-id input, returning CasePicListData.
     */
    @GET("schemePictureForSearchsJSON.action")
    Observable<HttpResult<CasePicListData>> getSchemePictureForSearchsJSON(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * Same design-id input, returning SpaceDetailsData. None of these three detail calls needs
     * another one's output, so they can run in any order.
     */
    @GET("showSpaceDetailsJSON.action")
    Observable<HttpResult<SpaceDetailsData>> showSpaceDetailsJSON(@Query("token") String token,
                                                                  @Query("sign") String sign,
                                                                  @Query("modelHomeApartmentDesignId") long modelHomeApartmentDesignId);

    /**
     * Keyed by designerId, the same key getWapSearchAppDesignListJSON2 sends to list that
     * designer's cases.
     */
    @GET("designerInformationForSearchsJSON.action")
    Observable<HttpResult<DesignerDetailsData>> getDesignerInformationForSearchsJSON(@Query("token") String token,
                                                                                     @Query("sign") String sign,
                                                                                     @Query("designerId") long designerId);

    //首付款信息
    @GET("obtainBuildingOrderFirstPayInfoJSON.action")
    Observable<HttpResult<OrderFirstPayInfo>> obtainBuildingOrderFirstPayInfoJSON(@Query("token") String token,
                                                                                  @Query("sign") String sign,
                                                                                  @Query("mid2") String mid2,
                                                                                  @Query("purchaseOrderId") long purchaseOrderId);

    /**
     * amount is a primitive long and always sent alongside the order id.
     * obtainBuildingOrderFirstPayInfoJSON takes the same inputs minus amount.
     */
    @GET("updateBuildingOrderFirstPayInfoJSON.action")
    Observable<HttpResult> updateBuildingOrderFirstPayInfoJSON(@Query("token") String token,
                                                               @Query("sign") String sign,
                                                               @Query("mid2") String mid2,
                                                               @Query("purchaseOrderId") long purchaseOrderId,
                                                               @Query("amount") long amount);

    //体验店
    @GET("showExperienceStoreJSON.action")
    Observable<HttpResult<WarehousesData>> showExperienceStoreJSON();

    //本地生活服务
    @GET("localLivingServiceListHeader.action")
    Observable<HttpResult<CategoryTagInfo>> localLivingServiceListHeader(@Query("token") String token,
                                                                         @Query("sign") String sign,
                                                                         @Query("ctid") long ctid);

    /**
     * Sends the same ctid as localLivingServiceListHeader plus currentPage and pageSize, and
     * returns CompanyData.
     */
    @GET("localLivingServiceListContent.action")
    Observable<HttpResult<CompanyData>> localLivingServiceListContent(@Query("token") String token,
                                                                      @Query("sign") String sign,
                                                                      @Query("ctid") long ctid,
                                                                      @Query("currentPage") int currentPage,
                                                                      @Query("pageSize") int pageSize);

    //潜在客户
    @GET("addShopDemandJSON.action")
    Observable<HttpResult> addShopDemandData(@Query("token") String token,
                                             @Query("sign") String sign,
                                             @Query("mid2") String mid2,
                                             @Query("demand.nickName") String nickName,
                                             @Query("demand.telephone") String telephone,
                                             @Query("demand.houseType") int houseType,
                                             @Query("demand.stage") Integer stage,
                                             @Query("demand.deliveryTimestamp") long deliveryTimestamp,
                                             @Query("demand.communityName") String communityName,
                                             @Query("demand.likeProducts") String likeProducts,
                                             @Query("demand.likeMore") String likeMore,
                                             @Query("demand.likeBrands") String likeBrands,
                                             @Query("demand.budget") String budget,
                                             @Query("demand.goodsArriveTimestamp") long goodsArriveTimestamp,
                                             @Query("demand.customerType") int customerType,
                                             @Query("demand.decorationCompany") String decorationCompany,
                                             @Query("demand.wechat") String wechat,
                                             @Query("demand.customerLevel") int customerLevel);

    /**
     * customerType, currentPage and pageSize are primitive ints and always present.
     */
    @GET("listSearchsDemandsJSON.action")
    Observable<HttpResult<PotentialClientsData>> getListSearchsDemandsData(@Query("token") String token,
                                                                           @Query("sign") String sign,
                                                                           @Query("mid2") String mid2,
                                                                           @Query("customerType") int customerType,
                                                                           @Query("currentPage") int currentPage,
                                                                           @Query("pageSize") int pageSize);

    //聊天
    @GET("chatTokenJson.action")
    Observable<HttpResult<ChatTokenData>> getChatTokenJson(@Query("senderId") Long senderId,
                                                           @Query("senderName") String senderName,
                                                           @Query("senderCurrentId") Long senderCurrentId,
                                                           @Query("senderCurrentName") String senderCurrentName);

    /**
     * A POST whose thirteen inputs are all query parameters, so they appear in the URL rather than
     * in a body. The boxed and String fields are omitted when null. sign and token come last here,
     * after the chat fields, and the path has no .action suffix.
     */
    @POST("getCurrentChat")
    Observable<HttpResult<CurrentChatData>> getCurrentChatJSON(@Query("senderType") Integer senderType,
                                                               @Query("senderId") Long senderId,
                                                               @Query("senderName") String senderName,
                                                               @Query("senderCurrentId") Long senderCurrentId,
                                                               @Query("senderCurrentName") String senderCurrentName,
                                                               @Query("receiverIdType") Integer receiverIdType,
                                                               @Query("receiverId") Long receiverId,
                                                               @Query("receiverName") String receiverName,
                                                               @Query("receiverCurrentId") Long receiverCurrentId,
                                                               @Query("receiverCurrentName") String receiverCurrentName,
                                                               @Query("productId") Long productId,
                                                               @Query("sign") String sign,
                                                               @Query("token") String token);

    /**
     * page is a primitive int and always sent. The key is page, not the currentPage used
     * elsewhere, and the reply is the same CurrentChatData type as the single-chat call.
     */
    @POST("listCurrentChats")
    Observable<HttpResult<CurrentChatData>> getCurrentChatListJSON(@Query("senderCurrentId") Long senderCurrentId,
                                                                   @Query("receiverCurrentName") String receiverCurrentName,
                                                                   @Query("page") int page,
                                                                   @Query("sign") String sign,
                                                                   @Query("token") String token);
}
