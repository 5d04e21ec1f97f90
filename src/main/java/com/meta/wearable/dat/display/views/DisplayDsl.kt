package com.meta.wearable.dat.display.views

/** Marks the display content DSL, so an inner block cannot call an outer scope's builders. */
@DslMarker
public annotation class DisplayDsl
