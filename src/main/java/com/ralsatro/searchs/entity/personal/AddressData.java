/*
 * Carries a list of AddressEntity records as receiveAddresses; the setter keeps the given list
 * reference and the getter returns that same reference, which is null until set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class AddressData implements Serializable {

    private List<AddressEntity> receiveAddresses;

    public List<AddressEntity> getReceiveAddresses() {
        return receiveAddresses;
    }

    public void setReceiveAddresses(List<AddressEntity> receiveAddresses) {
        this.receiveAddresses = receiveAddresses;
    }
}
