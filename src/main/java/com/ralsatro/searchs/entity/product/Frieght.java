/*
 * Holds a single int price; an unset price reads as 0.
 */
package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 运费
 */
public class Frieght implements Serializable {

    private int price;

    public int getPrice() {
        return price;
    }
}
