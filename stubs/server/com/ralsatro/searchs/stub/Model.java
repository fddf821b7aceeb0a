// Stand-in for the shop's backend data: the in-memory model the stub HTTP API answers from.
// Seeded from stubs/server/seed.json with Gson; every write of an endpoint changes it, so the next
// read shows the change. Prices are whole yuan, as the app shows them; an answer sends fen where
// the app's entity divides by 100.
package com.ralsatro.searchs.stub;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Model {

    /** System property naming another seed file. */
    public static final String SEED_PROPERTY = "searchs.stub.seed";

    public String keyword;
    public String a4Title;
    public String a14Title;
    public String companyTypeCode;
    public Version version;
    public Service service;
    public List<Warehouse> warehouses = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    /** The shop kinds' names by companyMember (品牌店…): the product list's 店铺类型 filter (ProductEndpoints). */
    public Map<String, String> companyMemberNames = new LinkedHashMap<>();
    public List<Product> products = new ArrayList<>();
    /** Packages (搭配组合) of products sold together, shown on the product page (ProductEndpoints). */
    public List<ProductPackage> packages = new ArrayList<>();
    public List<LayoutTag> layoutTags = new ArrayList<>();
    public List<Advert> adverts = new ArrayList<>();
    public List<VoucherRecharge> voucherRecharges = new ArrayList<>();
    /** The 套餐说明 of each VIP card on sale (VipEndpoints), by its voucherRechargeId. */
    public Map<Long, RechargeContent> vipCardTips = new LinkedHashMap<>();
    /** The VR 全景 address of each design case (DesignEndpoints), by its id; a case without one has no VR. */
    public Map<Long, String> designVrAddresses = new LinkedHashMap<>();
    public List<CartLine> cart = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Collect> collects = new ArrayList<>();
    public List<History> history = new ArrayList<>();
    public List<Voucher> vouchers = new ArrayList<>();
    /** Brand vouchers shops sell (VipEndpoints; the product page names its shop's, ProductEndpoints). */
    public List<BrandVoucher> brandVouchers = new ArrayList<>();
    /** Messages the main screen pops up at start, each in its CouponBean slot; memberId 0 = to every member (VipEndpoints). */
    public List<PopupMessage> popupMessages = new ArrayList<>();
    /** Install reports received (insertInstalledHistory.json). */
    public int installs;
    /** Chat sessions handed out by chatTokenJson.action. */
    public List<ChatSession> chatSessions = new ArrayList<>();
    /** Chat messages through the chat socket stand-in, oldest first (ChatSocketServer, ChatEndpoints). */
    public List<ChatMessage> chatMessages = new ArrayList<>();
    /** Quick-reply phrases of the chat screen (ChatEndpoints). */
    public List<UsefulExpression> usefulExpressions = new ArrayList<>();
    /** System messages and activity notices; memberId 0 = to every member (ChatEndpoints). */
    public List<Notice> notices = new ArrayList<>();
    /** User manuals with their pictures (ChatEndpoints). */
    public List<UserManual> userManuals = new ArrayList<>();
    /** Voucher reports (举报) shown on the feedback list (ChatEndpoints). */
    public List<VoucherReport> voucherReports = new ArrayList<>();
    /** The last SMS code "sent" to each phone number (AccountEndpoints); tests read it here. */
    public java.util.Map<String, String> smsCodes = new java.util.HashMap<>();
    /** Provinces with their cities, for the address pickers (AccountEndpoints). */
    public List<Province> provinces = new ArrayList<>();
    /** WeChat's side of its sign-in: the users it authorised; the server asks it for their unionid (AccountEndpoints). */
    public List<WeChatUser> weChatUsers = new ArrayList<>();
    /** Codes of website logins confirmed by scanning: qrCodeName → memberId (AccountEndpoints). */
    public java.util.Map<String, Long> scanLogins = new java.util.HashMap<>();
    /** Wallet history rows of members' wallets and ally main wallets (WalletEndpoints). */
    public List<WalletHistory> walletHistory = new ArrayList<>();
    /** Coin orders: wallet recharges, phone and electricity bills, ally gifts (WalletEndpoints). */
    public List<CoinOrder> coinOrders = new ArrayList<>();
    /** Phone-bill and electricity-fee amounts (fen), electricity areas, ally voucher packages (WalletEndpoints). */
    public List<VoucherRecharge> phoneBills = new ArrayList<>();
    public List<VoucherRecharge> electricityFees = new ArrayList<>();
    public List<VoucherRecharge> electricityAreas = new ArrayList<>();
    public List<VoucherRecharge> voucherPackages = new ArrayList<>();
    /** The home page's tools row (vrs); NewHomeTopAdapter opens by id: 1 话费, 2 小程序, 3 电费, 4 开发中. */
    public List<VoucherRecharge> homeTools = new ArrayList<>();
    /** Potential customers members recorded (addShopDemandJSON). */
    public List<Demand> demands = new ArrayList<>();
    /** Partner invitations sent by phone (recruitPartnerJSON). */
    public List<PartnerInvite> partnerInvites = new ArrayList<>();
    /** Settlements paid to suppliers (supplierChequesShowJSON). */
    public List<MerchantTransfer> merchantTransfers = new ArrayList<>();
    /** Applications of the member drive (memberRecruitJSON); companyTypes = its company categories. */
    public List<RecruitApplication> recruitApplications = new ArrayList<>();
    public Map<String, Integer> companyTypes = new LinkedHashMap<>();
    /** Members' shipping addresses (CartEndpoints reads the default one at checkout). */
    public List<Address> addresses = new ArrayList<>();
    /** Members' saved invoice titles (CartEndpoints). */
    public List<Invoice> invoices = new ArrayList<>();
    /** Merged payments of several orders (CartEndpoints). */
    public List<Payment> payments = new ArrayList<>();
    /** Searched keywords per member, and the hot keywords of the search page (ProductEndpoints). */
    public List<SearchKeyword> searchKeywords = new ArrayList<>();
    public List<String> hotKeywords = new ArrayList<>();
    /** Reports of a price that is not the lowest (ProductEndpoints). */
    public List<PriceReport> priceReports = new ArrayList<>();
    /** Gallery pictures, members' picture labels (collections) and offline experience stores (ProductEndpoints). */
    public List<Picture> pictures = new ArrayList<>();
    public List<PictureLabel> pictureLabels = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    /** Refund / return / after-sale requests (OrderEndpoints). */
    public List<Return> returns = new ArrayList<>();
    /** Reviews of ordered products (OrderEndpoints). */
    public List<Comment> comments = new ArrayList<>();
    /** Pictures saved by the SOAP upload stand-in: path → bytes (OrderEndpoints). */
    public java.util.Map<String, byte[]> uploads = new java.util.LinkedHashMap<>();
    /** Next id for rows the endpoints create. */
    public long nextId = 900000;

    public static class Version {
        public String versionCode;
        public String versionName;
        public String updateLog;
        public String versionAddress;
        public int apkSize;
        public int isForceUpdate;
        public int createdTimestamp;
    }

    /** The customer-service account the Mine tab's chat entry talks to. */
    public static class Service {
        public long id;
        public String name;
        public long currentId;
        public String currentName;
    }

    /**
     * A city station: the substationType its tabs send back, and its own first-level categories,
     * brands and products (its layout tags and offline stores name it by warehouseId).
     */
    public static class Warehouse {
        public long warehouseId;
        public String warehouseName;
        public String pinyin;
        public int substationType;
        public List<Long> categoryIds = new ArrayList<>();
        public List<Long> brandIds = new ArrayList<>();
        public List<Long> productIds = new ArrayList<>();
    }

    /** A member account; the fields that are not secrets are named as the app's Member entity. */
    public static class Member {
        public long memberId;
        public String account;
        public String password;
        public String token;
        public String sign;
        public String memberName;
        public String nickname;
        public String customerName;
        public String telephone;
        public String companyMobilePhone;
        public String portrait;
        public int type;
        public int memberType;
        public int memberLevel;
        public int status;
        public int sex;
        public long birthday;
        public int seeShoppingCart;
        public String companyCity;
        public long companyCityId;
        public String city;
        public long warehouseId;
        public String warehouseName;
        public int accountType;
        public long walletBalance;
        /** 1 when the member may switch the home page's city station. */
        public int isCanSwitchCity;
        /** Dealer basic information and third-party links (AccountEndpoints). */
        public String companyMainPerson;
        public String companyName;
        public String companyPhone;
        public String companyPro;
        public long companyProId;
        public String companyDetailAddress;
        public String companyWebsite;
        public String businessLicencebdPath;
        public String receptionAreaPath;
        public String employeeAreaPath;
        public Integer staffSize;
        public Integer designerNum;
        public Integer memberShip;
        public Integer memberStatus = 4;
        public String qqOpenId = "";
        public String weChatId = "";
        public String sinaMicroblogId = "";
        public int isCanclePush;
        /** The key of the member's share link (smid=...), and the shop staff member it was scanned from. */
        public String uniqueKey;
        public long referrerId;
        /** The ally main wallet (walletbalanceForMainJSON). */
        public long allyWalletBalance;
        public String bankAccountName;
        public String bankAddress;
        public String bankAccount;
        /** The shop this member supplies (supplier tools), 0 = none. */
        public long supplierShopId;
        /** Member switches (1 = on): 调价 on the Mine tab, 我的二维码 on the profile. */
        public int isShowChangePrice;
        public int isQRcode;
        /** The buyer's identity on file (身份信息, uploadIdentityInfoJSON): name, ID number, the ID card's two pictures. */
        public String identityName;
        public String certificatetypeNo;
        public String positivePicOfIdentity;
        public String reversePicOfIdentity;
        /** Account kinds (1 = yes): a group company's member (企业用户: 个人/单位 invoice titles, 订单聊天), an operator (运营商: 内部订单). */
        public int isBlocCommonAccount;
        public int isBLocAccount;
        /** The Mine tab's switches (PersonalCenterInfo, 1 = shown): its grid, 核券 and the ally panel. */
        public int viewWallet;
        public int viewVoucher;
        public int viewCashCoupon;
        public int viewFullminusCoupon;
        public int canBackCashVoucher;
        public int brandVoucherShow;
        public int issueVoucher;
        public int activateVoucher;
        public int writeOffBrandVoucherShow;
        public int viewReport;
        public int inviteDistributors;
        public int intendedCustomer;
        public int sunflowerMember;
        public int sendRedPacketShow2;
        public int tumallShow;
        public int experienceShopShow;
        public int nowHomeShow;
        public int friendFunctionShow;
        public int activeSuperMan;
        public int voucherActiveSuperMan;
        public int offLineactiveSuperMan;
        public int walletActiveSuperMan;
        public int sendCashShow;
        public int sendRedPacketShow1;
        public int sendCashVoucherShow;
        public int sendCashPackageShow;
        public int friendWalletShow;
        /** The brands this member sells as a dealer (the product page's 品牌门店). */
        public List<Long> dealerBrandIds = new ArrayList<>();
    }

    /** A WeChat user as WeChat knows it: the app's openid, the unionid and the access token it gave. */
    public static class WeChatUser {
        public String openid;
        public String unionid;
        public String accessToken;
    }

    /** A category node: parentId 0 = first level; three levels deep. */
    public static class Category {
        public long id;
        public String name;
        public long parentId;
        public String pic;
    }

    public static class Shop {
        public long shopId;
        public String name;
        public long brandId;
        public String brandName;
        public String logo;
        /** The brand's pinyin (brand centre letter index) and kind: 1 家具, 4 配饰, 8 窗帘, 5 日用. */
        public String brandPinyin;
        public int brandType;
        /** 502 品牌店, 503 城市经销商店, 506 中国总代店, 507 城市总代店; else a factory without a shop block. */
        public int companyMember;
        /** The shop's customer-service chat account (联系客服 on its product pages). */
        public Service service;
    }

    public static class Product {
        public long productId;
        public String code;
        public String name;
        public long categoryId;
        public long shopId;
        public int price;
        public int promotionPrice;
        public int memberShipPrice;
        public String pic;
        public int sold;
        public boolean newArrival;
        public boolean hot;
        /** Weight in grams and the province it ships from (发货地址): the product page's freight. */
        public double gram;
        public String consignAddress;
        /** 2 = 上架 (on sale); any other is off the shelf (下架), which the product page shows. */
        public int status = 2;
        /** Days from order to shipping (下单后N天内发货). */
        public int commonSupplyCycle;
        /** 鲁班 city delivery to the door (送至) and its installation service (安装服务), whole yuan a piece; 0 = none. */
        public int lubanDeliveryPrice;
        public int lubanInstallPrice;
        /** The buyer's identity (身份信息) must be on file to order it. */
        public boolean needIdentity;
        /** 售后热线, the 提醒 text and the page it opens; null = the page shows neither row. */
        public String buildUseInstructionsTel;
        public String buildUseInstructions;
        public String buildUseInstructionsUrl;
        /** The minimum order (起订量) and whether the quantity may be typed (1, isNeedMOQMultiple). */
        public int beginOrderNum = 1;
        public int isNeedMOQMultiple;
        public List<Sku> skus = new ArrayList<>();
        /** The banner's other pictures, the 详情 pictures with the original-size one (imageStr), a video file, 0 = none. */
        public List<String> otherPics = new ArrayList<>();
        public List<DetailPic> detailPics = new ArrayList<>();
        public String imageStr;
        public String video;
        /** Rating in stars (the product list's 评级 filter), 0 = not rated. */
        public int star;
    }

    /** A picture of a product's 详情 section; type as the app's ProductDetailforPicBean reads it. */
    public static class DetailPic {
        public String picPath;
        public int type;
    }

    public static class Sku {
        public long skuId;
        public String name;
        public int price;
        public int stock;
        /** The SKU's own supply cycle in days where it differs from its product's, else 0. */
        public int commonSupplyCycle;
    }

    /** A package: products sold together, each with its SKU and number. */
    public static class ProductPackage {
        public long packageId;
        public String name;
        public List<PackageLine> lines = new ArrayList<>();
    }

    public static class PackageLine {
        public long productId;
        public long skuId;
        public int num;
    }

    /** A home-page layout tag (section) grouping products by category. */
    public static class LayoutTag {
        public long layoutTagId;
        public String name;
        public String tagNameCheck;
        public String pic;
        public int urlType;
        public List<Long> categoryIds = new ArrayList<>();
        /** The city station the tag belongs to; 0 = the home page. */
        public long warehouseId;
    }

    /**
     * An advert; slot "open" is the open-screen advert, a1/a4/a14 the home page blocks. type is
     * where a tap leads (advertisingDataType: 1 web page, 2 product search, 3 product, 9 new
     * arrivals, 10 campaign page, 12 design cases…), url its payload.
     */
    public static class Advert {
        public long advertId;
        public String slot;
        public String name;
        public String pic;
        public int type;
        public String url;
        public long sec;
        public boolean active;
    }

    public static class VoucherRecharge {
        public long id;
        public String pic;
        public String content;
        public int denomination;
        public int payAmount;
    }

    /** A VIP card's 套餐说明: its title and lines (the app's RechargeData). */
    public static class RechargeContent {
        public String title;
        public List<String> content = new ArrayList<>();
    }

    public static class CartLine {
        public long itemId;
        public long memberId;
        public long productId;
        public long skuId;
        public int num;
        public boolean selected;
        /** Order of adding; the largest is the brand shown first in the cart. */
        public long addedAt;
        /** A unit price a supplier set for this line (modifyItemProductJSON), 0 = none. */
        public int adjustedPrice;
        /** The line's own remark written at checkout (updateOrderitemProductRemark). */
        public String remark;
    }

    /** An order; status 1 = 待付款, 2 = 待发货, 3 = 待收货, 4 = 已完成, 5 = 已取消. */
    public static class Order {
        public long orderId;
        public long memberId;
        public int status;
        public long total;
        public long createdAt;
        public List<CartLine> lines = new ArrayList<>();
        /** Waybill number of a shipped order (OrderEndpoints). */
        public String waybillNo;
        /** The supplier accepted the order; the logistics company it shipped with (WalletEndpoints). */
        public boolean supplierReceived;
        public String logisticsCompany;
        /** Checkout choices (CartEndpoints): address, freight, invoice title (0 = none), remark. */
        public long receiveAddressId;
        public long fare;
        public long invoiceTitleId;
        public String remark;
        /** The invoice tax (yuan) the total holds, 0 = none (CartEndpoints.taxOf). */
        public long tax;
        /** Paid so far: by wallet balance, and by cash coupons (CartEndpoints). */
        public long walletPaid;
        public long cashPaid;
        /** 1 = a builder's order whose first payment (首付) may be adjusted on the pay page; firstAmount, 0 = all. */
        public int isCanAdjustedPrice;
        public long firstAmount;
        /** 鲁班: city delivery and installation fees (yuan) the total holds, its waybill and notices (newest last); null = none. */
        public long lubanDeliveryFee;
        public long lubanInstallFee;
        public String lubanWaybillNo;
        public List<LubanNotice> lubanNotices = new ArrayList<>();
        /** Buy now's 到店自提: the store named (warehouseName) and the delivery mode sent; a pickup pays no freight. */
        public String pickupStore;
        public int deliveryMode;
        /** The day the customer wants it (到货时间, as sent: seconds or milliseconds), 0 = 尽快; the photos added at checkout. */
        public long customerArrivalTimestamp;
        public List<String> enclosureFiles = new ArrayList<>();
        /** A dealer's order list it is in, as its Mine tab's lists ask (needChangePrice): 3 内部订单, 1 外部订单; 0 = neither. */
        public int needChangePrice;
    }

    /** A notice of a 鲁班 waybill: when (millis) and what happened. */
    public static class LubanNotice {
        public long time;
        public String content;
    }

    /** A shipping address; usual = 1 is the member's default. */
    public static class Address {
        public long receiveAddressId;
        public long memberId;
        public String receiverName;
        public String mobilePhone;
        public String province;
        public long provinceId;
        public String city;
        public long cityId;
        public String area;
        public long areaId;
        public String address;
        public int usual;
    }

    /** An invoice title; invoiceType 2 = 增值税专用发票, 3 = 普通发票; invoiceKind 1 = 个人, 2 = 单位. */
    public static class Invoice {
        public long invoiceTitleId;
        public long memberId;
        public int invoiceType;
        public int invoiceKind;
        public String invoiceTitle;
        public String taxpayerId;
        public String registrationAddress;
        public String registrationTelephone;
        public String openingBank;
        public String bankAccount;
    }

    /** A merged payment of several unpaid orders; status 0 = 待支付, 1 = 已支付. */
    public static class Payment {
        public long paymentId;
        public long memberId;
        public List<Long> orderIds = new ArrayList<>();
        public long total;
        public int status;
    }

    /** A favourite; type "product", "shop", "design" or "picture" (filed into a picture label). */
    public static class Collect {
        public long memberId;
        public String type;
        public long targetId;
        /** Row id (the app's collectionId), the product's SKU, the picture label (ProductEndpoints). */
        public long collectionId;
        public long skuId;
        public long labelId;
        public long time;
    }

    public static class History {
        public long memberId;
        public long productId;
        public long time;
    }

    public static class Voucher {
        public long voucherId;
        public long memberId;
        public int amount;
        public int status;
        /** The main screen's voucher pop-up was closed (changeVoucherCheckStatus.action). */
        public boolean checked;
        /** A voucher not yet activated has memberId 0, its code and the phone it is for (VipEndpoints). */
        public String secretCode;
        public String telephone;
        /** Its list (voucherType asked): 0 抵用券, 2 满减券, 3 会员卡, 4 券包 (现金券), 5 亲友红包; its name and valid times. */
        public int type;
        public String name;
        public long beginTimestamp;
        public long endTimestamp;
        /** The member who sent it to its holder (a VIP card activated or a red packet sent by phone), 0 = none. */
        public long fromMemberId;
        /** The order it was spent on and when, 0 = not spent on an order. */
        public long orderId;
        public long usedTimestamp;
    }

    /** A brand voucher on sale by a shop: pay price, get freeMoney off its products (yuan). */
    public static class BrandVoucher {
        public long brandVoucherId;
        public long shopId;
        public String content;
        public long price;
        public long freeMoney;
    }

    /** A start pop-up's message: slot = message, message2…message5, message30 or message3004; the rest as the app's MessageData. */
    public static class PopupMessage {
        public String slot;
        public long memberId;
        public long messageId;
        public String messageContent;
        public Long eventId;
        public String eventName;
        public String eventPic;
        public String commercePrice;
        public String postCouponPrice;
    }

    /** One change of a wallet; main = the ally main wallet. Amounts in whole yuan. */
    public static class WalletHistory {
        public long walletHistoryId;
        public long memberId;
        public boolean main;
        public long changeAmount;
        public long preChangeAmount;
        public long createdTimestamp;
        public int targetType;
        public long targetId;
        public String remark;
    }

    /**
     * A coin order; type 1 = 钱包充值, 1000 = 话费充值, 1001 = 电费充值, 10..15 = ally gifts. status 0 = 待支付,
     * 1 = 已支付. ordererId pays, activatorId gave it (ally gifts), targetId receives.
     */
    public static class CoinOrder {
        public long yakoolCoinOrderId;
        public long ordererId;
        public long activatorId;
        public long targetId;
        public int type;
        public long totalAmount;
        public long quantity;
        public int status;
        public String telephone;
        public String description;
        public long createTimestamp;
        /** Where an electricity bill is paid (insertYakoolCoinOrder3). */
        public String province;
        public String city;
        /** A brand voucher (type 60, VipEndpoints): the voucher bought, the key its QR code shows, written off (1) and when. */
        public long brandVoucherId;
        public String uniqueKey;
        public int failureStatus;
        public long failureTimestamp;
    }

    /** A province and its cities (AccountEndpoints, OrderEndpoints). */
    public static class Province {
        public long provinceId;
        public String province;
        public String pinyin;
        public List<City> cities = new ArrayList<>();
    }

    public static class City {
        public long cityId;
        public String city;
        public List<String> areas = new ArrayList<>();

        /** The id of its i-th area, the one every area answer and the seed's addresses use: cityId * 100 + i + 1. */
        public long areaId(int i) {
            return cityId * 100 + i + 1;
        }
    }

    public static class SearchKeyword {
        public long keywordId;
        public long memberId;
        public String keyword;
        public long time;
    }

    public static class PriceReport {
        public long reportId;
        public long memberId;
        public long productId;
        public String productPrice;
        public String differencePrice;
    }

    /** A gallery picture; style/space are the filter tags' ids. */
    public static class Picture {
        public long picId;
        public String name;
        public String path;
        public int style;
        public int space;
    }

    /** A picture label; its requests name no member, so labels belong to the device's user. */
    public static class PictureLabel {
        public long labelId;
        public String name;
    }

    /** An offline experience store in a city station (warehouseId). */
    public static class Store {
        public long storeId;
        public long warehouseId;
        public String name;
        public String province;
        public long provinceId;
        public String city;
        public long cityId;
        public String area;
        public long areaId;
        public String address;
        public String phone;
        public String hours;
        public String pic;
        public double longitude;
        public double latitude;
    }

    /**
     * A request about one order line (itemId); kind 1 = 退款, 2 = 退货, 3 = 售后. status 0 = 处理中,
     * 1 = 已同意, 2 = 已拒绝 (OrderEndpoints).
     */
    public static class Return {
        public long rejectId;
        public long memberId;
        public long orderId;
        public long itemId;
        public int kind;
        public int num;
        public int reason;
        public String reasonText;
        public List<String> pics = new ArrayList<>();
        public int status;
        public long createdAt;
    }

    /** A review of one order line (OrderEndpoints). */
    public static class Comment {
        public long commentId;
        public long memberId;
        public long itemId;
        public String content;
        public List<String> pics = new ArrayList<>();
        public long createdAt;
    }

    /** A potential customer: the demand.* fields as sent, without the prefix. */
    public static class Demand {
        public long demandId;
        public long memberId;
        public int customerType;
        public long createTimestamp;
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    /** One settlement paid to a supplier member, with the orders it pays (amounts whole yuan). */
    public static class MerchantTransfer {
        public long merchantTransferId;
        public long memberId;
        public long tradeTimestamp;
        public long feeAmount;
        public List<Long> orderIds = new ArrayList<>();
        public List<Long> orderAmounts = new ArrayList<>();
    }

    public static class RecruitApplication {
        public long applicationId;
        public String telephone;
        public String companyMainPerson;
        public int membership;
        public long cityId;
    }

    public static class PartnerInvite {
        public long messageId;
        public String telephone;
        /** 0 = 未答复, 1 = 同意, 2 = 拒绝 */
        public int accept;
    }

    public static class ChatSession {
        public long senderId;
        public String senderName;
        public long senderCurrentId;
        public String senderCurrentName;
        public String token;
        public String sign;
    }

    /** One chat message; status 6 = 未读, 7 = 已读; infoType 0 文字, 1 图片, 4 商品链接. */
    public static class ChatMessage {
        public long chatInfoId;
        public String customerInfoId;
        public int senderType;
        public long senderId;
        public String senderName;
        public long senderCurrentId;
        public String senderCurrentName;
        public int receiverIdType;
        public long receiverId;
        public String receiverName;
        public long receiverCurrentId;
        public String receiverCurrentName;
        public String content;
        public int status;
        public int infoType;
        public long productId;
        /** Seconds. */
        public long createdTimestamp;
    }

    public static class UsefulExpression {
        public long expressionId;
        public long creatorId;
        public String expression;
        public long orderNo;
        public long createdTimestamp;
    }

    /** A message of the message centre; messageType 3004 活动, 3006 商品, 3008 会员回馈. */
    public static class Notice {
        public long messageId;
        public long memberId;
        public int messageType;
        public String title;
        public String description;
        public String messageContent;
        public String pic;
        public long createdTimestamp;
        public boolean read;
    }

    public static class UserManual {
        public String name;
        public List<String> pics = new ArrayList<>();
    }

    public static class VoucherReport {
        public long memberId;
        public String companyName;
        public String senderName;
        public String receiverName;
        public String address;
        public String activaterTimestampStr;
        public int isColor;
    }

    // ---- loading ----

    /** Loads the seed named by {@link #SEED_PROPERTY}, or stubs/server/seed.json. */
    public static Model load() {
        try {
            String named = System.getProperty(SEED_PROPERTY);
            if (named != null && !named.isEmpty()) {
                return parse(new String(Files.readAllBytes(new File(named).toPath()), StandardCharsets.UTF_8));
            }
            File file = findSeedFile();
            if (file != null) {
                return parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            InputStream in = Model.class.getResourceAsStream("/seed.json");
            if (in == null) {
                in = Model.class.getResourceAsStream("seed.json");
            }
            if (in == null) {
                throw new IllegalStateException("seed.json not found (stubs/server/seed.json)");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Model.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in seed", e);
        }
    }

    public static Model parse(String json) {
        return new Gson().fromJson(json, Model.class);
    }

    /** stubs/server/seed.json under the working directory or a parent of the class output. */
    private static File findSeedFile() {
        File cwd = new File("stubs/server/seed.json");
        if (cwd.isFile()) {
            return cwd;
        }
        URL where = Model.class.getProtectionDomain().getCodeSource() == null
                ? null : Model.class.getProtectionDomain().getCodeSource().getLocation();
        if (where != null && "file".equals(where.getProtocol())) {
            File dir = new File(where.getPath());
            for (int i = 0; i < 6 && dir != null; i++, dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/seed.json");
                if (f.isFile()) {
                    return f;
                }
            }
        }
        return null;
    }

    // ---- look-ups ----

    public synchronized long newId() {
        return ++nextId;
    }

    public Member memberById(long memberId) {
        for (Member m : members) {
            if (m.memberId == memberId) return m;
        }
        return null;
    }

    public Member memberByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Member m : members) {
            if (token.equals(m.token)) return m;
        }
        return null;
    }

    public Member memberByAccount(String account) {
        if (account == null) return null;
        for (Member m : members) {
            if (account.equals(m.account) || account.equals(m.telephone)) return m;
        }
        return null;
    }

    public Category category(long id) {
        for (Category c : categories) {
            if (c.id == id) return c;
        }
        return null;
    }

    public List<Category> childCategories(long parentId) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.parentId == parentId) list.add(c);
        }
        return list;
    }

    /** The first-level ancestor of a category (itself when first level). */
    public Category topCategory(long id) {
        Category c = category(id);
        while (c != null && c.parentId != 0) {
            Category parent = category(c.parentId);
            if (parent == null) break;
            c = parent;
        }
        return c;
    }

    /** True when category id is ancestor or equal to category of. */
    public boolean categoryUnder(long of, long ancestor) {
        Category c = category(of);
        while (c != null) {
            if (c.id == ancestor) return true;
            c = c.parentId == 0 ? null : category(c.parentId);
        }
        return false;
    }

    public Shop shop(long shopId) {
        for (Shop s : shops) {
            if (s.shopId == shopId) return s;
        }
        return null;
    }

    public Product product(long productId) {
        for (Product p : products) {
            if (p.productId == productId) return p;
        }
        return null;
    }

    public Sku sku(Product p, long skuId) {
        if (p == null) return null;
        for (Sku s : p.skus) {
            if (s.skuId == skuId) return s;
        }
        return null;
    }

    public Warehouse warehouse(long warehouseId) {
        for (Warehouse w : warehouses) {
            if (w.warehouseId == warehouseId) return w;
        }
        return null;
    }

    /** The offline stores that show a product: those whose city station carries it. */
    public List<Store> storesWith(long productId) {
        List<Store> list = new ArrayList<>();
        for (Store st : stores) {
            Warehouse station = warehouse(st.warehouseId);
            if (station != null && station.productIds.contains(productId)) list.add(st);
        }
        return list;
    }

    /** The city station a substationType names, or null. */
    public Warehouse warehouseByType(Integer substationType) {
        for (Warehouse w : warehouses) {
            if (substationType != null && w.substationType == substationType) return w;
        }
        return null;
    }

    public Warehouse warehouseByName(String name) {
        if (name == null) return null;
        for (Warehouse w : warehouses) {
            if (name.startsWith(w.warehouseName) || w.warehouseName.startsWith(name)) return w;
        }
        return null;
    }

    public LayoutTag layoutTag(long id) {
        for (LayoutTag t : layoutTags) {
            if (t.layoutTagId == id) return t;
        }
        return null;
    }

    public List<Advert> adverts(String slot) {
        List<Advert> list = new ArrayList<>();
        for (Advert a : adverts) {
            if (a.active && slot.equals(a.slot)) list.add(a);
        }
        return list;
    }

    public Advert advert(long advertId) {
        for (Advert a : adverts) {
            if (a.advertId == advertId) return a;
        }
        return null;
    }

    public List<CartLine> cartOf(long memberId) {
        List<CartLine> list = new ArrayList<>();
        for (CartLine c : cart) {
            if (c.memberId == memberId) list.add(c);
        }
        return list;
    }

    public int countOrders(long memberId, int status) {
        int n = 0;
        for (Order o : orders) {
            if (o.memberId == memberId && (status == 0 || o.status == status)) n++;
        }
        return n;
    }

    public int countCollects(long memberId, String type) {
        int n = 0;
        for (Collect c : collects) {
            if (c.memberId == memberId && type.equals(c.type)) n++;
        }
        return n;
    }

    public int countHistory(long memberId) {
        int n = 0;
        for (History h : history) {
            if (h.memberId == memberId) n++;
        }
        return n;
    }

    /** The supply cycle in days of a product's SKU (its own where it has one) or of the product. */
    public static int supplyCycle(Product p, Sku s) {
        return s != null && s.commonSupplyCycle > 0 ? s.commonSupplyCycle : p.commonSupplyCycle;
    }

    /** Price a member pays for a product line: the SKU price, else promotion price, else list price. */
    public int unitPrice(Product p, long skuId) {
        Sku s = sku(p, skuId);
        if (s != null) return s.price;
        return p.promotionPrice > 0 ? p.promotionPrice : p.price;
    }
}
