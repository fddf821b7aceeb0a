/*
 * Holds the client's fixed network addresses as string constants: complete addresses for web
 * pages, image and video hosts, a chat service and its WebSocket endpoint, plus many bare server
 * action paths that carry no scheme or host. Nothing here is computed or changed at run time.
 * Callers read each value through the class name. The relative paths become usable addresses only
 * once joined to a base, and nothing in this class chooses that base. Every field that ends in a
 * slash can take any relative path here by plain concatenation, because no relative path begins
 * with a slash, so the result has exactly one separator.
 */
package com.ralsatro.searchs.data;

/**
 * Declares no constructor and no methods, so the class serves only as a namespace for its static
 * fields. Each field is a static final String initialised from a literal, which makes it a
 * compile-time constant that Java copies into every class that reads it. A changed value therefore
 * reaches those classes only after they are recompiled too.
 */
public class Constant {
    /**
     * Forms a pair with DEBUG_URL, and no code here picks between them. Both end in a slash, so
     * appending a relative path such as NORMAL_LOGIN_URL gives the base, one slash and the path.
     * DEBUG_URL adds a numeric host, an explicit port, plain http and one extra path segment, so
     * the same relative path lands one directory deeper there than under BASE_URL.
     */
    public final static String BASE_URL = "https://i.shopapp.example/";
    public final static String DEBUG_URL = "http://203.0.113.10:8998/htshoppingmall/";
    /**
     * A complete address on its own host that ends in .json rather than .action, so it is not
     * meant to be joined to either base above.
     */
    public static final String INSERT_VISITING_HISTORY = "http://avp.shopapp.example/iw/visitinghistory/insertInstalledHistory.json";
    /**
     * A complete address that points at an html page rather than an action path, so it needs no
     * base either.
     */
    public static final String CHECK_VERSION_URL = "http://www.shopapp.example/flav.html";
    /**
     * From here through SEARCHS_HELP_URL every value is a complete https page address, unlike the
     * bare action paths that follow further down.
     */
    public final static String ABOUT_SEARCHS_URL = "https://m.shopapp.example/w_abusSQ.html";
    public final static String ABOUT_CANCELLATION_NOTICE_URL = "https://m.shopapp.example/html/wap-appCancellationNotice.html"; //注销协议
    public final static String ABOUT_SHARE_PERSONAL_INFORMATION_URL = "https://m.shopapp.example/html/wap-appSharePersonInformation.html"; //三方共享信息说明
    public final static String ABOUT_APPLICATION_PERMISSON_URL = "https://m.shopapp.example/html/wap-appApplicationPermissionDescription.html"; //应用权限说明
    public final static String ABOUT_COLLECT_PERSONINFORMATION_URL = "https://m.shopapp.example/html/wap-appCollectPersonInformation.html"; //信息收集清单
    /**
     * Sits under the same html directory and the same wap- file prefix as the four notice pages
     * above it, with its own file name.
     */
    public final static String REGISTER_PROTOCOL_URL = "https://m.shopapp.example/html/wap-sqzcxy.html";
    public final static String PRIVACY_PROTOCOL_URL = "https://m.shopapp.example/html/wap-appPrivacyPolicy.html";
    /**
     * Already carries a query string with one parameter. Any further parameter must be added with
     * an ampersand; a second question mark would not start a new parameter.
     */
    public final static String REGISTER_HELP_URL = "https://m.shopapp.example/w_helpSQ.html?isHeadHidden=1";
    /**
     * Ends in .action like the relative paths below, but it is a complete address, so prefixing it
     * with a base would produce two schemes in one string.
     */
    public final static String SEARCHS_HELP_URL = "https://m.shopapp.example/wapSearchsHelpCenter.action";
    /**
     * Ends in a slash, so a relative image path that starts without a slash, such as
     * DETAIL_SQ_PIC_URL, can be appended directly. HOME_PIC_URL begins with exactly this value.
     */
    public final static String GET_IMAGE_URL = "https://images.shopapp.example/bdhomeimage/";
    /**
     * Differs from GET_IMAGE_URL in scheme, host, port and an extra leading path segment. It ends
     * in the same last directory name and a slash, so the same relative name can follow either
     * one.
     */
    public final static String UPLOAD_IMAGE_URL = "http://203.0.113.10:8777/imagewebservice/bdhomeimage/";
    /**
     * Unlike the other relative paths, this one has its own inner directory and a .servlet suffix
     * instead of .action. It still starts without a slash, so it joins a slash-terminated base
     * cleanly.
     */
    public final static String ORDER_CPPAY_URL = "servlet/OrderController.servlet";
    /**
     * Differs from ORDER_CPPAY_URL only in the Merge suffix on the file name. Each is its own
     * path, so editing one does not move the other.
     */
    public final static String ORDER_CPPAY_MERGE_URL = "servlet/OrderControllerMerge.servlet";
    /**
     * Another image directory on the same host as GET_IMAGE_URL. All three image bases on that
     * host end in a slash and differ only in the directory name.
     */
    public final static String CUT_IMAGE_URL = "https://images.shopapp.example/bdhomecpcimage/";
    public final static String GET_IMAGEMINI_URL = "https://images.shopapp.example/bdhomeminiimage/";
    public final static String GET_IMAGE_TUMALL_URL = "https://images.shopapp.example/tumallimage/";
    /**
     * Ends partway through a query string: the fileName parameter is open, and its value already
     * starts with a slash. Appending a.jpg gives the value /a.jpg. Appending /a.jpg would give two
     * leading slashes.
     */
    public final static String GET_IMAGE_TUMALL_DOWN_URL = "https://images.shopapp.example/tumalldownloadimage/?fileName=/";
    /**
     * Despite the name, this is a complete address with scheme and host, not a bare path. It ends
     * in a slash, so a file name can be appended directly.
     */
    public final static String VIDEO_PATH = "https://av.shopapp.example/spvf/";
    /**
     * Ends with an open productId parameter, so the id is appended with no separator: an id of 123
     * makes the parameter read productId=123. It sits on a different host from every other address
     * in this class.
     */
    public final static String DETAIL_WAP_URL = "https://m.catalog.example/wap_pd.action?productId=";
    /**
     * A relative path two directories deep with no leading slash, so it can follow any
     * slash-terminated base directly.
     */
    public final static String DETAIL_SQ_PIC_URL = "html/searchs/bidu.jpg";
    /**
     * Equals GET_IMAGE_URL followed by a file in the same two directories that DETAIL_SQ_PIC_URL
     * uses. Changing GET_IMAGE_URL does not update this value, because it is written out in full.
     */
    public final static String HOME_PIC_URL = "https://images.shopapp.example/bdhomeimage/html/searchs/app_brand_banner.jpg";//首页图片

    /**
     * From here on, most values are bare action paths with no scheme, host or leading slash. Each
     * literal is the path itself, including its casing, its spelling and any JSON marker, so
     * renaming or reformatting a value changes the request target, not just the look.
     */
    public final static String GET_VALIDATE_CODE = "sendCodeForUpdataPasswordJSON.action";
    /**
     * Holds the same literal as SEND_REGISTER_VALIDATE_CODE_URL. The two are separate constants,
     * so editing one leaves the other unchanged.
     */
    public final static String QUICK_VALIDATE_CODE = "wapSendRegisterVerifyCodeJSON.action";
    public final static String BIND_PHONE_URL = "wapAmendTelephoneJSON.action";
    public final static String QUICK_LOGIN_URL = "wapSqQuickLoginJSON.action";
    public final static String NORMAL_LOGIN_URL = "wapSqLoginJSON.action";
    public final static String WECHAT_LOGIN_EXIST_URL = "weChatLoginAccountExistJSON.action";
    public final static String WECHAT_LOGIN_URL = "appOfWeChatLoginJSON.action";
    /**
     * Holds the same literal as QUERY_BASICINFO_URL. Each can be changed independently, and
     * changing only one makes them diverge.
     */
    public final static String PERSONAL_URL = "queryBasicInfo.action";
    public final static String UPDATE_BASIC_INFO_URL = "updateBasicInfo.action";
    public final static String FORGET_PASSWORD_URL = "wapAmendPasswordJSON.action";
    /**
     * Holds the same literal as WEP_VERIFICATION_CODE. They are independent fields with one shared
     * value.
     */
    public final static String MODIFY_PASSWORD_FOR_SEARCHS_URL = "wapVerificationCodeForSearchs.action";
    public final static String VERIFICATE_PASSWORD_URL = "verificatePasswordJSON.action";//验证密码
    public final static String DETAIL_ORDER_ITEM_PRODUCT_URL = "detailOrderItemProductJSON.action";
    public final static String MODIFY_ITEM_PRODUCT_URL = "modifyItemProductJSON.action";
    public final static String PRODUCT_CATEGORY_URL = "achiveFCategoryIdJSON.action";
    public final static String CATEGORY_URL = "wap_lcnew2JSON.action";//分类
    public final static String CASH_COUPON_URL = "cashCouponJSON.action";//优惠券
    public final static String VOUCHER_RECHARGE_URL = "voucherRecharge.action";//充值
    public final static String MY_VOUCHERS_URL = "myVouchersJSON.action";
    public final static String PRODUCT_LIST_URL = "wapProductListJSON.action";
    public final static String PRODUCT_DETAIL_URL = "searchsAppProductDetailJSON.action";
    /**
     * Holds the same literal as SHOW_CART_SKU, so the two constants currently send the same path
     * but do not track each other.
     */
    public final static String PRODUCT_MINUTIAS_URL = "searchsAppListProductMinutiasJSON.action";
    public final static String PRODUCT_COMMENT_URL = "wap_listCommentJSON.action";
    public final static String PROMOTION_URL = "searchPromotionJson.action";
    /**
     * One of several parallel province, city and area path sets in this class; the others sit
     * under the BUILDING_, togetXxxListEPF and TO_GET_ names. Each set uses its own literals, so
     * swapping one set's constant for another's changes which path is sent.
     */
    public final static String GET_PROVINCE = "wap_searchProvinceListJSON.action";
    public final static String GET_CITY = "wap_searchCityListJSON.action";
    public final static String GET_AREA = "wap_searchAreaListJSON.action";
    public final static String DEFAULT_ADDRESS = "fetchUsualReceiveAddressJSON.action";
    public final static String LIST_ADDRESS = "listReceiveAddressEPFJSON.action";
    public final static String ADD_ADDRESS = "addReceiveAddressJSON.action";//新建地址
    public final static String CHANGE_ADDRESS = "modifyReceiveAddressJSON.action";//编辑地址
    public final static String SET_DEFAULT_ADDRESS = "modifyReceiveAddressUsualEPFJSON.action";//设置默认地址
    public final static String COLLECTION_SHOP_URL = "wapshopListCollection_bdJSON.action";//收藏店铺
    public final static String COLLECTION_URL = "searchsApplistCollection.action";//设计筛选
    public final static String SHOW_EXPERIENCE_STORE = "showExperienceStoreJSON.action";//体验店铺列表
    public final static String DELETE_ADDRESS = "removeReceiveAddressEPFJSON.action";//删除地址
    public final static String WAREHOUSE_URL = "wap_spJSON.action";//仓库
    public final static String SELECT_WARE_HOUSE_BY_LOCATION_URL = "selectWareHouseByLocation.action";//按位置选择仓库
    /**
     * Used by name as written; its value is independent of JSON_SEARCHS_ORDER_URL on the next
     * line, though both concern search orders.
     */
    public final static String WEB_SEARCHS_ORDER_URL = "lsitCustomerOrderJSON.action";
    public final static String JSON_SEARCHS_ORDER_URL = "orderForSearchsListJSON.action";
    public final static String ORDER_SINGLE_URL = "wapEPingFangOrdersReturningJSON.action";//退货单
    public final static String ORDER_SUPPLIER_LIST_URL = "orderSupplierListJSON.action";
    public final static String APPLY_RETURN_URL = "wapEpfCancelOrder2JSON.action";//申请退货
    public final static String SUBMIT_REJECT_PRODUCT_URL = "submitRejectProductJSON.action";//退货
    public final static String WRITE_LOGISTICS_URL = "writeLogisticsJSON.action";//填写退货物流单号
    public final static String SEE_LOGISTIC_INFO_URL = "seeLogisticInfoJSON.action";//查看退货物流详情
    public final static String RETURN_ORDER_URL = "listOrderItemProductsForReturnJSON.action";//退货单列表
    public final static String WAREHOUSE_LIST_URL = "searchWearhouseForEPFJSON.action";//仓库列表
    public final static String BUILDING_PROVINCE_URL = "provinceFromDesignEPFJSON.action";//设计搜索省
    public final static String BUILDING_CAMPANY_URL = "companyCommunityDesignEPF.action";//设计小区
    public final static String BUILDING_CITY_URL = "companyCityDesignEPFJSON.action";//设计搜索市
    public final static String BUILDING_AREA_URL = "companyAreaDesignEPFJSON.action";//设计搜索区域
    public final static String BUILDING_LIST_URL = "wapEPingFangDesignListJSON.action";//设计列表
    public final static String BUILDING_DETAIL_URL = "wapEPingFangDesignDetailJSON.action";//设计详情
    public final static String BUILDING_ADD_COLLECT = "wapEPingFangDesignAddCollectionJSON.action";//收藏新设计
    public final static String SPACE_LIST_URL = "wapEPingFangSpaceListJSON.action";//小区
    public final static String SPACE_DETAIL_URL = "wapEPingFangSpaceDetailJSON.action";//小区详情
    public final static String SPACE_GROUPDETAIL_URL = "wapEPingFangSpacePackageDetailJSON.action";//小区详情/搭配包
    public final static String SPACE_ADD_COLLECT = "wapEPingFangSpaceAddCollectionJSON.action";//收藏新的方案
    public final static String WAREHOUSE_DETAIL_URL = "searchWearhouseDetailForEPFJSON.action";//仓库详情
    public final static String PACKAGE_ADD_COLLECT = "wapEPingFangPackagesAddCollectionJSON.action";//收藏配套
    public final static String CANCEL_COLLECT = "cancelCollectionAppSearchsJSON.action";//取消收藏
    public final static String ADD_COLLECTION = "addCollectionWapSearchsJSON.action";//收藏产品
    public final static String BUY_PACKAGE_PRODUCT = "buyPackageProductsJSON.action";//购买配套
    public final static String HOME_MODULE_URL = "wapEPingFangJSON.action";//首页
    public final static String OPEN_APP_ADVERTISING_URL = "openAppAdvertisingJSON.action";//开屏广告
    public final static String PRODUCT_FREIGHT_URL = "depponRuleJSON.action";//产品详情运费
    public final static String PERSONAL_CENTER_URL = "personalCenterJSON.action";//个人中心数据
    public final static String UPDATE_IS_CANCEL_PUSH_URL = "updateIsCanclePushJSON.action";//更新推送提示音，震动设置
    public final static String UPLOAD_PORTRAIT_URL = "updateMemberPortrait.action";//上传头像
    public final static String ADD_ISSUING_VOUCHER_ORDER_URL = "addIssuingVoucherOrders.action";//增加采购额度
    public final static String INVOICE_SAVE_URL = "addMemberInvoiceInfoJSON.action";//保存发票
    public final static String INVOICE_UPDATE_URL = "updateMemberInvoiceInfoJSON.action";//更新发票
    public final static String INVOICE_DELETE_URL = "deleteMemberInvoiceInfoJSON.action";//删除发票
    public final static String CHANGE_PASSWORD_URL = "modifyPasswordEPFJSON.action";//修改支付密码
    public final static String RECRUIT_PARTNER_URL = "recruitPartnerJSON.action";//招募合伙人
    public final static String ACTIVE_SUPER_MAN_BY_OFFLINE = "activeSuperManByOfflineJSON.action";//线下激活超人
    public final static String CHANGE_VOUCHER_CHECK_STATUS = "changeVoucherCheckStatus.action";//是否能查看超人列表
    public final static String ACTIVE_SUPER_MAN_BY_VOUCHER = "activeSuperManByVoucherJSON.action";//兑换券激活超人
    public final static String ACTIVITY_SUPERMAN_BY_FRIEND_URL = "activeSuperManByFriendVoucherJSON.action";//好友兑换券激活超人
    /**
     * Part of a family of coin-order paths that continues with the INSERT_, LIST_ and CREATE_
     * constants further down. Members differ by small changes, such as a trailing digit, that are
     * part of each literal.
     */
    public final static String PIN_COINORDERS_URL = "listYakoolCoinOrdersForEpf.action";
    public final static String WRITE_OFF_YAKOOLCOIN_ORDER_URL = "writeOffYakoolCoinOrderJSON.action";
    public final static String CANCEL_YAKOOLCOIN_ORDER_URL = "cancleYakoolCoinOrderJSON.action";
    /**
     * Differs from INSERT_YAKOOLCOIN_ORDER2 and INSERT_YAKOOLCOIN_ORDER3 only by their trailing
     * digit, so each is a distinct path.
     */
    public final static String INSERT_YAKOOL_COIN_ORDER_URL = "insertYakoolCoinOrder.action";
    public final static String OBTAIN_BUILDING_ORDER_FIRST_PAY_INFO_JSON = "obtainBuildingOrderFirstPayInfoJSON.action";//小区订单
    public final static String UPDATE_BUILDING_ORDER_FIRST_PAY_INFO_JSON = "updateBuildingOrderFirstPayInfoJSON.action";//更新小区订单状态

    public final static String BUY_ORDER_AGAIN = "buyOrderAgainJSON.action";//再次购买
    public final static String SUPER_MEMBER_INFO_URL = "superMemberInfo.action";
    public final static String SUPER_MEMBER_APP_ALIPAY = "superMemberAppAlipay.action";//超级会员支付宝支付
    public final static String SUPER_MEMBER_APP_WECHAT = "superMemberAppWeChatPay.action";//超级会员微信支付
    public final static String BUY_BRAND_VOUCHER_URL = "buyBrandVoucherJSON.action";
    /**
     * The run of digits inside this path is part of the literal, like the digit runs in several
     * later paths. It is not a parameter, and appending a different number produces a different
     * path.
     */
    public final static String QUEERY_OIPS_FARE_URL = "queryDepponFeeSyncForApp201118.action";//计算运费
    public final static String ORDER_ALIPAY_URL = "ralsatroProductOrderAlipay.action";//购物车订单支付宝支付
    public final static String ORDER_WXPAY_URL = "appShangMaoOrderWeChatPay.action";//购物车订单微信支付
    public final static String RECHARGE_ALIPAY_URL = "homepinYCOAppAlipayJSON.action";//充值支付宝支付
    public final static String RECHARGE_WXPAY_URL = "homePinYCOAppWeChatPayJSON.action";//充值微信支付

    //SuperMember
    public final static String TRANSFER_TO_EXPERIENCE_MEMBER = "transferToExperienceMemberJSON.action";//产品入口
    /**
     * One of five transfer-to-experience-member paths that share a prefix and differ by the text
     * before JSON. Each value must be used whole.
     */
    public final static String TRANSFER_TO_EXPERIENCE_MEMBER_FOR_MAIN_URL = "transferToExperienceMemberForMainJSON.action";
    public final static String TRANSFER_TO_EXPERIENCE_MEMBER_FOR_FRIEND_URL = "transferToExperienceMemberForFriendsJSON.action";//好友转让
    public final static String TRANSFER_TO_EXPERIENCE_MEMBER_FOR_VOUCHER_MAIN_URL = "transferToExperienceMemberFoVoucherMainJSON.action";
    public final static String TRANSFER_TO_EXPERIENCE_MEMBER_FOR_VOUCHER_PACKAGE_URL = "transferToExperienceMemberForVoucherPackageJSON.action";
    public final static String TRANSFER_DETAIL_ORDERS_URL = "transferDetailOrdersJSON.action";//转让订单详情
    public final static String TRANSFER_GIVE_OPERATE_URL = "transferGiveOperate.action";//转让操作
    public final static String MEMBER_RECTUIT_URL = "memberRecruitJSON.action";//招募商家
    public final static String ACTION_MEMBER_URL = "verifyActivationCodeJSON.action";//激活码
    public final static String ACCEPT_TOBE_PARTNER_URL = "acceptTobePartnerJSON.action";//接受成为合伙人邀请
    /**
     * Carries no descriptive comment; its value follows the same JSON.action ending as most of its
     * neighbours.
     */
    public final static String ADD_CLICKS_URL = "addPageClicksJSON.action";
    public final static String SAVA_OR_UPDATE_MEMBERINFO_URL = "saveOrUpdateMemberinfo.action";
    /**
     * Puts static before final, the reverse of its neighbours. Java treats both orders the same,
     * so this field is an ordinary compile-time constant like the rest.
     */
    public static final String GET_SEARCHS_HISTORY_URL = "historyListForSearchsJson.action";
    public final static String HOME_SEARCHS_FORUMS_URL = "showSearchsForumsJSON.action";//论坛
    public final static String HOME_FORUMS_URL = "showSearchsForums1022JSON.action";//论坛
    public final static String SCHEME_PICTURE_FOR_SEARCHS_URL = "schemePictureForSearchsJSON.action";//设计板块
    public final static String DESIGNER_INFOMATION_FOR_SEARCHS_URL = "designerInformationForSearchsJSON.action";//获取设计师信息
    public final static String CART_DATA = "shopCartForBlocJOSN.action";//购物车数据
    /**
     * Together with LIST_PRODUCTS_BY_LAYOUT_TAGID and SHOW_SEARCH_APP_HOME, this path carries the
     * same run of digits inside its literal. Any shared change must be made in each field
     * separately.
     */
    public final static String HOME_CATEGORY_URL = "searchsListCategoryTags20220318JSON.action";//大分类
    public final static String LIST_CATEGORY_TAG_JSON = "listCategoryTagJSON.action";//小分类列表
    public final static String LIST_PRODUCTS_BY_TAGID = "listProductsBy3TagIdJSON.action";//同城热销
    public final static String LIST_PRODUCTS_BY_LAYOUT_TAGID = "listProductsByLayoutTagId20220318JSON.action";//首页排版列表
    public final static String HOME_CITY_SELECT_URL = "selectCityJSON.action";//选择城市
    public final static String HOME_CITY_STATION_URL = "cityStationJSON.action";//判断城市站
    public final static String SEARCH_HISTORY_URL = "listHistoryKeyword.action";//搜索历史列表
    /**
     * Differs from Wap_LIST_KW on the next line by its prefix and by the missing JSON marker, so
     * the two are distinct paths despite similar names.
     */
    public final static String SEARCH_LIST_KW = "listkw.action";//搜索历史列表
    public final static String Wap_LIST_KW = "waplistkwJSON.action";//搜索列表
    public final static String SEARCH_DELETE_URL = "deleteHistoryKeywordJSON.action";//搜索历史删除
    public final static String SEARCH_WAREHOUSE_URL = "searchWarehouseForApp.action";//搜索仓库首页（废弃）
    public final static String PRODUCT_WAREHOUSE_URL = "searchWarehouseListByPidJSON.action";//搜索包含某一产品的仓(废弃)
    public final static String GROUP_LIST_URL = "listPackageByProductIdForApp.action";//产品里面的组合列表
    public final static String SEARCH_BRANDLIST_URL = "sqnewBrandListJSON.action";//品牌列表
    public final static String PLATTER_LIST = "platterListJSON.action";//拼盘列表
    public final static String PLATTER_COTAIN_PRODUCT = "platterCotainProductJSON.action";//拼盘包含的产品

    /**
     * Both this field and AppTP_Relation_URL are relative paths. The mixed-case name of the second
     * must be referenced exactly as written.
     */
    public final static String AUTH_LOGIN_URL = "homePinAppTPLogin.action";//账户联动登录
    public final static String AppTP_Relation_URL = "homePinAppTPRelation.action";
    public final static String DEALAR_INDEXPAGE_URL = "dealarIndexPageJSON.action";
    public final static String DEALAR_SEARCH_PRODUCTS_URL = "dealarSearchProductsJSON.action";

    /**
     * The chat service's own base, separate from BASE_URL, and it ends in a slash for direct
     * concatenation. It pairs with DEBUG_CHAT_URL, which adds an explicit port and plain numeric
     * host.
     */
    public static final String BASE_CHAT_URL = "http://chat.shopapp.example/indexApi/";
    /**
     * Uses the ws scheme with an explicit port and ends without a slash, unlike the HTTP bases. It
     * reads as a complete endpoint rather than a prefix for paths.
     */
    public static final String BASE_WS = "ws://chat.shopapp.example:55901/webSocket";
    /**
     * Keeps the same indexApi path as BASE_CHAT_URL but on a numeric host with its own port, so a
     * chat path appended to either yields the same trailing segment.
     */
    public static final String DEBUG_CHAT_URL = "http://203.0.113.10:8999/indexApi/";
    /**
     * Matches BASE_WS in port and path; only the host differs.
     */
    public static final String DEBUG_WS = "ws://203.0.113.10:55901/webSocket";
    /**
     * These three icon fields are complete image addresses in one static directory on the chat
     * host. Unlike the rest of the class, they use lower-camel names, which callers must match
     * exactly.
     */
    public static final String shopIcon = "http://chat.shopapp.example/static/img/customer.png";
    public static final String designerIcon = "http://chat.shopapp.example/static/img/shejishi.png";
    public static final String companyIcon = "http://chat.shopapp.example/static/img/dianpu.png";


    /**
     * Together with LIST_CURRENT_CHAT_URL, this value has no file extension, while the two message
     * paths below end in .action. Joining these two to a base produces extensionless paths.
     */
    public final static String GET_CURRENT_CHAT_URL = "getCurrentChat";//获取当前聊天列表
    public final static String LIST_CURRENT_CHAT_URL = "listCurrentChats";//获取当前聊天列表
    public final static String QUERY_MESSAGE_LIST_URL = "queryMessageList.action";//消息列表
    public final static String QUERY_GROUP_MESSAGE_URL = "queryGroupMessageJson.action";//分组消息

    public final static String ORDER_DETAIL = "wap_orderDetailJSON.action";//获取订单详情
    public final static String BEFORE_SUBMIT_VAL_URL = "beforeSubmitValJSON.action";//确定下单验证地址
    /**
     * The digit run is part of this literal and also appears inside CART_SUBMIT's value. The two
     * are still independent constants.
     */
    public final static String SUBMIT_ORDER_FOR_SEARCHSAPP = "submitOrderForSerachsApp20220128.action";
    public final static String CREATE_YAKOOL_COIN_ORDER_URL = "createYakoolCoinOrder.action";//购买仓款额度
    public final static String FIND_MESSAGE_BY_ID_URL = "findMessageByIdJSON.action";//根据ID获取消息
    public final static String UPDATE_ITEM_PRODUCT_SELECTED_URL = "updateItemProductSelectedJSON.action";//全选，改数字
    public final static String UPLOAD_IDENTITY_INFO_URL = "uploadIdentityInfoJSON.action";//实名认证
    public final static String SEND_REGISTER_VALIDATE_CODE = "wapSendRegisterVerifyCodeByCheckJSON.action";//发码
    /**
     * Its comment text matches the two neighbours, but all three values differ. This one equals
     * QUICK_VALIDATE_CODE.
     */
    public final static String SEND_REGISTER_VALIDATE_CODE_URL = "wapSendRegisterVerifyCodeJSON.action";//发码
    public final static String SEND_VALIDATE_CODE = "sendCodeForUpdataPhoneJSON.action";//发码
    public final static String ACHIEVE_TOTAL_MONEY_URL = "achieveTotalMoney.action";//统计总金额
    public final static String QUERY_INVOICE_FOR_APP_URL = "queryInvoiceNewForApp.action";
    public final static String ADDORMODIFY_INVOICE_FOR_APP_URL = "insertOrModifyInvoiceForApp.action";
    /**
     * Differs from LIST_YAKOOL_COIN_ORDERS_BU_ORDER_ID_URL on the next line only by the digit 2
     * before JSON, which makes it a separate path.
     */
    public final static String LIST_YAKOOLCOIN_ORDER_BY_ORDER_ID2 = "listYakoolCoinOrdersByOrdererId2JSON.action";//查看采购单
    public final static String LIST_YAKOOL_COIN_ORDERS_BU_ORDER_ID_URL = "listYakoolCoinOrdersByOrdererIdJSON.action";
    public final static String INSERT_YAKOOLCOIN_ORDER2 = "insertYakoolCoinOrder2.action";// 判断采购额度是否支付成功
    public final static String INSERT_YAKOOLCOIN_ORDER3 = "insertYakoolCoinOrder3.action";// 判断采购额度是否支付成功
    public final static String LIST_USERFUL_EXPRESSIONS = "listUsefulExpressions.action";//获取常用语
    public final static String INSERT_OR_UPDATE_USERFUL_EXPRESSIONS = "insertOrUpdateUsefulExpression.action";//更新或添加常用语
    public final static String DEL_USERFUL_EXPRESSIONS = "delUsefulExpressionById.action";//删除常用语
    public final static String HOME_ADVERTISING_URL = "listAdvertisingInForumJSON.action";//广告列表
    public final static String LOCAL_LIVING_SERVICE_LIST_HEADER = "localLivingServiceListHeader.action";//生活服务首页面
    public final static String LOCAL_LIVING_SERVICE_LIST_CONTENT = "localLivingServiceListContent.action";//服务列表
    public final static String WAP_SHOW_TUMALL_PIC_JSON = "wapShowTumallPicJSON.action";//获取天猫详情服务
    public final static String SHOW_SPACE_DETAILS_URL = "showSpaceDetailsJSON.action";//空间详情
    /**
     * This field and the two that follow hold one identical literal under three names. Each is its
     * own constant, so editing one leaves the other two unchanged.
     */
    public final static String WAP_SEARCHS_APP_DESIGN_LIST_URL = "wapSearchsappDesignListJSON.action";//设计列表
    public final static String WAP_SEARCHS_APP_DESIGN_LIST_URL2 = "wapSearchsappDesignListJSON.action";//设计列表
    public final static String WAP_SEARCHS_APP_DESIGN_LIST_URL3 = "wapSearchsappDesignListJSON.action";//设计列表
    public final static String WAP_SEARCHS_APP_DESIGN_DETAILS_URL = "wapSearchsappDesignDetailJSON.action";//设计详细页面
    public final static String CANCEL_DESIGN_COLLECT = "removeCollectionEpf.action";//取消小区方案获取搜选界面
    public final static String CLEAN_HISTORY_URL = "wapDeleteHistoryForSearchsJSON.action";//清空历史记录
    public final static String JUDGE_DESIGN_COLLECTION = "isCollectedJSON.action";//判断小区设计的收藏状态
    public final static String JUDGE_COLLECTION = "listCommonLabelJSON.action";//判断设计相对应搜选的收藏状态
    public final static String WAP_ADD_COLLECTION_URL = "wapAddCollectionJSON.action"; //保存小区设计收藏搜选
    public final static String WAP_LIST_LABELS_URL = "wapListLabelsJSON.action";//获取搜选列表
    public final static String WAP_ADD_NEW_LABELS_URL = "wapAddNewLabelJSON.action";//新建搜选列表
    public final static String GET_HISTORY_URL = "listBrowsingHistoryepfJSON.action";//获取浏览历史
    public final static String DELETE_COLLECT_URL = "remove_collectionJSON.action";//删除收藏列表
    public final static String DELETE_HISTORY_URL = "wapDeleteHistoryByTypeJSON.action";//删除浏览历史
    public final static String CART_SUB_ORDER = "wap_sureOrderNewJSON.action";//提交主订单
    public final static String DELETE_CART_ITEM = "wap_deloipJSON.action";//删除购物车订单
    public final static String DELETE_CART_COMBINATION = "removeItemJSON.action";//删除购物车组合
    public final static String CART_DELETE_PRODUCTS = "deleteOipsByOipIdsJSON.action";//删除多订单
    public final static String ORDER_TAKEOVER_URL = "confirmReceipWapJSON.action";//确认收货
    public final static String RECEIVE_ORDER_URL = "receiveOrder.action";//接单
    public final static String CHANGE_CART_NUM = "updateOipNumSearchsJSON.action";//修改购物车订单数量
    public final static String CART_PRODUCTINFO_URL = "productInfoJSON.action";//修改购物车单个商品SKU
    public final static String ECALUATE_DATA_URL = "waplistCommentOrNotJSON.action";//评价列表
    public final static String ECALUATE_COMMIT_URL = "publishComments.action";//评论提交
    public final static String CART_SUBMIT = "confirmOrderSearchsForApp20220128.action";//购物车提交
    public final static String WAP_LIST_COLLECTION_URL = "wapListCollectionsJSON.action";//查看标签列表
    public final static String WAP_MODEFY_COLLECTION_LABEL_NAME_URL = "wapModefyCollectionLabelNameJSON.action";//修改标签列表
    public final static String WAP_DEL_LABEL_URL = "wapDelLabelJSON.action";//删除标签列表
    public final static String CHAT_TOKEN_URL = "chatTokenJson.action";//获取聊天token
    public final static String GET_WEBSERVICE_TOKEN = "gainResourceToken.action";//获取webService的token
    public final static String RETURN_RECORD_URL = "wapEPingFangOrdersReturningList.action";//获取退货列表
    public final static String RETURN_DETAIL_URL = "wapEPingFangOrdersReturningDetail.action";//获取退货详情
    public final static String REFUND_ORDER_URL = "returnPayJSON.action";//申请退款
    public final static String CART_FRIEGHT_URL = "depponTotalPriceJSON.action";//计算总仓的运费

    public final static String SUPPLIER_CHEQUES_SHOW_URL = "supplierChequesShowJSON.action";//得到所有供应商信息和兑换码
    public final static String APP_CONSOLIDATED_FOR_WXPAY_URL = "appConsolidatedForWeChatPayJSON.action";//WxPAy API
    public final static String CONSOLIDATED_FOR_ALIPAY_URL = "consolidatedForAlipay.action";//获取支付宝订单信息
    public final static String VOUCHER_USE_DETAILS_URL = "voucherUseDetailedJSON.action";//获取兑换引流币和采购额度的数据
    /**
     * Shares its value with MODIFY_PASSWORD_FOR_SEARCHS_URL, so either name currently sends the
     * same path.
     */
    public final static String WEP_VERIFICATION_CODE = "wapVerificationCodeForSearchs.action";//获取设置支付密码验证码
    public final static String SCAN_LOGIN_URL = "scanQRCodeForLoginJSON.action";//扫码登录
    public final static String VALIDATE_INVENTORY = "validateInventoryJSON.action";//验证库存
    public final static String OBTAIN_MEMBER_ERCODE_URL = "obtainMemberTwoBarCodeJSON.action";//获取会员二维码
    public final static String SUPPLIER_GET_USER_CART_URL = "supplierGetUserCartJSON.action";//获得此用户的所有购物车
    /**
     * Differs from SHOW_SEARCH_APP_HOME2 only in the digit run inside the literal. The two paths
     * are distinct even though they carry the same comment.
     */
    public final static String SHOW_SEARCH_APP_HOME = "showSearchAppHome20220318JSON.action";//首页
    public final static String SHOW_SEARCH_APP_HOME2 = "showSearchAppHome20220902JSON.action";//首页
    public final static String SHOW_SEARCH_APP_SUBSTATION = "showSearchAppsubstation20220414JSON.action";//分站首页
    public final static String RECHARGE_PAY_FOR_WALLET = "rechargePayForWallet.action";//钱包充值
    /**
     * Has a ForMain counterpart on the next line with a different path. The wallet history pair
     * below follows the same pattern.
     */
    public final static String WALLET_BALANCE_URL = "walletbalanceJSON.action";//钱包余额
    public final static String WALLET_BALANCE_FOR_MAIN = "walletbalanceForMainJSON.action";//钱包余额
    public final static String WALLET_WITHDRAW_URL = "withdrawYourMoneyJSON.action";//钱包提现
    public final static String WALLET_HISTORY_LIST_URL = "walletHistoryListJSON.action";//钱包明细
    public final static String WALLET_HISTORY_LIST_FOR_MAIN_URL = "walletHistoryListForMainJSON.action";//钱包明细
    public final static String WALLET_MODIFY_BANK_URL = "modifyBankMessageJSON.action";//修改银行卡
    public final static String SEARCH_PROMOTION_PRODUCTS_URL = "searchPromotionProductsJSON.action";//获取某仓某类型促销活动所有商品
    /**
     * Holds the same literal as SINGLE_ADD_CART, while ALL_ADD_CART and COM_ADD_CART under the
     * same comment hold different paths.
     */
    public final static String CHANGE_CART_SKU = "searchsAppPutInCartJSON.action";//修改属性后单独加入购物车
    public final static String SINGLE_BUY = "api_cdBuy.action";//单独商品购买
    public final static String SHOW_CART_SKU = "searchsAppListProductMinutiasJSON.action";//获取商品SKU
    public final static String SINGLE_SUB_ORDER = "api_dsBuy.action";//单独提交订单
    public final static String SURE_RECEIVING_GOODS_URL = "sureReceivingGoodsJSON.action";//确认收货
    public final static String NON_LOWEST_PRICE_REPORT_URL = "nonLowestPriceReportJSON.action";//举报非最低价
    public final static String SHOP_JUDGE_COLLECTION = "wapshopListCommonLabelJson.action";//判断商店是否已经收藏
    public final static String ADD_SHOP_COLLECTION = "wapaddCollectionShopByFeeJSON.action";//收藏商店
    public final static String CANCEL_SHOP_COLLECTION = "wapremoveShopCollectionJSON.action";//取消收藏商店
    /**
     * Independent of PERSONAL_URL even though both currently hold one value.
     */
    public final static String QUERY_BASICINFO_URL = "queryBasicInfo.action";//获取用户信息
    public final static String DELETE_ORDER_URL = "wapHomepinDeleteOrder.action";//用户删除订单
    public final static String DELETE_ORDER_SINGLE_URL = "wapHomepinDelOrderItemProduct.action";//用户删除订单中的产品
    public final static String UPDATE_ORDER_ITEM_PRODUCT_REMARK = "updateOrderitemProductRemark.action";//修改订单中产品的备注
    public final static String VOUCHERS_ACTIVE_URL = "activeVoucher.action";//激活兑换码
    public final static String VOUCHERS_ACTIVE_DETAILED_URL = "voucherActiveDetailed.action";
    public final static String LIST_VOUCHER_URL = "listVouchers.action";//兑换提货券
    public final static String VOUCHER_INFO_URL = "voucherInfo.action";//兑换提货券详情
    public final static String LIST_BRAND_VOUCHERS_URL = "listBrandVouchersJSON.action";//获取品牌提货券
    public final static String TARGET_LIST_VOUCHER_URL = "targetListVoucher.action";//获取兑换码
    public final static String OBTAIN_VOUCHER_ADDRESS_URL = "obtainVoucherAddressJSON.action";//获取地址
    public final static String SELECT_STORES_BY_BRAND_VOUCHER_URL = "selectStoresByBrandVoucherJSON.action";//获取兑换门店
    public final static String SCAN_MEMBER_TWO_BAR_CORD_URL = "scanMemberTwoBarCodeJSON.action";//获取会员码
    public final static String APP_WECHAT_PAY_FOR_WALLET = "appWeChatPayForWallet.action";//钱包微信支付获取订单


    /**
     * This field, LIST_VOUCHER_REPORT_URL and LIST_STATISTICS_VOUCHER_BATCHS_URL are plain
     * relative paths. The extra space in the last declaration has no effect on its value.
     */
    public final static String LIST_VOUCHER_BATCHS_URL = "listVoucherBatchs.action";//兑换券批次列表
    public final static String LIST_VOUCHER_REPORT_URL = "listVoucherReportsJSON.action";//兑换券报表
    public final static  String LIST_STATISTICS_VOUCHER_BATCHS_URL = "listStatisticsVoucherBatchsJSON.action";

    public final static String LIST_PHONE_BILLS_URL = "listPhoneBillsJSON.action";//话费列表
    public final static String LIST_ELECTRICITY_FEES_URL = "listElectricityFeesJSON.action";//电费列表

    public final static String MEMBER_SETTING_URL = "memberSettingJSON.action";//会员设置
    public final static String SCAN_MEMBER_BY_SMID_URL = "scanMemberBySmidJSON.action";//扫码

    /**
     * A complete page address on a www host, placed among relative action paths, so it must not be
     * prefixed with a base.
     */
    public final static String APP_FIRST_INSTALL_URL = "https://www.shopapp.example/html/wap-appFirstInstallInfo.html";//App开启统计
    public final static String WAP_ORDERS_RETURNING_LIST = "wapOrdersReturningListJSON.action"; //售后列表
    public final static String WAP_ORDERS_RETURNING_DETAILS = "wapOrdersReturningDetailJSON.action"; //售后详情
    /**
     * These area, city and province paths form one more parallel set, distinct from GET_AREA and
     * the TO_GET_ set.
     */
    public final static String AREA_DATA_URL = "togetAreaListEPFJSON.action"; //地区列表
    public final static String CITY_DATA_URL = "togetCityListEPFJSON.action"; //城市列表
    public final static String PROVINCE_DATA_URL = "togetProcinceListEPFJSON.action"; //省列表
    public final static String APP_QUERY_ORDERS_TOPAYTOGETHER_URL = "appQueryOrdersToPayTogetherJSON.action"; //查询可合并支付的订单

    /**
     * Carries the same trailing comment as APP_CREATE_PAYMENT_RECORD_URL, but the two values
     * differ, so the comment does not tell them apart; only the literal does.
     */
    public final static String APP_TO_PAYMENT_PAGE = "appToPaymentPageJSON.action";//上传商户订单并获取后台订单号
    public final static String APP_RECOMMEND_PRODUCTS_URL = "appRecommendProductsJSON.action";//产品详情推荐
    public final static String APP_SQ_PAYMENT = "appSQPayment.action";//通用支付
    public final static String APP_MERGE_PAYMENT = "appMergePaymentJSON.action";//合并支付
    /**
     * This field and the next two share one comment but not one value. SINGLE_ADD_CART equals
     * CHANGE_CART_SKU, while the other two are unique paths.
     */
    public final static String ALL_ADD_CART = "putSerialsPackagesInCart.action";//加入购物车
    public final static String COM_ADD_CART = "putSinglePackagesInCart.action";//加入购物车
    public final static String SINGLE_ADD_CART = "searchsAppPutInCartJSON.action";//加入购物车
    public final static String RECHARGE_PROPORTION_URL = "rechargeProportion.action";//充值比例

    /**
     * Relative path with the same JSON.action ending as APP_TO_PAYMENT_PAGE; the two are separate
     * literals.
     */
    public final static String APP_ACHIEVE_TOTAL_PAY_URL = "appAchieveTotalPayJSON.action";//获取金额同时创建支付记录
    /**
     * The TO_GET_ province, city and area fields are a further parallel set, independent of the
     * other province, city and area constants in this class.
     */
    public final static String TO_GET_PROVINCE_FOR_SEARCHS_APP_URL = "togetProvinceForSearchsAppJSON.action";//获取所有的省份
    public final static String TO_GET_COMPANY_CITY_FOR_SEARCHS_APP_URL = "togetCompanyCityForSearchsAppJSON.action";//获取省ID相对应的市
    public final static String TO_GET_COMPANY_AREA_FOR_SEARCHS_APP_URL = "togetCompanyAreaForSearchsAppJSON.action";//获取市ID相对应的区域
    public final static String ADDRESS_RESOLUTION_URL = "addressResolutionJSON.action";//地址解析
    public final static String PROVINCE_CITY_AREAS_URL = "listProvinceCityAreasJSON.action";//获取所有的城市省份和区域

    public final static String LIST_SEARCHS_DEMANDS_URL = "listSearchsDemandsJSON.action";//获取需求列表
    public final static String ADD_SHOP_DEMAND_URL = "addShopDemandJSON.action";//店铺添加需求点
    public final static String LIST_USER_MANUALS_URL = "listUserManualsJSON.action";//获取用户手册
    /**
     * Ends in .action with no JSON marker, like the register and password paths near the top of
     * the class.
     */
    public final static String REGISTER_PHONENEW_URL = "verificationCodeRegisterPhoneNew.action";//手机号注册
    //----------------------------------------会员相关--------------------------------------------
    public final static String LIST_ORDER_BY_ACTIVATORID_URL = "listYakoolCoinOrdersByActivatorIdJSON.action";
    /**
     * Part of the ActivatorId family: an unnumbered field plus versions numbered 2 to 5. Each
     * digit is part of the literal, so one path cannot stand in for another.
     */
    public final static String LIST_YAKOO_COIN_ORDERS_BY_ACTIVATORID_URL = "listYakoolCoinOrdersByActivatorId2JSON.action";//订单列表
    public final static String LIST_YAKOO_COIN_ORDERS_BY_ACTIVATORID3_URL = "listYakoolCoinOrdersByActivatorId3JSON.action";//订单详情
    public final static String LIST_YAKOOLCOIN_ORDER_BY_SUPPLIER_ID_URL = "listYakoolCoinOrdersBySupplierIdJSON.action";//小二装修记录
    public final static String LIST_YAKOOCOIN_ORDERS_BY_ACTIVATOR_ID4_URL = "listYakoolCoinOrdersByActivatorId4JSON.action" ;//客户的分客户
    public final static String LIST_YAKOO_COIN_ORDERS_BY_ACTIVATORID_5_URL = "listYakoolCoinOrdersByActivatorId5JSON.action";//业务小超人,查看所有的代理或者个人
    //-----------------普通用户成为小超人------------------------
    public final static String CANCLEMEMBER_URL = "cancleMember.action";//取消成为小超人

    /**
     * Ends the class with one more relative path. New fields added after it follow the same rule
     * of no leading slash, so they keep joining cleanly to a slash-terminated base.
     */
    public final static String APP_CREATE_PAYMENT_RECORD_URL = "appCreatePaymentRecordJSON.action";//上传商户订单并获取后台订单号
}
