/*
 * Builds the maps that pair each content screen with its wiring. One map goes from fragment class
 * to an injector factory that sets the fragment's view model factory. Two maps go from view model
 * class to a way of making it. Plain screens get the shared ViewModelProvider.Factory and a
 * provider that builds their view model on demand. The article and social project detail screens
 * get ViewModelFactories and an assisted factory instead. Each method returns a new map on every
 * call.
 */
package ua.com.wl.presentation.screens.news_feed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.core.di.dagger.factories.ViewModelFactories;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.HistoryInteractor;
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;
import ua.com.wl.presentation.screens.about.AboutDeveloperFragment;
import ua.com.wl.presentation.screens.about.AboutDeveloperFragmentVM;
import ua.com.wl.presentation.screens.article.ArticleFragment;
import ua.com.wl.presentation.screens.article.ArticleFragmentVM;
import ua.com.wl.presentation.screens.article.ArticleFragmentVM_Factory;
import ua.com.wl.presentation.screens.article.ArticleFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.faq.FaqFragment;
import ua.com.wl.presentation.screens.faq.FaqFragmentVM;
import ua.com.wl.presentation.screens.feedback.FeedbackFragment;
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM_Factory;
import ua.com.wl.presentation.screens.notifications_history.NotificationsHistoryFragment;
import ua.com.wl.presentation.screens.notifications_history.NotificationsHistoryFragmentVM;
import ua.com.wl.presentation.screens.referral.invite.InviteFragment;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM_Factory;
import ua.com.wl.presentation.screens.settings.SettingsFragment;
import ua.com.wl.presentation.screens.settings.SettingsFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM_Factory;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM_Factory_Impl;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

/**
 * The content screens' part of the application component (invite, history, feedback, news and
 * articles, social projects, notifications, settings, FAQ, about), in the form Dagger generates for a module of
 * @ContributesAndroidInjector and @IntoMap bindings. The component adds each map with one line.
 */
public final class ContentScreensModule {
  /**
   * Holds no state; only the static map builders are used.
   */
  private ContentScreensModule() {
  }

  /**
   * Each entry delays the provider's get until a fragment is actually injected, so the fragment
   * receives whatever the provider gives at that moment.
   */
  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ViewModelFactories> viewModelFactories) {
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // Example: when an InviteFragment is injected, the entry's factory is created for it. Its
    // injector casts the target to InviteFragment and calls setViewModelFactory with
    // viewModelFactory.get().
    map.put(InviteFragment.class, factory((InviteFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    map.put(TransactionsHistoryFragment.class, factory((TransactionsHistoryFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    map.put(FeedbackFragment.class, factory((FeedbackFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    map.put(NewsFeedFragment.class, factory((NewsFeedFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    // The article and social project detail screens take ViewModelFactories through
    // setViewModelFactories. These match the assisted view models registered in assistedViewModels
    // rather than the plain ones in viewModels.
    map.put(ArticleFragment.class, factory((ArticleFragment f) -> f.setViewModelFactories(viewModelFactories.get())));
    map.put(SocialProjectsListFragment.class, factory((SocialProjectsListFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    map.put(SocialProjectDetailFragment.class, factory((SocialProjectDetailFragment f) -> f.setViewModelFactories(viewModelFactories.get())));
    map.put(ToParticipateInSocialProjectFragment.class, factory((ToParticipateInSocialProjectFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    map.put(NotificationsHistoryFragment.class, factory((NotificationsHistoryFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    map.put(SettingsFragment.class, factory((SettingsFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    map.put(FaqFragment.class, factory((FaqFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    map.put(AboutDeveloperFragment.class, factory((AboutDeveloperFragment f) -> f.setViewModelFactory(viewModelFactory.get())));
    return map;
  }

  /**
   * Every entry builds a new view model on each get and reads its dependencies from the providers
   * at that moment. Lookup is by key, so the key class must be the class the entry builds.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<Configurator> configurator, Provider<Validator> validator,
      Provider<AppBuildConfig> appBuildConfig, Provider<NetworkStatusTracker> networkStatusTracker,
      Provider<BusinessDataStore> businessDataStore, Provider<AppPreferences> appPreferences, Provider<ConsumerInteractor> consumer,
      Provider<HistoryInteractor> history, Provider<NewsFeedInteractor> newsFeed, Provider<SocialProjectInteractor> socialProject) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    // These two go through their own factory classes. Each factory is made once per call of this
    // method and then asked on every get.
    map.put(InviteFragmentVM.class, new InviteFragmentVM_Factory(application, consumer, businessDataStore, configurator)::get);
    map.put(TransactionsHistoryFragmentVM.class, new TransactionsHistoryFragmentVM_Factory(application, configurator, history, consumer)::get);
    // The remaining entries call the constructors directly, passing arguments in each
    // constructor's order.
    map.put(FeedbackFragmentVM.class, () -> new FeedbackFragmentVM(application.get(), validator.get(), consumer.get(), appBuildConfig.get(), networkStatusTracker.get()));
    map.put(NewsFeedFragmentVM.class, () -> new NewsFeedFragmentVM(application.get(), newsFeed.get()));
    map.put(SocialProjectsListFragmentVM.class, () -> new SocialProjectsListFragmentVM(application.get(), socialProject.get()));
    map.put(ToParticipateInSocialProjectFragmentVM.class, () -> new ToParticipateInSocialProjectFragmentVM(application.get(), socialProject.get(), consumer.get()));
    map.put(NotificationsHistoryFragmentVM.class, () -> new NotificationsHistoryFragmentVM(application.get(), history.get()));
    map.put(SettingsFragmentVM.class, () -> new SettingsFragmentVM(application.get(), appPreferences.get()));
    map.put(FaqFragmentVM.class, () -> new FaqFragmentVM(application.get()));
    map.put(AboutDeveloperFragmentVM.class, () -> new AboutDeveloperFragmentVM(application.get()));
    return map;
  }

  /**
   * Unlike the other dependencies, application arrives as the instance itself. Below it is wrapped
   * twice, once by a lambda and once by InstanceFactory, and both wrappers always return that same
   * object.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> assistedViewModels(
      Application application, Provider<Configurator> configurator, Provider<Analytics> analytics,
      Provider<NetworkStatusTracker> networkStatusTracker, Provider<NewsFeedInteractor> newsFeed,
      Provider<SocialProjectInteractor> socialProject) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> map = new HashMap<>();
    // The factory and its Impl are created once here, so the entry hands out the same Impl on
    // every get and one assisted factory serves every article screen.
    ArticleFragmentVM_Factory_Impl article = new ArticleFragmentVM_Factory_Impl(new ArticleFragmentVM_Factory(
        () -> application, newsFeed, analytics, networkStatusTracker, configurator));
    map.put(ArticleFragmentVM.class, () -> article);
    // Same shape for the social project detail screen, whose view model takes only the application
    // and the social project interactor.
    SocialProjectDetailFragmentVM_Factory_Impl project = new SocialProjectDetailFragmentVM_Factory_Impl(
        new SocialProjectDetailFragmentVM_Factory((InstanceFactory<Application>) InstanceFactory.create(application), socialProject));
    map.put(SocialProjectDetailFragmentVM.class, () -> project);
    return map;
  }

  /** The injector factory that dagger-android's subcomponent would be, for one screen class. */
  @SuppressWarnings("unchecked")
  private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> factory(MembersInjector<T> injector) {
    // The created factory ignores the instance it is made for, and the injector casts the target
    // unchecked. The map key and the lambda's parameter type must name the same class, or
    // injection fails with a ClassCastException.
    return () -> (AndroidInjector.Factory<Object>) instance -> target -> injector.injectMembers((T) target);
  }
}
