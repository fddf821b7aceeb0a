/*
 * Serializable pair of strings, an error and a resource token; both start null, and the class
 * neither checks nor links them.
 */
package com.ralsatro.searchs.entity.token;

import java.io.Serializable;

public class Token implements Serializable {
    private String error;
    private String resourceToken;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getResourceToken() {
        return resourceToken;
    }

    public void setResourceToken(String resourceToken) {
        this.resourceToken = resourceToken;
    }
}
