package com.meldatro.apps.simplespecialcharacters.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The button that takes a list back to its top.
 */
class ScrollArrowView(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    fun setVisibleArrow(visibility: Int) {
        this.visibility = visibility
    }
}
