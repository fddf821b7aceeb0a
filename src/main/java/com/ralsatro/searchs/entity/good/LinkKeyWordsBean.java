/*
 * Read-only result with its own error flag, a string k and a list ks of LinkKeyWordsBean1; unlike
 * the other result types, it carries no error message.
 */
package com.ralsatro.searchs.entity.good;

import java.io.Serializable;
import java.util.List;

/**
 * 联想词
 */
public class LinkKeyWordsBean implements Serializable {

    private boolean error;
    private String k;
    private List<LinkKeyWordsBean1> ks;

    public boolean isError() {
        return error;
    }

    public String getK() {
        return k;
    }

    public List<LinkKeyWordsBean1> getKs() {
        return ks;
    }
}
