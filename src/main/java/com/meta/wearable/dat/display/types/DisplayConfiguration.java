/*
 * Display configuration type, which declares no members.
 */
package com.meta.wearable.dat.display.types;

public final class DisplayConfiguration {}
