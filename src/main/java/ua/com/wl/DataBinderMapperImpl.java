/*
 * Maps two layouts to their binding classes for the data binding runtime, in both directions. One
 * direction goes from a layout resource id to a new binding over an inflated root view. The other
 * goes from a root view's tag string back to the layout id. The root's tag must equal the layout's
 * expected tag exactly, or the binding is refused. The dependency list adds the base adapters
 * mapper, so the runtime consults that one too.
 */
package ua.com.wl;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import ua.com.wl.databinding.ActivityMainBindingImpl;
import ua.com.wl.databinding.LayoutStubEmptyPromotionsRetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL = 2;

  /**
   * The internal values are 1 and 2, so the 0 that SparseIntArray.get returns for a missing key
   * means the layout is not one of these.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.layout_stub_empty_promotions_retail, LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag confirms which layout the root came from; an untagged root is a hard error, not a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL: {
          if ("layout/layout_stub_empty_promotions_retail_0".equals(tag)) {
            return new LayoutStubEmptyPromotionsRetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_promotions_retail is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layouts yield null, which leaves them to the other mappers the runtime merges in.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper builds no binding from several root views; the result is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialized on first access, so this map is filled only at the
    // first tag lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_main_0", io.uployal.mashket.R.layout.activity_main);
      sKeys.put("layout/layout_stub_empty_promotions_retail_0", io.uployal.mashket.R.layout.layout_stub_empty_promotions_retail);
    }
  }
}
