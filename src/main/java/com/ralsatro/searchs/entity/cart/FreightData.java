/*
 * Groups three nested option objects, namely a delivery part, an install part and one more part.
 * Each stays null until it is set through its setter, and nothing here computes a price on its
 * own.
 */
package com.ralsatro.searchs.entity.cart;

import java.io.Serializable;

public class FreightData implements Serializable {

    private LubanDeliveryData lubanDelivery;

    private DepponData deppon;

    private LubanInstallData lubanInstall;

    public LubanDeliveryData getLubanDelivery() {
        return lubanDelivery;
    }

    public void setLubanDelivery(LubanDeliveryData lubanDelivery) {
        this.lubanDelivery = lubanDelivery;
    }

    public DepponData getDeppon() {
        return deppon;
    }

    public void setDeppon(DepponData deppon) {
        this.deppon = deppon;
    }

    public LubanInstallData getLubanInstall() {
        return lubanInstall;
    }

    public void setLubanInstall(LubanInstallData lubanInstall) {
        this.lubanInstall = lubanInstall;
    }
}
