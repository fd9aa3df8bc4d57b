/*
 * Jumps a RecyclerView to a position without a smooth-scroll animation.
 */
package scrolling

import androidx.recyclerview.widget.RecyclerView

object ScrollHelper {
    fun scroll(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }
}
