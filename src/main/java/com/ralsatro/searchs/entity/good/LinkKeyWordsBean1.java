/*
 * Holds one keyword record as plain fields: the keyword, its id and pinyin, several count and
 * times figures, a search timestamp, a status and a type. Each field has a matching getter and
 * setter that store and return the value unchanged, and the class does no validation. It has the
 * same fourteen fields as WapListKsBean but, unlike that class, does not implement Serializable.
 */
package com.ralsatro.searchs.entity.good;

public class LinkKeyWordsBean1 {

    private int homepinNum;
    /**
     * Typed Object rather than a number, so whatever was set comes back as is and a caller must
     * check or cast it before use.
     */
    private Object homepinTimes;
    private String keyword;
    private long keywordId;
    private int num;
    private int officeNum;
    private int officeTimes;
    private String pinyin;
    /**
     * A plain long with no unit conversion; the class neither reads a clock nor checks the value.
     */
    private long searchTimestamp;
    private int searchsNum;
    private int searchsTimes;
    /**
     * Status and type are bare ints; this class defines no allowed values and checks none.
     */
    private int status;
    private int times;
    private int type;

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
}
