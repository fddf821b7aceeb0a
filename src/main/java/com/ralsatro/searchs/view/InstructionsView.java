/*
 * Extends BaseLoadView with one method that receives a whole list of UserManualsInfo entries.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.personal.UserManualsInfo;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

public interface InstructionsView extends BaseLoadView {
    void getUserManualsSucceed(List<UserManualsInfo> data);
}
