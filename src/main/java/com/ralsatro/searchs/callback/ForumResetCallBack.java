/*
 * Listener with a single call that resets the forum filter.
 */
package com.ralsatro.searchs.callback;

public interface ForumResetCallBack {
    
    void Reset();
}
