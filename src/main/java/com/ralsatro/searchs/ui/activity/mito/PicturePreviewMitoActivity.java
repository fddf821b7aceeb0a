/*
 * Turns the gallery's MitoInfo list in the intent into CollectionsPageInfo items and puts it back
 * under the same extra before the parent reads it, so the parent preview shows gallery pictures
 * unchanged.
 */
package com.ralsatro.searchs.ui.activity.mito;

import com.ralsatro.searchs.entity.mito.CollectionsPageInfo;
import com.ralsatro.searchs.entity.mito.MitoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图库图片预览：与收藏图片预览(PicturePreviewMito2Activity)相同，只是传入的是图库的MitoInfo
 */
public class PicturePreviewMitoActivity extends PicturePreviewMito2Activity {

    @Override
    protected void initData() {
        // MitoInfo转成CollectionsPageInfo后交给父类
        List<?> mitoInfos = (List<?>) getIntent().getSerializableExtra("selectList");
        ArrayList<CollectionsPageInfo> pageInfos = new ArrayList<>();
        if (mitoInfos != null) {
            // Items already of the target type are kept; others have their picture path, id and
            // collect flag copied.
            for (Object item : mitoInfos) {
                if (item instanceof CollectionsPageInfo) {
                    pageInfos.add((CollectionsPageInfo) item);
                    continue;
                }
                MitoInfo mitoInfo = (MitoInfo) item;
                CollectionsPageInfo pageInfo = new CollectionsPageInfo();
                pageInfo.setProductPic(mitoInfo.getPicPath());
                pageInfo.setTargetObjectId(mitoInfo.getTumallPicId());
                pageInfo.setHasBeenCollected(mitoInfo.getHasBeenCollected());
                pageInfos.add(pageInfo);
            }
        }
        // Must come before super.initData, which reads this extra; a missing list becomes an empty
        // one.
        getIntent().putExtra("selectList", pageInfos);
        super.initData();
    }
}
