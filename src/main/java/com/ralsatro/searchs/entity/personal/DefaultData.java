/*
 * Holds one AddressEntity as receiveAddress; unlike the other holders here, it does not implement
 * Serializable.
 */
package com.ralsatro.searchs.entity.personal;

public class DefaultData {

    private AddressEntity receiveAddress;

    public AddressEntity getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(AddressEntity receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
}
