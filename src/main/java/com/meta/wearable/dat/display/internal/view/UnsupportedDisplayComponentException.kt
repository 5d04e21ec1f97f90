package com.meta.wearable.dat.display.internal.view

/**
 * Thrown when the active display renderer does not support the requested component.
 */
public class UnsupportedDisplayComponentException(component: String) :
    RuntimeException(
        "The active display renderer does not support the \"$component\" component"
    )
