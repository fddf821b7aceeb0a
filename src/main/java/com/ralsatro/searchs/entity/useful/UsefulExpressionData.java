/*
 * Serializable wrapper around one list of UsefulExpressionInfo; the list is handed out and
 * replaced by reference and is null until set.
 */
package com.ralsatro.searchs.entity.useful;

import java.io.Serializable;
import java.util.List;

public class UsefulExpressionData implements Serializable {
    List<UsefulExpressionInfo> usefulExpressions;

    public List<UsefulExpressionInfo> getUsefulExpressions() {
        return usefulExpressions;
    }

    public void setUsefulExpressions(List<UsefulExpressionInfo> usefulExpressions) {
        this.usefulExpressions = usefulExpressions;
    }
}
