/*
 * Callback contract with two argument-free notifications an implementer can react to.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface NotifyMinutiaListener {
    void notifyMinutiaChanged();
    void removeMinutionChanged();
}
