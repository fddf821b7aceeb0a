/*
 * Callback contract with two argument-free change notifications for an implementer.
 */
package com.ralsatro.searchs.ui.adapter.listener;

public interface SoptMinutiaListener {
    void notifySoptMinutiaChanged();
    void notifyCancleMinutiaChanged();
}
