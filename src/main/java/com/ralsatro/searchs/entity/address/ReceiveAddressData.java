/*
 * Serializable wrapper that carries a single ReceiveAddress object through a plain getter and
 * setter, with no logic of its own.
 */
package com.ralsatro.searchs.entity.address;

import java.io.Serializable;

public class ReceiveAddressData implements Serializable{
    private ReceiveAddress receiveAddress;

    public ReceiveAddress getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(ReceiveAddress receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
}
