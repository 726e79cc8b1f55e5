// Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background.drawable): builds a shape drawable from code.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableCreator {

    /** A rounded rectangle with the fill and border set; unset parts stay transparent. */
    class Builder {
        private var cornersRadius = 0f
        private var solidColor: Int? = null
        private var strokeColor = 0
        private var strokeWidth = 0f

        fun setCornersRadius(radius: Float) = apply { cornersRadius = radius }

        fun setCornersRadius(radius: Int) = setCornersRadius(radius.toFloat())

        fun setSolidColor(color: Int) = apply { solidColor = color }

        fun setStrokeColor(color: Int) = apply { strokeColor = color }

        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }

        fun setStrokeWidth(width: Int) = setStrokeWidth(width.toFloat())

        fun build(): Drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = cornersRadius
            solidColor?.let { setColor(it) }
            if (strokeWidth > 0) setStroke(Math.round(strokeWidth), strokeColor)
        }
    }
}
