/*
 * Sets the analytics, configurator and preferences fields on an OnboardingViewPagerFragment.
 * injectMembers reads each provider once per injection and assigns the fields in order: analytics,
 * configurator, preferences. The static methods assign one field each, so a single field can be
 * set without the providers.
 */
package ua.com.wl.presentation.screens.onboarding;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.Configurator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills OnboardingViewPagerFragment's analytics, configuration and preferences.
 */
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewPagerFragment_MembersInjector implements MembersInjector<OnboardingViewPagerFragment> {
  /**
   * Read with get() on each injection.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Configurator> configuratorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Only keeps the providers; nothing is read until injectMembers runs.
   */
  public OnboardingViewPagerFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Configurator> configuratorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.configuratorProvider = configuratorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public void injectMembers(OnboardingViewPagerFragment instance) {
    // get() is called at injection time, so each injection gets whatever the provider gives then.
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigurator(instance, configuratorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * The annotation names the field this method assigns.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment.analytics")
  public static void injectAnalytics(OnboardingViewPagerFragment instance, Analytics analytics) {
    // A direct field assignment, so the field has to be visible from this package.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment.configurator")
  public static void injectConfigurator(OnboardingViewPagerFragment instance, Configurator configurator) {
    instance.configurator = configurator;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment.appPreferences")
  public static void injectAppPreferences(OnboardingViewPagerFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
