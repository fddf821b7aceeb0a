/*
 * Extends no base view. Its one method reports a success flag and a message.
 */
package com.ralsatro.searchs.view;

/**
 * 引导页
 */
public interface GuideView {
    void getVisitingHistorySuccess(boolean isSuccessful, String message);
}
