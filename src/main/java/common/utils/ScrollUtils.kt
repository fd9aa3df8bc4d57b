package common.utils

import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.simplespecialcharacters.view.ScrollArrowView
import scrolling.ScrollHelper

object ScrollUtils {
    /**
     * Tapping the arrow brings the list back to its first item.
     */
    @JvmStatic
    fun bindScrollArrow(arrow: ScrollArrowView, recyclerView: RecyclerView) {
        arrow.setOnClickListener { ScrollHelper.scroll(recyclerView, 0) }
    }
}
