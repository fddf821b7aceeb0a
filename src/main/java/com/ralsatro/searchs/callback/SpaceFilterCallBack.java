/*
 * Listener that receives a filter selection as a map from integer keys to strings.
 */
package com.ralsatro.searchs.callback;

import java.util.Map;

public interface SpaceFilterCallBack {

    void filterByItem(Map<Integer, String> item);
}
