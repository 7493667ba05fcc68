/*
 * Declares a Dagger module whose nested subcomponent performs member injection into MapFragment
 * through dagger.android. Its Factory builds that injector from the fragment instance being
 * injected.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.establishments.map.MapFragment;

@Module
public abstract class MainFragmentsModule_ContributeMapFragment {

    @Subcomponent
    public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {

        /**
         * The fragment instance passed to this factory's create method is the one that receives
         * the injected members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapFragment> {
        }

    }

}
