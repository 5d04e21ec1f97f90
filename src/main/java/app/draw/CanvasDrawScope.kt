/*
 * Implements DrawScope by drawing onto whatever canvas drawParams holds at call time, which starts
 * as EmptyCanvas. Each draw method unpacks its Long arguments into floats, then gets a paint from
 * updatePaint (brush or image draws) or configurePaint (solid colour). Both start from
 * selectPaint, which picks one of two cached paints (fill or stroke) and restyles it. Because
 * those two paints are reused by every call, each path rewrites colour, shader, colour filter,
 * blend mode and bitmap filtering, changing a property only when it differs from the wanted value.
 */
package app.draw

import errors.StyleMismatchException
import geometry.SizeValue
import graphics.BitmapImage
import graphics.ColorLong
import graphics.GraphicsHelpers
import graphics.GraphicsPath
import graphics.PaintBrush
import graphics.PaintColorFilter
import graphics.PaintWrapper
import metrics.LayoutDirectionKind
import model.ShareRepository

/**
 * 绘制作用域
 */
class CanvasDrawScope : DrawScope {

    /**
     * 绘制参数
     */
    val drawParams = DrawParams(
        DefaultDensity,
        LayoutDirectionKind.Ltr,
        EmptyCanvas,
        SizeValue(0L)
    )

    /**
     * Created lazily by selectPaint on the first Fill request and reused afterwards, so it is null
     * until then.
     */
    var fillPaint: PaintWrapper? = null
    /**
     * Created lazily on the first Stroke request; its width, cap, miter and join are overwritten
     * from each Stroke style passed in.
     */
    var strokePaint: PaintWrapper? = null


    /**
     * Returns the cached paint for style, synced to the brush (or the default colour when there is
     * none), alpha, colour filter, blend mode and filter quality.
     */
    fun updatePaint(
        brush: PaintBrush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: PaintColorFilter?,
        blendMode: Int,
        filterQuality: Int
    ): PaintWrapper {
        val paint = selectPaint(style)

        if (brush != null) {
            // The brush sets its own shader or colour on the paint, using alpha and this scope's
            // size.
            brush.applyTo(alpha, size, paint)
        } else {
            // With no brush, a shader left over from an earlier brush draw must be dropped, or it
            // would paint over the plain colour.
            if (paint.shader != null) {
                paint.shader = null
                paint.internalPaint.shader = null
            }
            val color = GraphicsHelpers.colorFromArgb(paint.internalPaint.color)
            val defaultColor = ColorLong.DEFAULT_COLOR
            if (!ColorLong.sameColor(color, defaultColor)) {
                paint.applyColor(defaultColor)
            }
            // The stored alpha is 0..255, so it is scaled before comparing. For example, 255 gives
            // 1.0, which equals alpha 1f, so nothing is written.
            if (paint.internalPaint.alpha / 255.0f != alpha) {
                paint.applyAlpha(alpha)
            }
        }

        // A null colorFilter clears any filter left from a previous call.
        if (paint.colorFilter != colorFilter) {
            paint.applyColorFilter(colorFilter)
        }

        if (paint.blendMode != blendMode) {
            paint.applyBlendMode(blendMode)
        }

        // Filtering is off only for filterQuality 0 and on for anything else. For example, 1 with
        // filtering already on returns early, while 2 matches neither 1 nor 0, so it falls through
        // and sets filtering to true.
        if ((if (paint.internalPaint.isFilterBitmap) 1 else 0) == filterQuality) {
            return paint
        }
        paint.internalPaint.isFilterBitmap = filterQuality != 0

        return paint
    }

    /**
     * Created with this scope as its argument.
     */
    override val drawContext: ShareRepository = ShareRepository(this)

    override val density: Float
        get() = drawParams.density.density

    override val fontScale: Float
        get() = drawParams.density.fontScale

    override val layoutDirection: LayoutDirectionKind
        get() = drawParams.layoutDirection


    /**
     * Fill is matched by equality and Stroke by type. Any other DrawStyle throws
     * StyleMismatchException(0), so every draw call fails on an unknown style.
     */
    fun selectPaint(drawStyle: DrawStyle): PaintWrapper {
        return if (drawStyle == Fill) {
            fillPaint ?: GraphicsHelpers.createPaint().also {
                it.applyStyle(0)
                fillPaint = it
            }
        } else if (drawStyle is Stroke) {

            (strokePaint ?: GraphicsHelpers.createPaint().also {
                it.applyStyle(1)
                strokePaint = it
            }).apply {
                // Each stroke property is written only when it differs from the style, so a
                // repeated style leaves the paint untouched.
                val strokeWidth = internalPaint.strokeWidth
                if (strokeWidth != drawStyle.width) {
                    internalPaint.strokeWidth = drawStyle.width
                }
                if (strokeCapValue() != drawStyle.cap) {
                    applyStrokeCap(drawStyle.cap)
                }

                val strokeMiter = internalPaint.strokeMiter
                if (strokeMiter != drawStyle.miter) {
                    internalPaint.strokeMiter = drawStyle.miter
                }


                if (strokeJoinValue() != drawStyle.join) {
                    applyStrokeJoin(drawStyle.join)
                }
            }
        } else {
            throw StyleMismatchException(0)

        }
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: DrawStyle
    ) {
        val canvas = drawParams.canvas
        // topLeft holds x as float bits in the high 32 bits and y in the low 32, and size holds
        // width and height the same way. For example, x=10, y=20, width=30 and height=40 give the
        // rectangle 10, 20, 40, 60.
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val right = Float.fromBits((size shr 32).toInt()) + left
        val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, configurePaint(this, color, style, 3))
    }

    override fun drawPath(
        path: GraphicsPath,
        brush: PaintBrush,
        alpha: Float,
        style: DrawStyle,
        blendMode: Int
    ) {
        // No colour filter is used, and filterQuality is fixed at 1.
        drawParams.canvas.drawPath(path, updatePaint(brush, style, alpha, null, blendMode, 1))
    }

    override fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long) {
        val canvas = drawParams.canvas
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val right = Float.fromBits((size shr 32).toInt()) + left
        val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
        // cornerRadius is packed like topLeft: the x radius is in the high bits and the y radius
        // in the low bits. The paint is always Fill.
        canvas.drawRoundRect(
            left, top, right, bottom,
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
            configurePaint(this, color, Fill, 3)
        )
    }

    override fun drawRect(color: Long, topLeft: Long, size: Long, blendMode: Int) {
        val canvas = drawParams.canvas
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val right = Float.fromBits((size shr 32).toInt()) + left
        val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + top
        // This is the only solid-colour draw here that takes its blend mode from the caller; the
        // others pass 3.
        canvas.drawRect(left, top, right, bottom, configurePaint(this, color, Fill, blendMode))
    }

    override fun drawCircle(color: Long, radius: Float, center: Long, style: DrawStyle) {
        // center is passed to the canvas still packed.
        drawParams.canvas.drawCircle(radius, center, configurePaint(this, color, style, 3))
    }

    override fun drawImageRect(
        image: BitmapImage,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: PaintColorFilter?,
        filterQuality: Int
    ) {
        // With no brush, the paint's colour is reset to ColorLong.DEFAULT_COLOR and only alpha,
        // the colour filter and filterQuality come from the caller.
        drawParams.canvas.drawImageRect(
            image, srcOffset, srcSize, dstSize,
            updatePaint(null, Fill, alpha, colorFilter, 3, filterQuality)
        )
    }

    override fun drawPath(path: GraphicsPath, color: Long) {
        drawParams.canvas.drawPath(path, configurePaint(this, color, Fill, 3))
    }

    // 分发图片绘制命令
    fun drawImage(
        image: BitmapImage,
        colorFilter: PaintColorFilter?,
    ) {
        // Draws at full alpha with filterQuality 1.
        drawParams.canvas.drawImage(
            image, updatePaint(
                null, Fill, 1f, colorFilter,
                3, 1
            )
        )
    }

    companion object {
        /**
         * 按纯色配置画笔，清除着色器和颜色过滤器
         */
        @JvmStatic
        fun configurePaint(scope: CanvasDrawScope, color: Long, style: DrawStyle, blendMode: Int): PaintWrapper {
            // Returns the same cached paint that updatePaint uses, so whatever one call sets stays
            // until the next call overwrites it.
            val paint = scope.selectPaint(style)
            if (!ColorLong.sameColor(GraphicsHelpers.colorFromArgb(paint.internalPaint.color), color)) {
                paint.applyColor(color)
            }
            // A shader left from a brush draw would override the solid colour, so it is cleared.
            if (paint.shader != null) {
                paint.shader = null
                paint.internalPaint.shader = null
            }
            if (paint.colorFilter != null) {
                paint.applyColorFilter(null)
            }
            if (paint.blendMode != blendMode) {
                paint.applyBlendMode(blendMode)
            }
            // Bitmap filtering is always left on for solid-colour draws.
            if (paint.internalPaint.isFilterBitmap) {
                return paint
            }
            paint.internalPaint.isFilterBitmap = true
            return paint
        }
    }

}
