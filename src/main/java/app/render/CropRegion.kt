package app.render

/** The part of the camera picture that goes out on the stream, as fractions (0..1) of its width and height. */
data class CropRegion(val left: Float, val top: Float, val right: Float, val bottom: Float)
