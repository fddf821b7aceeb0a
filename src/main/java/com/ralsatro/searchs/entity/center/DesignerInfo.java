/*
 * Describes one designer for display: name, portrait, several ready-made text fields, award and
 * background text, two ids and a picture list. Each accessor passes its value through unchanged,
 * so text must arrive already formatted and nothing here converts numbers.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

public class DesignerInfo implements Serializable {

    private String designerName;

    private String portrait;

    /**
     * The fields ending in Show, including stanardPriceShow, are strings, not numbers. They must
     * be formatted by the caller before being set.
     */
    private String workYearShow;

    private String goodApartmentShow;

    private String goodStyleShow;

    private String stanardPriceShow;

    /**
     * abstractNotes, completeFrom and awards are free text that is stored as given, with no length
     * or null checks.
     */
    private String abstractNotes;


    private String completeFrom;

    private String awards;

    /**
     * designerId and memberId are separate longs that both default to 0. Nothing here links one to
     * the other.
     */
    private long designerId;

    private long memberId;

    /**
     * Package access, unlike the private fields, so same-package code can replace the list without
     * setProductBigPicTmp.
     */
    List<PicInfo> productBigPicTmp;

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getWorkYearShow() {
        return workYearShow;
    }

    public void setWorkYearShow(String workYearShow) {
        this.workYearShow = workYearShow;
    }

    public String getGoodApartmentShow() {
        return goodApartmentShow;
    }

    public void setGoodApartmentShow(String goodApartmentShow) {
        this.goodApartmentShow = goodApartmentShow;
    }

    public String getGoodStyleShow() {
        return goodStyleShow;
    }

    public void setGoodStyleShow(String goodStyleShow) {
        this.goodStyleShow = goodStyleShow;
    }

    public String getStanardPriceShow() {
        return stanardPriceShow;
    }

    public void setStanardPriceShow(String stanardPriceShow) {
        this.stanardPriceShow = stanardPriceShow;
    }

    public String getAbstractNotes() {
        return abstractNotes;
    }

    public void setAbstractNotes(String abstractNotes) {
        this.abstractNotes = abstractNotes;
    }

    public String getCompleteFrom() {
        return completeFrom;
    }

    public void setCompleteFrom(String completeFrom) {
        this.completeFrom = completeFrom;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public long getDesignerId() {
        return designerId;
    }

    public void setDesignerId(long designerId) {
        this.designerId = designerId;
    }

    public List<PicInfo> getProductBigPicTmp() {
        return productBigPicTmp;
    }

    public void setProductBigPicTmp(List<PicInfo> productBigPicTmp) {
        this.productBigPicTmp = productBigPicTmp;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }
}
