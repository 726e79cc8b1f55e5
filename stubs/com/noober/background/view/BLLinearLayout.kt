// Stand-in for BackgroundLibrary's BLLinearLayout (com.noober.background.view): a plain LinearLayout; backgrounds are set from code.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class BLLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr)
