/*
 * Holds one NewsListInfo in message; the field is public, so code can read or replace it without
 * the accessors.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

public class ActivityData implements Serializable {

    public NewsListInfo message;

    public NewsListInfo getMessage() {
        return message;
    }

    public void setMessage(NewsListInfo message) {
        this.message = message;
    }
}
