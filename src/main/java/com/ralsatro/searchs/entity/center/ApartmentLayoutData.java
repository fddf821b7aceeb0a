/*
 * Empty serializable class that declares no fields or methods.
 */
package com.ralsatro.searchs.entity.center;

import java.io.Serializable;

public class ApartmentLayoutData implements Serializable {
}
