/*
 * Listener that receives the ForumCategory picked as a forum filter.
 */
package com.ralsatro.searchs.callback;

import com.ralsatro.searchs.entity.homeforum.ForumCategory;

public interface ForumFilterCallBack {
    
    void filterByItem(ForumCategory item);
}
