/*
 * Declares an empty serializable type with no fields or methods, so its instances carry no data.
 */
package com.ralsatro.searchs.entity.substation;

import java.io.Serializable;

public class ForumInfo implements Serializable {
}
