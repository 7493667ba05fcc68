package ua.com.wl.presentation.screens.establishments.shops;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * ShopsFragment has no injected fields, so this injector does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShopsFragment_MembersInjector implements MembersInjector<ShopsFragment> {
  @Override
  public void injectMembers(ShopsFragment instance) {
  }
}
