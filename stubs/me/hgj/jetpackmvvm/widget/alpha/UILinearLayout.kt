// Stands in for JetpackMvvm's UILinearLayout (me.hgj.jetpackmvvm.widget.alpha), used as a layout root only.
package me.hgj.jetpackmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class UILinearLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
