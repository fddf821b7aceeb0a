/*
 * Tracks a promotion's quota and end time, and two of its getters derive their result on each call
 * instead of returning what the setter stored.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;
import java.util.Calendar;

public class Promotion implements Serializable {

    private int num;
    private int useNum;
    private int restNum;
    private long endTimestamp;
    private long restTimestamp;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getRestNum() {
        // Recomputed from num and useNum on every read, overwriting any setRestNum value; for
        // example num 10 and useNum 3 give 7, and a useNum above num gives a negative result.
        restNum = num - useNum;
        return restNum;
    }

    public void setRestNum(int restNum) {
        this.restNum = restNum;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * Goes negative once the current time passes the end time, and any setRestTimestamp value is
     * overwritten on the next read.
     */
    public long getRestTimestamp() {
        // endTimestamp is in seconds; result is remaining milliseconds
        restTimestamp = (endTimestamp*1000)-Calendar.getInstance().getTimeInMillis();
        return restTimestamp;
    }

    public void setRestTimestamp(long restTimestamp) {
        this.restTimestamp = restTimestamp;
    }

}
