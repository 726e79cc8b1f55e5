package com.beldanex.beldanex.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container that the Unity player's view is moved into.
 */
class UnityFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
