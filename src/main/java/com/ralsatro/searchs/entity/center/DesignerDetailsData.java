/*
 * Wraps one DesignerInfo. The field is also public, so callers may use it directly or through the
 * accessors.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

public class DesignerDetailsData implements Serializable {

    public DesignerInfo designer;

    public DesignerInfo getDesigner() {
        return designer;
    }

    public void setDesigner(DesignerInfo designer) {
        this.designer = designer;
    }
}
