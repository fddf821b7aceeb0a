/*
 * Carries three String values together, each set and read through its own pass-through accessor
 * pair with no validation, so any of them may be null when read.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

public class HomeApartmentDesignData implements Serializable {

    /**
     * Shares this field name with DesignsInfo, but the two classes are unrelated types and nothing
     * here copies one into the other.
     */
    private String modelHomeDesignSharePackageAddress;
    private String shareTitleShow;
    private String designerPic;

    public String getModelHomeDesignSharePackageAddress() {
        return modelHomeDesignSharePackageAddress;
    }

    public void setModelHomeDesignSharePackageAddress(String modelHomeDesignSharePackageAddress) {
        this.modelHomeDesignSharePackageAddress = modelHomeDesignSharePackageAddress;
    }

    public String getShareTitleShow() {
        return shareTitleShow;
    }

    public void setShareTitleShow(String shareTitleShow) {
        this.shareTitleShow = shareTitleShow;
    }

    public String getDesignerPic() {
        return designerPic;
    }

    public void setDesignerPic(String designerPic) {
        this.designerPic = designerPic;
    }
}
