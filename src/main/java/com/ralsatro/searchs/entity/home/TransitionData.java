/*
 * Read-only pair of an ad string and a long sec value, where sec defaults to 0.
 */
package com.ralsatro.searchs.entity.home;

import java.io.Serializable;

/**
 * 开屏广告
 */
public class TransitionData implements Serializable {

    private String ad;
    private long sec;

    public String getAd() {
        return ad;
    }

    public long getSec() {
        return sec;
    }
}
