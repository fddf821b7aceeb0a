/*
 * Empty serializable class with no members declared.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

public class ConstructionAreaData implements Serializable {
}
