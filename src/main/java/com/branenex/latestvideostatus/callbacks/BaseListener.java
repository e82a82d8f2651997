/*
 * Declares an empty interface that gives implementers no methods to supply.
 */
package com.branenex.latestvideostatus.callbacks;

public interface BaseListener {



}
