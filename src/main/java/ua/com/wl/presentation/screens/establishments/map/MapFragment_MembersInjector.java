package ua.com.wl.presentation.screens.establishments.map;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * MapFragment has no injected fields, so this injector does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  @Override
  public void injectMembers(MapFragment instance) {
  }
}
