/*
 * Listener with a single call that resets the single-item filter.
 */
package com.ralsatro.searchs.callback;

public interface SingleResetCallBack {

    void Reset();
}
