/*
 * Holds one keyword-list entry whose fields are the union of WapListKsBean and WapListKdBean: the
 * keyword counters, pinyin and search timestamp of the first, plus the brand names, logo, ratios,
 * supplier id and warehouse ids of the second. WapListKeyWordBean keeps both of its lists as this
 * type. Every getter returns its field unchanged and every setter stores its argument with no
 * checks. Unlike those two beans, this class does not implement Serializable.
 */
package com.ralsatro.searchs.entity.good;

public class WapListKWBean {
    private int homepinNum;
    /**
     * Typed Object, so any value set is returned as is and must be checked or cast by the caller.
     */
    private Object homepinTimes;
    private String keyword;
    private long keywordId;
    private int num;
    private int officeNum;
    private int officeTimes;
    private String pinyin;
    private long searchTimestamp;
    private int searchsNum;
    private int searchsTimes;
    private int status;
    private int times;
    /**
     * Declared once here, while WapListKsBean and WapListKdBean each declare a type of their own.
     */
    private int type;
    /**
     * From here down the fields repeat those of WapListKdBean, apart from type, which is declared
     * above.
     */
    private int blocProductRate;
    /**
     * A long id, like keywordId and supplierId, so values beyond the int range fit.
     */
    private long brandId;
    private String brandLogo;
    private String brandName;
    private int companyMember;
    private int editorStatus;
    private int isTop;
    private int limitProductRate;
    /**
     * Several name strings sit side by side (brandName, newBrandName, newEnglishName, newPinYin,
     * newPinYinName, pinFullName); each is set and read on its own, and none is derived from
     * another.
     */
    private String newBrandName;
    private String newEnglishName;
    private String newPinYin;
    private String newPinYinName;
    private int packageRatio;
    private String pinFullName;
    private int sellRatio;
    private long supplierId;
    /**
     * One String even though the name is plural; the class does not split or parse it.
     */
    private String warehouseIds;

    /**
     * Placed first, out of field order; accessor order has no effect on behaviour.
     */
    public String getNewBrandName() {
        return newBrandName;
    }

    public void setNewBrandName(String newBrandName) {
        this.newBrandName = newBrandName;
    }

    public int getHomepinNum() {
        return homepinNum;
    }

    public void setHomepinNum(int homepinNum) {
        this.homepinNum = homepinNum;
    }

    public Object getHomepinTimes() {
        return homepinTimes;
    }

    public void setHomepinTimes(Object homepinTimes) {
        this.homepinTimes = homepinTimes;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(long keywordId) {
        this.keywordId = keywordId;
    }

    /**
     * num, times, searchsNum, searchsTimes, officeNum and officeTimes are separate ints; none is
     * computed from another here, so updating one leaves the rest as they were.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOfficeNum() {
        return officeNum;
    }

    public void setOfficeNum(int officeNum) {
        this.officeNum = officeNum;
    }

    public int getOfficeTimes() {
        return officeTimes;
    }

    public void setOfficeTimes(int officeTimes) {
        this.officeTimes = officeTimes;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public long getSearchTimestamp() {
        return searchTimestamp;
    }

    public void setSearchTimestamp(long searchTimestamp) {
        this.searchTimestamp = searchTimestamp;
    }

    public int getSearchsNum() {
        return searchsNum;
    }

    public void setSearchsNum(int searchsNum) {
        this.searchsNum = searchsNum;
    }

    public int getSearchsTimes() {
        return searchsTimes;
    }

    public void setSearchsTimes(int searchsTimes) {
        this.searchsTimes = searchsTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBlocProductRate() {
        return blocProductRate;
    }

    public void setBlocProductRate(int blocProductRate) {
        this.blocProductRate = blocProductRate;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getCompanyMember() {
        return companyMember;
    }

    public void setCompanyMember(int companyMember) {
        this.companyMember = companyMember;
    }

    public int getEditorStatus() {
        return editorStatus;
    }

    public void setEditorStatus(int editorStatus) {
        this.editorStatus = editorStatus;
    }

    /**
     * isTop is an int rather than a boolean, so any int can be stored and read back.
     */
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getLimitProductRate() {
        return limitProductRate;
    }

    public void setLimitProductRate(int limitProductRate) {
        this.limitProductRate = limitProductRate;
    }

    public String getNewEnglishName() {
        return newEnglishName;
    }

    public void setNewEnglishName(String newEnglishName) {
        this.newEnglishName = newEnglishName;
    }

    public String getNewPinYin() {
        return newPinYin;
    }

    public void setNewPinYin(String newPinYin) {
        this.newPinYin = newPinYin;
    }

    public String getNewPinYinName() {
        return newPinYinName;
    }

    public void setNewPinYinName(String newPinYinName) {
        this.newPinYinName = newPinYinName;
    }

    /**
     * Ratio and rate fields are ints returned unscaled, unlike the GoodItem prices, which are
     * divided by 100 on read.
     */
    public int getPackageRatio() {
        return packageRatio;
    }

    public void setPackageRatio(int packageRatio) {
        this.packageRatio = packageRatio;
    }

    public String getPinFullName() {
        return pinFullName;
    }

    public void setPinFullName(String pinFullName) {
        this.pinFullName = pinFullName;
    }

    public int getSellRatio() {
        return sellRatio;
    }

    public void setSellRatio(int sellRatio) {
        this.sellRatio = sellRatio;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getWarehouseIds() {
        return warehouseIds;
    }

    public void setWarehouseIds(String warehouseIds) {
        this.warehouseIds = warehouseIds;
    }
}
