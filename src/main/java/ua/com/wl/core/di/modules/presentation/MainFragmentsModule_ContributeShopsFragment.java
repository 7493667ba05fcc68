/*
 * Declares a Dagger module whose nested subcomponent injects members into ShopsFragment by way of
 * dagger.android. It has the same structure as the map fragment's module.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;

@Module
public abstract class MainFragmentsModule_ContributeShopsFragment {

    @Subcomponent
    public interface ShopsFragmentSubcomponent extends AndroidInjector<ShopsFragment> {

        /**
         * Dagger uses this factory to create the subcomponent for each ShopsFragment instance it
         * injects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShopsFragment> {
        }

    }

}
