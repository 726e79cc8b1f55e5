// Stand-in for BackgroundLibrary's BLEditText (com.noober.background.view): a plain EditText; backgrounds are set from code.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class BLEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    EditText(context, attrs, defStyleAttr)
