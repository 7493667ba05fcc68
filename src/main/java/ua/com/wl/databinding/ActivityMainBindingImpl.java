/*
 * Binds the main activity layout to a MainActivityVM and picks the card button's icon from the
 * configured barcode format. Pending work is tracked in the dirtyFlags bitmask. setVariable and
 * view-model notifications set bit 1, and invalidateAll sets bit 2. executeBindings copies and
 * clears the mask under the object lock, then applies the update. The constructor maps the view
 * tree into indexed slots, hands the typed views to the parent, tags the root and requests a first
 * rebind.
 */
package ua.com.wl.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView;
import ua.com.wl.dlp.BR;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slots 2 to 8 are found by
     * id, and slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bit 1 means a view-model change and bit 2 a full invalidation. The constructor's call to
     * invalidateAll overwrites this starting value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(io.uployal.mashket.R.id.app_bar, 2);
        viewIndexes.put(io.uployal.mashket.R.id.toolbar, 3);
        viewIndexes.put(io.uployal.mashket.R.id.frameLayout3, 4);
        viewIndexes.put(io.uployal.mashket.R.id.main_host_fragment, 5);
        viewIndexes.put(io.uployal.mashket.R.id.update_app_button, 6);
        viewIndexes.put(io.uployal.mashket.R.id.navigation_coordinator, 7);
        viewIndexes.put(io.uployal.mashket.R.id.navigation_view, 8);
    }

    public ActivityMainBindingImpl(View view, DataBindingComponent component) {
        // mapBindings walks the view tree and returns 9 slots, indexed as viewIndexes describes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIndexes));
    }

    private ActivityMainBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // These casts depend on the layout: slot 1 is the card button, 7 the coordinator, 8 the
        // bottom navigation and 3 the toolbar.
        super(component, view, (FloatingActionButton) bindings[1], (CoordinatorLayout) bindings[7], (CurvedBottomNavigationView) bindings[8], (Toolbar) bindings[3]);
        cardButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag("main_activity_root_view");
        // Storing the binding under the dataBinding tag lets it be looked up later from the root
        // view.
        view.setTag(io.uployal.mashket.R.id.dataBinding, this);
        // Marks the whole binding dirty and schedules the first executeBindings pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and resetting under the lock means changes that arrive during this pass set
        // fresh bits and cause another pass, rather than being cleared unseen.
        synchronized (this) {
            dirty = dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainActivityVM vm = this.vm;
        Drawable drawable = null;
        Object formatName = null;
        // Mask 3 covers both a new view model and a full invalidation, so the icon is recomputed
        // only in those cases.
        if ((dirty & 3L) != 0L) {
            String qrName = Configurator.BarcodeFormat.QR.name();
            int isQr = 0;
            // Observes vm under local field id 0, which routes its change notifications to
            // onFieldChange.
            this.updateRegistration(0, vm);
            Configurator configurator;
            if (vm != null) {
                configurator = vm.configurator;
            } else {
                configurator = null;
            }

            Configurator.BarcodeFormat format;
            if (configurator != null) {
                format = configurator.getBarcodeFormat();
            } else {
                format = null;
            }

            if (format != null) {
                formatName = format.name();
            }

            // name() of the same enum constant returns the same string object, so isQr becomes 1
            // only for QR. A null vm, configurator or format leaves formatName null and selects
            // the barcode icon.
            if (formatName == qrName) {
                isQr = 1;
            }

            if ((dirty & 3L) != 0L) {
                if (isQr != 0) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }

            // QR format shows the QR card icon, any other format the barcode icon
            int drawableRes;
            if (isQr != 0) {
                drawableRes = io.uployal.mashket.R.drawable.ic_nav_card_qr;
            } else {
                drawableRes = io.uployal.mashket.R.drawable.ic_nav_card_barcode;
            }

            // The drawable is loaded through AppCompatResources using the button's own context.
            drawable = AppCompatResources.getDrawable(this.cardButton.getContext(), drawableRes);
        }

        // drawable is non-null only when the block above ran, so the icon is replaced only when
        // bit 1 or bit 2 was pending.
        if ((dirty & 3L) != 0L) {
            cardButton.setImageDrawable(drawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; for example, after setVariable the flags
            // stay at 1 until executeBindings runs.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bit 1, but the value 2 still passes the
            // mask-3 check, so the icon is still refreshed.
            this.dirtyFlags = 2L;
        }

        // Schedules executeBindings instead of running it immediately.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change (BR._all) of the view model sets bit 1. Notifications
                // for single properties return false and trigger no rebind.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }

                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;

        // Only the viewModel variable is handled; any other id returns false and leaves state
        // unchanged.
        if (BR.viewModel == variableId) {
            MainActivityVM vm = (MainActivityVM) value;
            // updateRegistration replaces whatever object was observed under field 0, so the
            // previous view model no longer triggers onFieldChange.
            this.updateRegistration(0, vm);
            this.vm = vm;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            // Lets observers of this binding know the viewModel variable changed.
            this.notifyPropertyChanged(BR.viewModel);
            this.requestRebind();
            return handled;
        }

        handled = false;
        return handled;
    }
}
