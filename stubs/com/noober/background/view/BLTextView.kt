// Stand-in for BackgroundLibrary's BLTextView (com.noober.background.view): a plain TextView; backgrounds are set from code.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class BLTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    TextView(context, attrs, defStyleAttr)
