/*
 * Binds the authentication layout by mapping a NestedScrollView root and four views found by id
 * into the fields that FragmentAuthenticationBinding exposes. A static table sends each view id to
 * a slot in the bindings array. The private constructor casts those slots to their view types,
 * then tags the root and requests a first rebind. As in the layouts with no variables, one
 * lock-guarded flag tracks whether a rebind is pending, and clearing it updates no view.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.views.custom.MaskedEditText;
import io.uployal.mashket.R;

public class FragmentAuthenticationBindingImpl extends FragmentAuthenticationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots start at 1 because slot 0 holds the layout root. Each number here must match the index
    // cast in the private constructor, for example R.id.login_button goes to slot 3 and becomes
    // loginButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_compose_view, 1);
    sViewsWithIds.put(R.id.phone_edit_text, 2);
    sViewsWithIds.put(R.id.login_button, 3);
    sViewsWithIds.put(R.id.continue_without_registration_text, 4);
  }
  @NonNull
  private final NestedScrollView mboundView0;

  public FragmentAuthenticationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Array size 5 is the root plus the four id'd views, so it has to cover slot 4, the highest
    // index in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 decide which view lands in which field. A view of another type in a slot throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (ComposeView) bindings[1], (MaskedEditText) bindings[2], (MaterialButton) bindings[3], (MaterialTextView) bindings[4]);
    this.mboundView0 = (NestedScrollView) bindings[0];
    // The root's tag is cleared so that the binding reference stored by setRootTag is what remains
    // on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag. It stays set, and hasPendingBindings reports true, until
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and zeroed in one locked step. This layout binds no expressions, so
      // nothing is written to the views.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
