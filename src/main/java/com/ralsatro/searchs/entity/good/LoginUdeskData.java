/*
 * Wraps one content object from the product entity package; the field is public, so code can read
 * or replace it without the getter and setter.
 */
package com.ralsatro.searchs.entity.good;

import com.ralsatro.searchs.entity.product.UdeskContentData;

import java.io.Serializable;

public class LoginUdeskData implements Serializable {
    public UdeskContentData getUdeskContent() {
        return udeskContent;
    }

    public void setUdeskContent(UdeskContentData udeskContent) {
        this.udeskContent = udeskContent;
    }

    public UdeskContentData udeskContent;
}
