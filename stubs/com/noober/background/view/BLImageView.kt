// Stand-in for BackgroundLibrary's BLImageView (com.noober.background.view): a plain ImageView; backgrounds are set from code.
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class BLImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr)
