/*
 * Toolbar whose navigation icon is chosen by a string key and whose back-click handler is attached
 * to the image button the toolbar creates for that icon. The key comes from the first attribute of
 * the CustomToolbar styleable. The constructor maps the key to a drawable through
 * updateBackKeyResId, and setDisplayHomeAsUpEnabled(true) must then run to show the icon and find
 * its button. onBackClickListener may be set before or after that call, because both paths apply
 * the stored listener.
 */
package com.meldatro.apps.simplespecialcharacters.custom.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.content.res.AppCompatResources
import com.meldatro.apps.simplespecialcharacters.R
import helper.ObjectUtils

class CustomToolbar : Toolbar {

    private var context: Context

    /**
     * The setter attaches the listener at once if the button is already known; otherwise it waits
     * for setDisplayHomeAsUpEnabled(true).
     */
    var onBackClickListener: View.OnClickListener? = null
        set(onBackClickListener) {
            field = onBackClickListener
            if (backButton != null) {
                backButton!!.setOnClickListener(onBackClickListener)
            }
        }

    private var backButton: ImageButton? = null

    var isBack: Boolean = true

    /**
     * Key matched against ButtonIcons in updateBackKeyResId. A change shows only after that method
     * and setDisplayHomeAsUpEnabled(true) run again.
     */
    var backButtonBackground: String = ButtonIcons.back


    /**
     * The companion strings are the keys accepted from the layout attribute and by
     * backButtonBackground.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ButtonIcons {
        companion object {
            var back = "back"
            var close = "close"
            var blackBack = "black_back"
            var whiteBack = "white_back"
            var whiteBgBlackBack = "white_bg_black_back"
            var blackBgWhiteBack = "black_bg_white_back"
            var blackClose = "black_close"
            var whiteClose = "white_close"
            var whiteBgBlackClose = "white_bg_black_close"
            var blackBgWhiteClose = "black_bg_white_close"
        }
    }

    var backKeyResId: Int = R.drawable.ic_back

    /**
     * Null until setDisplayHomeAsUpEnabled(true) has found the navigation button.
     */
    val backIb: ImageButton?
        get() = backButton

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context

        // Remove the toolbar's content insets
        setContentInsetsAbsolute(0, 0)
        contentInsetStartWithNavigation = 0

        // 그림자를 추가함
        val shadowElevation = resources.getDimension(R.dimen.toolbar_elevation).toInt().toFloat()
        // The dimension is first cut to whole pixels, so 4.5px gives an elevation of 4f.
        elevation = shadowElevation

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomToolbar
        )

        try {
            // An absent or empty attribute keeps the "back" default.
            if (!ObjectUtils.isEmpty(attributes.getString(0))) {
                backButtonBackground = attributes.getString(0)!!
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading throws.
            attributes.recycle()
        }

        updateBackKeyResId(context)
    }

    fun updateBackKeyResId(context: Context) {
        // An unknown key falls to else and keeps the current id. On the first call, a key such as
        // "grey_back" therefore leaves ic_back.
        backKeyResId = when (backButtonBackground) {
            ButtonIcons.back -> R.drawable.ic_back
            ButtonIcons.blackBack -> R.drawable.ic_black_back
            ButtonIcons.whiteBack -> R.drawable.ic_white_back
            ButtonIcons.whiteBgBlackBack -> R.drawable.ic_white_bg_black_back
            ButtonIcons.blackBgWhiteBack -> R.drawable.ic_black_bg_white_back

            ButtonIcons.close -> R.drawable.ic_close
            ButtonIcons.blackClose -> R.drawable.ic_black_close
            ButtonIcons.whiteClose -> R.drawable.ic_white_close
            ButtonIcons.whiteBgBlackClose -> R.drawable.ic_white_bg_black_close
            ButtonIcons.blackBgWhiteClose -> R.drawable.ic_black_bg_white_close
            else -> backKeyResId
        }

    }

    fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) {
        if (showHomeAsUp) {
            val typedArray = getContext()
                .obtainStyledAttributes(
                    null, // AttributeSet 불필요
                    intArrayOf(android.R.attr.homeAsUpIndicator),
                    android.R.attr.actionBarStyle, 0
                )

            try {
                val upIndicator =
                    AppCompatResources.getDrawable(getContext(), backKeyResId)
                setNavigationIcon(upIndicator)
                // The toolbar shows the navigation icon on an image button child of its own.
                backButton = (0 until childCount).map(::getChildAt).filterIsInstance<ImageButton>().firstOrNull { it.drawable === navigationIcon }
                backButton?.setOnClickListener(onBackClickListener)
            } finally {
                typedArray.recycle()
            }
        } else {
            navigationIcon = null
        }
    }
}
