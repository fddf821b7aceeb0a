/*
 * Serializable marker type with no fields or methods of its own.
 */
package com.ralsatro.searchs.entity.wallet;

import java.io.Serializable;

public class WalletAlipayBean implements Serializable {
}
