// Stands in for JetpackMvvm's UIConstraintLayout (me.hgj.jetpackmvvm.widget.alpha), used as a layout root only.
package me.hgj.jetpackmvvm.widget.alpha

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class UIConstraintLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
