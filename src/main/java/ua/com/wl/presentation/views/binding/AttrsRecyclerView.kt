/*
 * Binding helpers that prepare a RecyclerView: a default vertical layout, a single item
 * decoration, or a layout manager that a factory builds from the view's own context.
 */
package ua.com.wl.presentation.views.binding

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object AttrsRecyclerView {

    /** Gives the list a vertical linear layout unless it already has a layout manager. */
    @JvmStatic
    fun setUp(view: RecyclerView) {
        if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    }

    /** Replaces the list's decorations with the given one. */
    @JvmStatic
    fun setItemDecoration(view: RecyclerView, decoration: RecyclerView.ItemDecoration) {
        // Index 0 is removed each round because the remaining decorations shift down, so rebinding
        // never stacks offsets from earlier decorations.
        while (view.itemDecorationCount > 0) view.removeItemDecorationAt(0)
        view.addItemDecoration(decoration)
    }

    @JvmStatic
    fun setLayoutManager(view: RecyclerView, layoutManager: (Context) -> RecyclerView.LayoutManager) {
        // The factory runs with the view's context, which is the form
        // LayoutManagers.verticalGridLayout returns.
        view.layoutManager = layoutManager(view.context)
    }
}
