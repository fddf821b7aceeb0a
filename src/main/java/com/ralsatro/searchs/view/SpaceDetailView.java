/*
 * Callbacks for a space page: two data callbacks share the image and collocation lists,
 * addCartSuccess carries no payload, and the add, cancel and judge collection callbacks each pass
 * an HttpResult.
 */
package com.ralsatro.searchs.view;

import com.ralsatro.searchs.entity.base.HttpResult;
import com.ralsatro.searchs.entity.combine.PackageProductItem;
import com.ralsatro.searchs.entity.space.Packages;
import com.ralsatro.searchs.entity.space.SpaceModelItem;
import com.ralsatro.searchs.view.base.BaseLoadView;

import java.util.List;

/**
 * @title: 空间详情接口类
 */

public interface SpaceDetailView extends BaseLoadView {
    void getDataSuccess(List<String> images, List<PackageProductItem> collocation, List<PackageProductItem> optional, SpaceModelItem model);
    /**
     * Unlike getDataSuccess, the optional part here is one Packages object, and no SpaceModelItem
     * is passed.
     */
    void getGroupDataSuccess(List<String> images, List<PackageProductItem> collocation, Packages optional);
    void addCartSuccess();
    void addCollectSuccess(HttpResult result);
    void cancelCollectSuccess(HttpResult result);
    void judgeCollectSuccess(HttpResult result);
}
