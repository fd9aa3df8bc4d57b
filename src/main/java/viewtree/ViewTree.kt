package viewtree

import android.view.View
import android.view.ViewGroup

object ViewTree {
    // The view itself first, then all of its descendants when it is a ViewGroup.
    fun traversal(view: View): Sequence<View> = sequence {
        yield(view)
        // The sequence is lazy; children are visited only as it is consumed.
        if (view is ViewGroup) {
            yieldAll(recursiveChildSequence(view))
        }
    }

    private fun recursiveChildSequence(viewGroup: ViewGroup): Sequence<View> =
        (0 until viewGroup.childCount).asSequence().flatMap { traversal(viewGroup.getChildAt(it)) }
}
