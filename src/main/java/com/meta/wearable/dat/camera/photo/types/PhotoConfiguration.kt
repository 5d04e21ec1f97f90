package com.meta.wearable.dat.camera.photo.types

/**
 * Photo-specific configuration.
 *
 * @param namespace Namespace for photo capture (default: `"dat"`).
 */
public data class PhotoConfiguration(val namespace: String = "dat")
