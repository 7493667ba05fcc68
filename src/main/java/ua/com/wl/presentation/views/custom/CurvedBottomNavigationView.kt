/*
 * Bottom navigation view that carries extra settings for a center item: whether it is on, its
 * view, its menu id and a selection listener, all mutable and unset by default.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation with a center item (the card button) that is marked selected with its menu item.
 */
class CurvedBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {

    var isCenterItemEnabled = false
    var centerView: View? = null
    /**
     * View.NO_ID means no center item id has been given yet.
     */
    var centerItemId: Int = View.NO_ID
    var itemSelectedListener: NavigationBarView.OnItemSelectedListener? = null
}
