/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.ralsatro.searchs.entity.category;

import java.io.Serializable;

public class CategoryBrand implements Serializable {
}
