/*
 * Declares an empty serializable type with no fields and no methods.
 */
package com.ralsatro.searchs.entity.combo;

import java.io.Serializable;

public class ComboInfo implements Serializable {
}
