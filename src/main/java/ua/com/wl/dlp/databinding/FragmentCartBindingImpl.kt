/*
 * Binds the cart screen layout to a CartFragmentVM. Each observed source records its change as a
 * bit in dirtyFlags, and executeBindings later applies only the view updates whose mask overlaps
 * the recorded bits. Changes arrive through onFieldChange, which maps each registration slot (0 to
 * 5) to its own bit. invalidateAll sets the 0x40 bit, which every view-update block in
 * executeBindings checks, so it forces a full pass. The nested empty-cart binding is invalidated,
 * given the lifecycle owner and flushed together with this one. Its action reaches onClicked
 * through onClickListener, and onClicked moves the view model's UI state to offers.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.cart.CartFragmentVM
import ua.com.wl.presentation.screens.cart.CartUiState
import ua.com.wl.presentation.views.binding.AttrsRecyclerView
import ua.com.wl.presentation.views.binding.AttrsTextView
import ua.com.wl.dlp.BR

open class FragmentCartBindingImpl : FragmentCartBinding, OnClickListener.Listener {
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 to 0x10 stand for registration slots
     * 0 to 4, 0x20 for the view model (slot 5) and 0x40 for a full invalidation. Starting at -1
     * (all bits set) keeps the binding dirty until the first executeBindings clears it.
     */
    var dirtyFlags: Long = -1

    /**
     * Nested binding for the included empty-cart layout, taken from mapped index 9 and registered
     * with setContainedBinding so that it rebinds with this binding.
     */
    val layoutStubEmptyCart: LayoutStubEmptyCartBinding

    val totalPriceText: MaterialTextView
    val shopChooserText: MaterialTextView
    val cartSumText: MaterialTextView
    val currencyText: MaterialTextView

    /**
     * Click adapter that forwards to onClicked. It is created once in the constructor and given to
     * the empty-cart stub on a full invalidation.
     */
    val onClickListener: OnClickListener

    /**
     * Slot 5 handler. Only field id 0 marks bit 0x20 and returns true; any other id returns false
     * and leaves the flags unchanged.
     */
    fun onViewModelChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Slot 3 counterpart of onViewModelChanged, marking bit 0x8 for field id 0.
     */
    fun onCartDataChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1 counterpart, marking bit 0x2 for field id 0.
     */
    fun onShopsDataChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 4 counterpart, marking bit 0x10 for field id 0.
     */
    fun onStatusDataChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2 counterpart, marking bit 0x4 for field id 0.
     */
    fun onTotalDataChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Reports pending work when any local bit is set or when the nested empty-cart binding has
     * work of its own. The lock is released before the nested binding is asked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (layoutStubEmptyCart.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x40 rather than OR-ing it in. Because each view-update block checks
     * a mask that contains 0x40, the next pass rewrites every bound view. The nested binding is
     * invalidated as well, and then a rebind is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        layoutStubEmptyCart.invalidateAll()
        requestRebind()
    }

    /**
     * Sends a change from registration slot localFieldId to its bit. Slot 0 sets 0x1 only when
     * fieldId is BR._all; slots 1 to 5 go to the matching on...Changed handler. Unknown slots
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0x0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            0x1 -> {
                return onShopsDataChanged(fieldId)
            }
            0x2 -> {
                return onTotalDataChanged(fieldId)
            }
            0x3 -> {
                return onCartDataChanged(fieldId)
            }
            0x4 -> {
                return onStatusDataChanged(fieldId)
            }
            0x5 -> {
                return onViewModelChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Forwards the owner so that LiveData observed by the nested binding follows the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutStubEmptyCart.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts only BR.viewModel. The value is cast to CartFragmentVM, so a value of another type
     * throws ClassCastException. updateRegistration ties the view model to slot 5, so its later
     * notifications reach onViewModelChanged. Any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> {
                val viewModel = value as CartFragmentVM?
                updateRegistration(0x5, viewModel)
                mViewModel = viewModel
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                notifyPropertyChanged(BR.viewModel)
                requestRebind()
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Copies and zeroes the flags under the lock, then works on the local copy. A change that
     * arrives during the pass therefore sets fresh bits for the next pass instead of being wiped.
     * Bits 0x80 and above are set only on this local copy and are never written back.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var visibleNonEmpty: Int = View.VISIBLE
        var visibleTotal: Int = View.GONE
        var visibleStub: Int = View.VISIBLE
        var visibleLoader: Int = View.VISIBLE

        // 0x7f covers all seven source bits. Each inner block tests its own group; for example,
        // 0x61 is slot 0 (0x1) plus the view model (0x20) plus a full invalidation (0x40).
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                updateLiveDataRegistration(0, null)

                val shopsDataGetValueIsNotEmpty = !TextUtils.isEmpty(null)

                if((dirtyFlags and 0x61L) != 0L) {
                    if(shopsDataGetValueIsNotEmpty) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }

                if (!shopsDataGetValueIsNotEmpty) {
                    visibleNonEmpty = View.GONE
                }
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                updateLiveDataRegistration(0x1, null)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                updateLiveDataRegistration(0x2, null)

                val contentUiStatus = ViewDataBinding.safeUnbox(null as Boolean?)
                if((dirtyFlags and 0x64L) != 0L) {
                    if(contentUiStatus) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                }
                val isVisibleAttrEmptyCart = !contentUiStatus
                visibleStub = if(contentUiStatus) View.VISIBLE else View.GONE
                if((dirtyFlags and 0x64L) != 0L) {
                    if(isVisibleAttrEmptyCart) {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                visibleLoader = if(isVisibleAttrEmptyCart) View.VISIBLE else View.GONE
            }
            // 0x78 adds slots 3 (0x8) and 4 (0x10) to the view-model and invalidation bits.
            if ((dirtyFlags and 0x78L) != 0L) {
                updateLiveDataRegistration(0x4, null)

                dirtyFlags = dirtyFlags or 0x800L
            }
        } else {
            visibleNonEmpty = View.VISIBLE
        }
        if ((dirtyFlags and 0x1000L) != 0L) {
            updateLiveDataRegistration(0x3, null)
        }
        if ((dirtyFlags and 0x78L) != 0L) {
            dirtyFlags = dirtyFlags or 0x80L
        } else {
            visibleTotal = View.VISIBLE
        }

        if ((dirtyFlags and 0x78L) != 0L) {
            this.priceLayout.setVisibility(visibleTotal)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            this.cartContentLayout.setVisibility(visibleLoader)
            this.layoutStubEmptyCart.setVisibility(visibleStub)
        }
        // Runs only after invalidateAll, including the call at the end of the constructor. The
        // empty-cart action is wired and the recycler set up once here, not on every data change.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.layoutStubEmptyCart.setOnActionListener(onClickListener)
            AttrsRecyclerView.setUp(cartRecyclerView)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.totalPriceText, null)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            val str: String = shopChooserText.resources.getString(R.string.CHOOSE_SHOP)

            AttrsTextView.setTextOrDefault(shopChooserText, null, (str))
            this.cartSumText.setText(null)
            this.shopInfoLayout.setVisibility(visibleNonEmpty)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            val str: String = currencyText.context.getString(R.string.currency_symbols, "%.2f".format(0.0f))

            this.currencyText.text = (str)
        }
        // Flushes the nested empty-cart binding in the same pass, so its pending updates run right
        // after this layout's.
        ViewDataBinding.executeBindingsOn(layoutStubEmptyCart)
    }

    /**
     * Called through onClickListener when the empty-cart action fires. It moves uiState to
     * CartUiState.OFFERS through updateValue and does nothing when no view model is bound.
     */
    override fun onClicked() {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.uiState.updateValue(CartUiState.OFFERS)
        }
    }

    /**
     * mapBindings walks the inflated tree into a 16-entry array, using INCLUDED for the nested
     * layout and VIEW_IDS for views found by id, and passes that array to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent,
            ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDED, VIEW_IDS))

    /**
     * The indices given to the superclass must match the layout mapping; for example, index 15 is
     * the view that VIEW_IDS maps from next_button.
     */
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(
            bindingComponent, root,
            bindings[2] as LinearLayoutCompat?,
            bindings[1] as ConstraintLayout?,
            bindings[15] as MaterialButton?,
            bindings[7] as RecyclerView?,
            bindings[5] as LinearLayoutCompat?) {
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        priceLayout.setTag(null)
        cartContentLayout.setTag(null)
        // Must be assigned before the final invalidateAll, because invalidateAll also invalidates
        // this nested binding.
        this.layoutStubEmptyCart = bindings[9] as LayoutStubEmptyCartBinding
        setContainedBinding(layoutStubEmptyCart)
        (bindings[0] as FrameLayout).setTag(null)
        totalPriceText = bindings[3] as MaterialTextView
        totalPriceText.setTag(null)
        shopChooserText = bindings[4] as MaterialTextView
        shopChooserText.setTag(null)
        cartSumText = bindings[6] as MaterialTextView
        cartSumText.setTag(null)
        currencyText = bindings[8] as MaterialTextView
        currencyText.setTag(null)
        cartRecyclerView.setTag(null)
        shopInfoLayout.setTag(null)
        // Created before invalidateAll schedules the first full pass, which hands this listener to
        // the stub.
        onClickListener = OnClickListener(this)
        // Lets the root view be mapped back to this binding through the dataBinding tag.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Static layout tables read by the mapBindings call in the public constructor.
     */
    companion object {
        private val INCLUDED: ViewDataBinding.IncludedLayouts?
        private val VIEW_IDS: SparseIntArray?
        init {
            // 16 slots, matching mapBindings. Slot 0, the root FrameLayout, includes
            // layout_stub_empty_cart, whose binding is stored at index 9.
            INCLUDED = ViewDataBinding.IncludedLayouts(0x10)
            INCLUDED.setIncludes(0x0, arrayOf("layout_stub_empty_cart"), intArrayOf(0x9), intArrayOf(R.layout.layout_stub_empty_cart))
            // Views without binding markers are looked up by id and placed at indices 10 to 15.
            VIEW_IDS = SparseIntArray()
            VIEW_IDS.put(R.id.shop_layout, 0xa)
            VIEW_IDS.put(R.id.shops_layout, 0xb)
            VIEW_IDS.put(R.id.shopName, 0xc)
            VIEW_IDS.put(R.id.status_layout, 0xd)
            VIEW_IDS.put(R.id.total_price_layout, 0xe)
            VIEW_IDS.put(R.id.next_button, 0xf)
        }
    }

}
