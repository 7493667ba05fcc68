package ua.com.wl;

import android.util.SparseArray;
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
import ua.com.wl.dlp.databinding.FragmentAuthenticationBindingImpl;
import ua.com.wl.dlp.databinding.FragmentOnboardingViewPagerBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignInBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignUpBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL = 2;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 3;

  private static final int LAYOUT_FRAGMENTONBOARDINGVIEWPAGER = 4;

  private static final int LAYOUT_FRAGMENTSIGNIN = 5;

  private static final int LAYOUT_FRAGMENTSIGNUP = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.layout_stub_empty_promotions_retail, LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_onboarding_view_pager, LAYOUT_FRAGMENTONBOARDINGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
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
        case  LAYOUT_FRAGMENTAUTHENTICATION: {
          if ("layout/fragment_authentication_0".equals(tag)) {
            return new FragmentAuthenticationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGVIEWPAGER: {
          if ("layout/fragment_onboarding_view_pager_0".equals(tag)) {
            return new FragmentOnboardingViewPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_main_0", io.uployal.mashket.R.layout.activity_main);
      sKeys.put("layout/layout_stub_empty_promotions_retail_0", io.uployal.mashket.R.layout.layout_stub_empty_promotions_retail);
      sKeys.put("layout/fragment_authentication_0", io.uployal.mashket.R.layout.fragment_authentication);
      sKeys.put("layout/fragment_onboarding_view_pager_0", io.uployal.mashket.R.layout.fragment_onboarding_view_pager);
      sKeys.put("layout/fragment_sign_in_0", io.uployal.mashket.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", io.uployal.mashket.R.layout.fragment_sign_up);
    }
  }
}
