/*
 * Wires the offers and promotions screens into dependency injection as three static maps that a
 * component merges into its own. The fragment map gives, per screen class, an injector that sets
 * that fragment's injected factory field. The view model map builds plain view models from their
 * dependencies. The assisted map holds factories that get the fragment's arguments before they
 * build. Every dependency comes in as a Provider and is read with get() only when an injection or
 * a build happens, never when the maps are made.
 */
package ua.com.wl.presentation.screens.offers;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.core.di.dagger.factories.ViewModelFactories;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM_Factory;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM_Factory;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.promotion.PromotionFragment;
import ua.com.wl.presentation.screens.promotions.PromotionsFragment;
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragmentVM;
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM_Factory;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM_Factory_Impl;
import ua.com.wl.data.properties.Template;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * The offers and promotions screens' part of the application component, in the form Dagger
 * generates for a module of @ContributesAndroidInjector and @IntoMap bindings: the injectors of the
 * fragments and their view models. The component adds each map with one line.
 */
public final class OffersScreensModule {
  /**
   * Static maps only, so there is nothing to instantiate.
   */
  private OffersScreensModule() {
  }

  /**
   * Keys are the fragment classes; each value yields an injector that sets the fragment's factory
   * field from the matching provider at the moment it injects. The fields are Kotlin lateinit
   * properties, whose backing fields share the setter's visibility, so plain Java assignment
   * reaches them.
   */
  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ViewModelFactories> viewModelFactories) {
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // Each lambda's parameter type must be the key class itself, since factory() casts the
    // injected object to it unchecked; a mismatch only fails, with ClassCastException, when that
    // screen is injected.
    map.put(OfferFragment.class, factory((OfferFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(PromotionFragment.class, factory((PromotionFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    // Novelty and promotions list screens take the one shared ViewModelProvider.Factory; the
    // others take ViewModelFactories, which builds from their arguments.
    map.put(NoveltyOffersFragment.class, factory((NoveltyOffersFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    map.put(PromotionsFragment.class, factory((PromotionsFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    map.put(RubricsFragment.class, factory((RubricsFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(RubricOffersFragment.class, factory((RubricOffersFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(SearchOffersFragment.class, factory((SearchOffersFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    return map;
  }

  /**
   * Keys are view model classes; each provider builds a new instance every time it is asked.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<Configurator> configurator,
      Provider<CartInteractor> cartInteractor, Provider<ShopsInteractor> shopsInteractor,
      Provider<OffersInteractor> offersInteractor, Provider<PromotionsInteractor> promotionsInteractor,
      Provider<BusinessDataStore> businessDataStore) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    // Built once per call, but its get() builds a new NoveltyOffersFragmentVM each time.
    NoveltyOffersFragmentVM_Factory novelty = new NoveltyOffersFragmentVM_Factory(application, offersInteractor,
        configurator, cartInteractor, shopsInteractor, businessDataStore);
    map.put(NoveltyOffersFragmentVM.class, novelty::get);
    // The template is read on each build, not once: with Template.RETAIL the retail view model
    // with shops and business data comes back, with any other template the overall one, both under
    // the abstract key.
    map.put(AbsPromotionsFragmentVM.class, () -> configurator.get().getTemplate() == Template.RETAIL
        ? new PromotionsRetailFragmentVM(application.get(), promotionsInteractor.get(), shopsInteractor.get(), businessDataStore.get())
        : new OverallPromotionsFragmentVM(application.get(), promotionsInteractor.get()));
    return map;
  }

  /**
   * Values are providers of factories that still need the fragment's argument Bundle; each
   * provider hands back the same factory object it captured, and that factory builds a new view
   * model per call.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> assistedViewModels(
      Provider<Application> application, Provider<Configurator> configurator,
      Provider<CartInteractor> cartInteractor, Provider<ShopsInteractor> shopsInteractor,
      Provider<OffersInteractor> offersInteractor, Provider<ConsumerInteractor> consumerInteractor,
      Provider<PromotionsInteractor> promotionsInteractor, Provider<BusinessDataStore> businessDataStore,
      Provider<Analytics> analytics, Provider<NetworkStatusTracker> networkStatusTracker) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> map = new HashMap<>();
    // The offer and promotion factories wrap their dependency factories, which hold the providers
    // and read them when a view model is built.
    OfferFragmentVM_Factory_Impl offer = new OfferFragmentVM_Factory_Impl(new OfferFragmentVM_Factory(application,
        cartInteractor, shopsInteractor, offersInteractor, consumerInteractor, businessDataStore, analytics, configurator,
        networkStatusTracker));
    // Keyed by the class that OfferFragment's factory lookup names.
    map.put(OfferFragmentVM.class, () -> offer);
    PromotionFragmentVM_Factory_Impl promotion = new PromotionFragmentVM_Factory_Impl(new PromotionFragmentVM_Factory(
        application, cartInteractor, configurator, shopsInteractor, offersInteractor, promotionsInteractor,
        businessDataStore, analytics));
    map.put(PromotionFragmentVM.class, () -> promotion);
    // The three hand-written factories pass the arguments Bundle first, then read each dependency
    // at build time, so every build gets what the providers give then.
    ExtraAssistedStatelessViewModelFactory<RubricsFragmentVM> rubrics = args -> new RubricsFragmentVM(args, application.get(),
        shopsInteractor.get(), cartInteractor.get());
    // Keyed by the class each fragment asks ViewModelProvider for; a key that differs would find
    // no factory for that fragment.
    map.put(RubricsFragmentVM.class, () -> rubrics);
    ExtraAssistedStatelessViewModelFactory<RubricOffersFragmentVM> rubricOffers = args -> new RubricOffersFragmentVM(args,
        application.get(), offersInteractor.get());
    map.put(RubricOffersFragmentVM.class, () -> rubricOffers);
    ExtraAssistedStatelessViewModelFactory<SearchOffersFragmentVM> search = args -> new SearchOffersFragmentVM(args,
        application.get(), offersInteractor.get());
    map.put(SearchOffersFragmentVM.class, () -> search);
    return map;
  }

  /** The injector factory that dagger-android's subcomponent would be, for one screen class. */
  @SuppressWarnings("unchecked")
  private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> factory(MembersInjector<T> injector) {
    // Each get() makes a new factory; its create ignores the instance it is given and returns an
    // injector that casts the target to T and runs the members injector on it.
    return () -> (AndroidInjector.Factory<Object>) instance -> target -> injector.injectMembers((T) target);
  }
}
