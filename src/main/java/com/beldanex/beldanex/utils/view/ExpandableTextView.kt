/*
 * Folds long text to a set number of lines with a clickable expand label, and adds a collapse
 * label when the text is open. Callers should pass the width through initWidth before
 * setOriginalText, because every fold decision measures the text with a StaticLayout of that
 * width. render chooses plain, expanded or folded text from the line count and the expanded flag.
 * toggle flips the flag, renders again and can animate the height change.
 */
package com.beldanex.beldanex.utils.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnEnd

/**
 * 可展开/收起的文本：超过 maxLines 行时折叠并显示“展开”，展开后显示“收起”
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var viewWidth = 0
    /**
     * Taken from maxLines when the view is built; a value of zero or less becomes no limit.
     */
    private var collapsedLines = if (maxLines > 0) maxLines else Int.MAX_VALUE
    private var hasAnimation = false
    private var closeInNewLine = false
    private var originalText: CharSequence = ""
    private var expanded = false

    /** 控件可用宽度（像素），用于计算折叠位置 */
    fun initWidth(width: Int) {
        viewWidth = width
    }

    /**
     * Overridden so that setting maxLines also changes the fold threshold. render calls super
     * directly, so its own line changes leave the threshold alone.
     */
    override fun setMaxLines(maxLines: Int) {
        collapsedLines = maxLines
        super.setMaxLines(maxLines)
    }

    fun setHasAnimation(hasAnimation: Boolean) {
        this.hasAnimation = hasAnimation
    }

    fun setCloseInNewLine(closeInNewLine: Boolean) {
        this.closeInNewLine = closeInNewLine
    }

    fun setOriginalText(text: CharSequence) {
        originalText = text
        expanded = false
        movementMethod = LinkMovementMethod.getInstance()
        render()
    }

    private fun layoutOf(text: CharSequence): StaticLayout {
        // Padding is taken off the given width, and the result is clamped to at least one pixel. A
        // width never set still gives a valid layout, just one pixel wide.
        val width = (viewWidth - paddingLeft - paddingRight).coerceAtLeast(1)
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
    }

    private fun render() {
        val layout = layoutOf(originalText)
        // Text that fits within collapsedLines is shown whole, with no label.
        if (layout.lineCount <= collapsedLines) {
            super.setMaxLines(Int.MAX_VALUE)
            text = originalText
            return
        }
        if (expanded) {
            super.setMaxLines(Int.MAX_VALUE)
            text = SpannableStringBuilder(originalText)
                .append(if (closeInNewLine) "\n" else " ")
                .appendToggle(CLOSE)
        } else {
            // 截到第 maxLines 行末尾，再去掉放得下“...展开”的字符数
            var end = layout.getLineEnd(collapsedLines - 1)
            var shown: SpannableStringBuilder
            // Each pass builds the candidate from the first end characters plus the ellipsis and
            // label, then drops one character. For example, if the last kept line ends at 60 and
            // the label only fits from 55 down, the loop stops after building the 55-character
            // version.
            do {
                shown = SpannableStringBuilder(originalText.subSequence(0, end).trimEnd())
                    .append(ELLIPSIS).appendToggle(EXPAND)
                // end is decremented before the check, so the loop also stops once end reaches
                // zero, even if the text still overflows.
                end--
            } while (end > 0 && layoutOf(shown).lineCount > collapsedLines)
            super.setMaxLines(collapsedLines)
            text = shown
        }
    }

    private fun SpannableStringBuilder.appendToggle(label: String): SpannableStringBuilder {
        val start = length
        append(label)
        // The span covers only the label, so only the label text is clickable, and a click calls
        // toggle.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = toggle()
            override fun updateDrawState(ds: TextPaint) {
                // The label is drawn in a fixed colour without an underline.
                ds.color = Color.parseColor("#3378FF")
                ds.isUnderlineText = false
            }
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    private fun toggle() {
        // The old height is read before render changes the text so it can serve as the animation
        // start.
        val startHeight = height
        expanded = !expanded
        render()
        // There is no animation when it is disabled or when the view has not been laid out yet.
        if (!hasAnimation || startHeight == 0) return
        // Measuring at the current width with unbounded height gives the height the new text
        // needs.
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val endHeight = measuredHeight
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = 200
            addUpdateListener {
                // Each frame writes a fixed height into the layout params, and reassigning them
                // requests a new layout.
                layoutParams = layoutParams.apply { height = it.animatedValue as Int }
            }
            // Returning to wrap content at the end lets later text changes size the view normally.
            doOnEnd { layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT } }
            start()
        }
    }

    private companion object {
        const val ELLIPSIS = "..."
        const val EXPAND = "展开"
        const val CLOSE = "收起"
    }
}
