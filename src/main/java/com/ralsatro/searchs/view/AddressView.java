/*
 * Extends the pull-and-more view with three success callbacks: one for a list of AddressEntity
 * items, one for the full AddressAllData and one for CopyAddressData.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.address.AddressAllData;
import com.ralsatro.searchs.entity.address.CopyAddressData;
import com.ralsatro.searchs.entity.personal.AddressEntity;
import com.ralsatro.searchs.view.base.PullAndMoreView;

import java.util.List;

public interface AddressView extends PullAndMoreView{
    void getDataSuccess(List<AddressEntity> info);

    void getAddressAllSuccess(AddressAllData info);

    void getCopyAddressAllSuccess(CopyAddressData info);
}
