/*
 * Wraps a list of PicsData entries under carouselPics. The field has package access and is stored
 * and returned by reference.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;
import java.util.List;

public class CasePicListData implements Serializable{

    List<PicsData> carouselPics;

    public List<PicsData> getCarouselPics() {
        return carouselPics;
    }

    public void setCarouselPics(List<PicsData> carouselPics) {
        this.carouselPics = carouselPics;
    }
}
