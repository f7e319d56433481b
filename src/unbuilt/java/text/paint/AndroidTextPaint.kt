/*
 * Extends the platform TextPaint with cached styling fields so that text drawing can apply
 * brushes, colors, blend modes, draw styles, shadows and decorations, skipping platform calls when
 * a new value equals the cached one. Each setter compares against its field, updates it, and
 * pushes the change to the paint, either directly or through a PaintWrapper created lazily by
 * getPlatformPaint. Color and shader exclude each other: setting a solid color clears the cached
 * shader brush, size and derived state, while applying a shader brush clears colorValue.
 */
package text.paint

import colors.AlphaModulation

import decoration.DecorationFlags

import drawing.DrawStyleSpec
import drawing.FillStyle
import drawing.StrokeStyle

import errors.UnexpectedTypeError

import geometry.SizeValue

import graphics.BlendModes
import graphics.BrushSpec
import graphics.ColorMath
import graphics.ColorValue
import graphics.CrashViewModel
import graphics.PaintApi
import graphics.PaintWrapper
import graphics.ShadowSpec
import graphics.SolidFill

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

import state.DerivedValues
import state.ObservableValue

class AndroidTextPaint(flag: Int) : TextPaint(flag) {
    /**
     * Last applied blend mode, starting at 0; setBlendMode compares against it before forwarding
     * anything to the wrapper.
     */
    @JvmField
    var blendMode = 0
    @JvmField
    var textDecoration: DecorationFlags? = null
    @JvmField
    var shadow: ShadowSpec? = null
    @JvmField
    var drawStyle: DrawStyleSpec? = null
    @JvmField
    var colorValue: ColorValue? = null
    @JvmField
    var shaderBrush: BrushSpec? = null
    /**
     * Derived observable whose value is the Shader built by a DispatchingLambda for shaderBrush;
     * it is replaced only when the brush or size changes.
     */
    @JvmField
    var shaderState: ObservableValue? = null
    @JvmField
    var shaderSize: SizeValue? = null
    /**
     * Created on first use by getPlatformPaint and reused after that; the setters cast the
     * returned PaintApi back to PaintWrapper.
     */
    @JvmField
    var platformPaint: PaintWrapper? = null

    fun getPlatformPaint(): PaintApi {
        // The apply block stores the new wrapper in the field, so later calls return the same
        // instance wrapping this paint.
        return platformPaint ?: PaintWrapper(this).apply { this@AndroidTextPaint.platformPaint = this }
    }

    fun setBlendMode(blendMode: Int) {
        // Returns early when BlendModes.sameMode finds the mode unchanged; the field is updated
        // only after the wrapper has applied the new mode.
        if (BlendModes.sameMode(
                blendMode,
                this.blendMode
            )
        ) return
        (getPlatformPaint() as PaintWrapper).applyBlendMode(blendMode)
        this.blendMode = blendMode
    }

    fun setBrush(brush: BrushSpec?, size: Long, alpha: Float) {
        // A null brush removes any shader and forgets its cache, but the current color is left as
        // it is.
        if (brush == null) {
            shaderBrush = null
            shaderSize = null
            shaderState = null
            setShader(null)
        } else if (brush is SolidFill) {
            // A solid brush becomes a plain color: its value is modulated by alpha and routed
            // through setColorValue, which also drops any shader.
            setColorValue(
                AlphaModulation.modulate(
                    brush.value,
                    alpha
                )
            )
        } else if (brush is CrashViewModel) {
            // The shader is rebuilt only when the brush instance differs, no size is cached, or
            // the packed size changed; the same brush at the same size reuses shaderState without
            // new work.
            if (shaderBrush != brush || shaderSize == null || !SizeValue.sameSize(
                    shaderSize!!.packedValue,
                    size
                )
            ) {
                // 9205357640488583168L marks an unspecified size
                if (size != 9205357640488583168L) {
                    // With an unspecified size the cache is not touched, so whatever shaderState
                    // already holds is applied below.
                    shaderBrush = brush
                    shaderSize = SizeValue(size)
                    shaderState = DerivedValues.derivedOf(DispatchingLambda(brush, size))
                }
            }
            (getPlatformPaint() as PaintWrapper).applyShader(shaderState?.value as Shader?)
            // Clearing colorValue makes the next setColorValue apply its color even when it equals
            // the last solid color.
            colorValue = null
            // Alpha goes through TextPaintAlpha here because, with a shader brush, it is not
            // folded into a color value.
            TextPaintAlpha.applyAlpha(this, alpha)
        } else {
            // Any other BrushSpec subtype is rejected.
            throw UnexpectedTypeError(0)
        }
    }

    /**
     * The color is applied only when it differs from the cached one and is not the unspecified
     * marker; an unspecified color leaves both color and shader untouched.
     */
    fun setColorValue(colorValue: Long) {
        // 16L marks an unspecified color
        if ((this.colorValue == null || !ColorValue.sameColor(
                this.colorValue!!.value,
                colorValue
            )) && colorValue != 16L
        ) {
            this.colorValue = ColorValue(colorValue)
            // The packed color is converted to an ARGB Int for the platform paint.
            color = ColorMath.toArgbInt(colorValue)
            shaderSize = null
            shaderState = null
            shaderBrush = null
            // Because color and shader exclude each other, the shader cache is dropped and the
            // paint's shader is cleared.
            setShader(null)
        }
    }

    fun setDrawStyle(style: DrawStyleSpec?) {
        // Null keeps the current style.
        if (style == null) return
        // Work happens only for a new style; a StrokeStyle switches the wrapper to style 1, then
        // copies width, miter, join, cap and path effect from the spec.
        if (drawStyle != style) {
            drawStyle = style
            if (style == FillStyle.INSTANCE) {
                this.style = Paint.Style.FILL
            } else if (style is StrokeStyle) {
                (getPlatformPaint() as PaintWrapper).applyStyle(
                    1
                )
                (getPlatformPaint() as PaintWrapper).applyStrokeWidth(
                    style.width
                )
                (getPlatformPaint() as PaintWrapper).nativePaint.strokeMiter =
                    style.miter
                (getPlatformPaint() as PaintWrapper).applyStrokeJoin(
                    style.join
                )
                (getPlatformPaint() as PaintWrapper).applyStrokeCap(
                    style.cap
                )
                (getPlatformPaint() as PaintWrapper).applyPathEffect(
                    style.pathEffect
                )
            } else {
                // Only FillStyle and StrokeStyle are supported.
                throw UnexpectedTypeError(0)
            }
        }
    }

    fun setShadow(shadow: ShadowSpec?) {
        // Null keeps the current shadow.
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            // ShadowSpec.NONE removes the shadow layer instead of setting one.
            if (shadow == ShadowSpec.NONE) {
                clearShadowLayer()
            } else {
                // A zero blur radius is replaced by Float.MIN_VALUE because the platform
                // setShadowLayer removes the shadow when the radius is 0; the offset Long carries
                // the x float bits in its upper 32 bits and the y float bits in its lower 32 bits.
                val blurRadius = this.shadow!!.blurRadius
                setShadowLayer(
                    if (blurRadius == 0.0f) Float.MIN_VALUE else blurRadius,
                    java.lang.Float.intBitsToFloat(
                        (this.shadow!!.offset shr 32).toInt()
                    ),
                    java.lang.Float.intBitsToFloat(
                        (this.shadow!!.offset and 4294967295L).toInt()
                    ),
                    ColorMath.toArgbInt(this.shadow!!.color)
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: DecorationFlags?) {
        // Null keeps the current decoration.
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            val mask = textDecoration.mask
            // (mask or 1) == mask holds exactly when the 1 bit is set, and the 2 bit is tested the
            // same way for strike-through; for example, mask 3 enables both, while mask 2 enables
            // only strike-through.
            setUnderlineText((mask or 1) == mask)
            val currentMask = this.textDecoration!!.mask
            setStrikeThruText((currentMask or 2) == currentMask)
        }
    }
}
