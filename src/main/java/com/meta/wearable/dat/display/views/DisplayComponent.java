/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.meta.wearable.dat.display.views;

public interface DisplayComponent {}
