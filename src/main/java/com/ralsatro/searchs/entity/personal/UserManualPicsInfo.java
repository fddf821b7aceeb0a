/*
 * Carries one manual page's picture path, read-only and null until it is filled.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 使用手册的一页图片
 */
public class UserManualPicsInfo implements Serializable {

    private String manualPic;

    public String getManualPic() {
        return manualPic;
    }
}
