/*
 * Holds one member's profile as a flat Serializable record: personal and company identity, contact
 * and bank details, group (bloc) membership, and many int flags that gate what the member can see
 * or do. Each field is read and written through a plain getter and setter, with no checks,
 * conversions or cross-field updates. Values that belong together, such as an id and its name,
 * therefore match only when callers set both. Primitive fields start at 0 and object fields at
 * null, except uniqueKey.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class Member implements Serializable {
    /**
     * Fixed serialization id. Java serialization compares it with the id in the stored stream, so
     * changing it makes previously serialized Member instances fail to deserialize with
     * InvalidClassException, while keeping it lets them still be read after fields are added.
     */
    private static final long serialVersionUID = 6868271917958324926L;

    /**
     * type, memberType and companyMember are three separate ints with no code linking them;
     * setting one leaves the others unchanged, so code that reads the member kind must know which
     * field its data source filled.
     */
    private int type;//用户类型（1=>'个人',2=>'企业'）

    private String memberName; //个人

    private String remark;

    private String companyMainPerson;// 联系人

    private String companyMobilePhone; // 手机号

    private String companyName; // 公司名称

    private String companyPhone; // 联系电话

    /**
     * companyCityId and companyCity are stored independently, as are companyProId and companyPro;
     * no setter looks up or clears its partner, so an id and its name match only when both are set
     * together.
     */
    private long companyCityId; // 城市编号

    private String companyCity; // 城市名称

    private long companyProId; //省份编号

    private String companyPro; // 省份名称

    private String companyDetailAddress; // 详细地址

    private String companyWebsite; // 官网

    private String bankAccount; // 银行账号

    private String bankAccountName; // 开户行名称

    private String bankAddress; // 开户行地址

    private String businessLicencebdPath; // 营业执照

    /**
     * designerNum and staffSize are Integer, so they can be null when not supplied; assigning
     * their getters to an int unboxes the value and throws NullPointerException in that case.
     */
    private Integer designerNum; // 设计师数量

    private Integer staffSize; // 员工人数

    private int partner; // 是否为合作商
    /**
     * Like the other int flags in this class, it is 0 until set; the setter accepts any int, so
     * values other than 0 and 1 pass through unchanged.
     */
    private int isCanSwitchCity;
    /**
     * memberShip is an Integer kept apart from memberLevel and feeMember; none of the three is
     * derived from another here.
     */
    private Integer memberShip; // 会员种类

    private int isGroupOwner;

    private int isDesigner;

    private int isUseNewSystem;

    private int isBLocAccount; //是否集团子账号

    private int isPrimaryAccount; //是否集团主账号

    /**
     * blocId is a primitive long, so a missing value reads as 0, whereas blocIdForGroup and
     * targetMemberId below are Long and read as null when unset; code that tests group membership
     * must use the matching check for each field.
     */
    private long blocId; //集团id

    private Long blocIdForGroup;// 用于标记自己是集团子账号

    private Long targetMemberId; //标记自己是集团子账号的会员id

    private int isBlocCommonAccount; //集团会员2.0

    /**
     * Both area paths are kept as opaque strings; this class neither splits nor validates them.
     */
    private String employeeAreaPath; // 员工区域id

    private String receptionAreaPath;// 接待区域id

    /**
     * memberStatus is an Integer and can be null, separate from the int status field, which
     * defaults to 0; assigning getMemberStatus() to an int throws NullPointerException when it is
     * unset.
     */
    private Integer memberStatus; // 会员状态(0 未审核, 1 审核通过, 2 审核拒绝, 3 禁止审核)

    /**
     * Starts as an empty string rather than null, so getUniqueKey() returns non-null until
     * setUniqueKey(null) is called.
     */
    private String uniqueKey = "";

    /**
     * seeOuterOrder and seeInnerOrder are independent flags; setting one has no effect on the
     * other.
     */
    private int seeOuterOrder;

    private int seeInnerOrder;

    /**
     * Stored and returned exactly as given; MergeTotalPayInfo has a field of the same name and
     * type, and no code here copies it between the two.
     */
    private int valbeDor;

    /**
     * An Integer, so a missing value stays null rather than becoming 0.
     */
    private Integer feeMember;

    private int isCantBuyDayUse; //是否可相当日达：0=>不可以，1->true

    /**
     * isCanDemand and isQRcode are plain ints; nothing here restricts them to 0 or 1.
     */
    private int isCanDemand;  // 是否可相当断货申请

    private int isQRcode;

    private int seeShoppingCart; // 是否能看购物车

    /**
     * Its accessors sit above the other fields, but declaration order does not matter to Java, and
     * serialization matches fields by name.
     */
    private String customerName; // 关联到的公司名

    /**
     * Display flags with no validation; both are 0 until set.
     */
    private int isShowVoucherReport;
    private int isShowChangePrice;

    /**
     * The nickname and the three social-account ids are independent nullable strings, and nothing
     * checks their format.
     */
    private String nickname;
    private String qqOpenId;
    private String weChatId;
    private String sinaMicroblogId;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * A primitive int, so it reads as 0 until set, which is not one of the codes its comment
     * lists.
     */
    private int status;// 用户status状态（1=>'正常',2=>'关闭'，3=>'审核中',4=>'审核失败'）

    /**
     * An Integer that is null until set, kept apart from isGroupOwner and the bloc flags.
     */
    private Integer groupRole;// 集团等级
    public Integer getFeeMember() {
        return feeMember;
    }

    public void setFeeMember(Integer feeMember) {
        this.feeMember = feeMember;
    }

    public Integer getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(Integer groupRole) {
        this.groupRole = groupRole;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWeChatId() {
        return weChatId;
    }

    public void setWeChatId(String weChatId) {
        this.weChatId = weChatId;
    }

    public String getSinaMicroblogId() {
        return sinaMicroblogId;
    }

    public void setSinaMicroblogId(String sinaMicroblogId) {
        this.sinaMicroblogId = sinaMicroblogId;
    }

    /**
     * A primitive int, so an unset level reads as 0, the same as the ordinary tier in its comment.
     */
    private int memberLevel;//会员等级 0是普通会员 ，1是VIP会员

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * city and addressDetail are member-level address fields kept apart from companyCity and
     * companyDetailAddress; setting one pair never changes the other.
     */
    private String city;
    private String addressDetail;

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Returns the raw long as stored, with no date conversion; 0 means either that it was never
     * set or that it was set to 0.
     */
    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    private long birthday;

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getIsDesigner() {
        return isDesigner;
    }

    public void setIsDesigner(int isDesigner) {
        this.isDesigner = isDesigner;
    }

    /**
     * memberId is a primitive long declared below its accessors; an unset id reads as 0, so a
     * missing id cannot be told apart from one set to 0.
     */
    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    private long memberId;
    private int memberType;
    private String portrait;
    private int sex;
    private String telephone;
    private int isShopManager;

    private  int companyMember; //企业会员(1)还是个人会员(0) 0

    private String email;

    /**
     * seeSettlementPrice, seeContactSupplier and seeContactShouQu are separate visibility flags;
     * each getter only returns the stored int, so any gating is left to callers.
     */
    private int seeSettlementPrice; //可见供应商清算价

    private int seeContactSupplier; //可见供应商联系方式

    private int seeContactShouQu; //可见收取联系方式

    /**
     * age is a String while birthday is a long, and neither is computed from the other.
     */
    private String age;

    /**
     * warehouseId and warehouseName are set independently; an id of 0 and a null name are their
     * unset defaults.
     */
    private long warehouseId;
    private String warehouseName;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getIsShopManager() {
        return isShopManager;
    }

    public void setIsShopManager(int isShopManager) {
        this.isShopManager = isShopManager;
    }

    public int getCompanyMember() {
        return companyMember;
    }

    public void setCompanyMember(int companyMember) {
        this.companyMember = companyMember;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCompanyMainPerson() {
        return companyMainPerson;
    }

    public void setCompanyMainPerson(String companyMainPerson) {
        this.companyMainPerson = companyMainPerson;
    }

    public String getCompanyMobilePhone() {
        return companyMobilePhone;
    }

    public void setCompanyMobilePhone(String companyMobilePhone) {
        this.companyMobilePhone = companyMobilePhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyPro() {
        return companyPro;
    }

    public void setCompanyPro(String companyPro) {
        this.companyPro = companyPro;
    }

    public String getCompanyDetailAddress() {
        return companyDetailAddress;
    }

    public void setCompanyDetailAddress(String companyDetailAddress) {
        this.companyDetailAddress = companyDetailAddress;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getBusinessLicencebdPath() {
        return businessLicencebdPath;
    }

    public void setBusinessLicencebdPath(String businessLicencebdPath) {
        this.businessLicencebdPath = businessLicencebdPath;
    }

    public Integer getDesignerNum() {
        return designerNum;
    }

    public void setDesignerNum(Integer designerNum) {
        this.designerNum = designerNum;
    }

    public Integer getStaffSize() {
        return staffSize;
    }

    public void setStaffSize(Integer staffSize) {
        this.staffSize = staffSize;
    }

    public Integer getMemberShip() {
        return memberShip;
    }

    public void setMemberShip(Integer memberShip) {
        this.memberShip = memberShip;
    }

    public int getIsGroupOwner() {
        return isGroupOwner;
    }

    public void setIsGroupOwner(int isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
    }

    public Integer getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Integer memberStatus) {
        this.memberStatus = memberStatus;
    }

    public long getCompanyCityId() {
        return companyCityId;
    }

    public void setCompanyCityId(long companyCityId) {
        this.companyCityId = companyCityId;
    }

    public long getCompanyProId() {
        return companyProId;
    }

    public void setCompanyProId(long companyProId) {
        this.companyProId = companyProId;
    }

    public int getSeeSettlementPrice() {
        return seeSettlementPrice;
    }

    public void setSeeSettlementPrice(int seeSettlementPrice) {
        this.seeSettlementPrice = seeSettlementPrice;
    }

    public int getSeeContactSupplier() {
        return seeContactSupplier;
    }

    public void setSeeContactSupplier(int seeContactSupplier) {
        this.seeContactSupplier = seeContactSupplier;
    }

    public int getSeeContactShouQu() {
        return seeContactShouQu;
    }

    public void setSeeContactShouQu(int seeContactShouQu) {
        this.seeContactShouQu = seeContactShouQu;
    }

    public int getSeeShoppingCart() {
        return seeShoppingCart;
    }

    public void setSeeShoppingCart(int seeShoppingCart) {
        this.seeShoppingCart = seeShoppingCart;
    }

    public int getIsBLocAccount() {
        return isBLocAccount;
    }

    public void setIsBLocAccount(int isBLocAccount) {
        this.isBLocAccount = isBLocAccount;
    }

    public int getIsPrimaryAccount() {
        return isPrimaryAccount;
    }

    public void setIsPrimaryAccount(int isPrimaryAccount) {
        this.isPrimaryAccount = isPrimaryAccount;
    }

    public int getIsBlocCommonAccount() {
        return isBlocCommonAccount;
    }

    public void setIsBlocCommonAccount(int isBlocCommonAccount) {
        this.isBlocCommonAccount = isBlocCommonAccount;
    }

    public int getSeeInnerOrder() {
        return seeInnerOrder;
    }

    public void setSeeInnerOrder(int seeInnerOrder) {
        this.seeInnerOrder = seeInnerOrder;
    }

    public int getSeeOuterOrder() {
        return seeOuterOrder;
    }

    public void setSeeOuterOrder(int seeOuterOrder) {
        this.seeOuterOrder = seeOuterOrder;
    }

    public String getReceptionAreaPath() {
        return receptionAreaPath;
    }

    public void setReceptionAreaPath(String receptionAreaPath) {
        this.receptionAreaPath = receptionAreaPath;
    }

    public String getEmployeeAreaPath() {
        return employeeAreaPath;
    }

    public void setEmployeeAreaPath(String employeeAreaPath) {
        this.employeeAreaPath = employeeAreaPath;
    }

    public Long getTargetMemberId() {
        return targetMemberId;
    }

    public void setTargetMemberId(Long targetMemberId) {
        this.targetMemberId = targetMemberId;
    }

    public Long getBlocIdForGroup() {
        return blocIdForGroup;
    }

    public void setBlocIdForGroup(Long blocIdForGroup) {
        this.blocIdForGroup = blocIdForGroup;
    }

    public long getBlocId() {
        return blocId;
    }

    public void setBlocId(long blocId) {
        this.blocId = blocId;
    }

    public int getIsCanSwitchCity() {
        return isCanSwitchCity;
    }

    public void setIsCanSwitchCity(int isCanSwitchCity) {
        this.isCanSwitchCity = isCanSwitchCity;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public int getIsCantBuyDayUse() {
        return isCantBuyDayUse;
    }

    public void setIsCantBuyDayUse(int isCantBuyDayUse) {
        this.isCantBuyDayUse = isCantBuyDayUse;
    }

    public int getIsCanDemand() {
        return isCanDemand;
    }

    public void setIsCanDemand(int isCanDemand) {
        this.isCanDemand = isCanDemand;
    }

    public int getIsQRcode() {
        return isQRcode;
    }

    public void setIsQRcode(int isQRcode) {
        this.isQRcode = isQRcode;
    }

    public int getIsUseNewSystem() {
        return isUseNewSystem;
    }

    public void setIsUseNewSystem(int isUseNewSystem) {
        this.isUseNewSystem = isUseNewSystem;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public int getValbeDor() {
        return valbeDor;
    }

    public void setValbeDor(int valbeDor) {
        this.valbeDor = valbeDor;
    }

    public int getPartner() {
        return partner;
    }

    public void setPartner(int partner) {
        this.partner = partner;
    }

    public int getIsShowVoucherReport() {
        return isShowVoucherReport;
    }

    public void setIsShowVoucherReport(int isShowVoucherReport) {
        this.isShowVoucherReport = isShowVoucherReport;
    }

    public int getIsShowChangePrice() {
        return isShowChangePrice;
    }

    public void setIsShowChangePrice(int isShowChangePrice) {
        this.isShowChangePrice = isShowChangePrice;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * A static accessor for the serialization id; it returns the constant and does not depend on
     * any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
