/*
 * Holds the two providers that SocialProjectDetailFragmentVM_Factory_Impl reads to build a
 * SocialProjectDetailFragmentVM. It exposes them as public fields and builds nothing itself.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialProjectDetailFragmentVM_Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<SocialProjectInteractor> socialProjectInteractorProvider;

  /**
   * The Application comes as an InstanceFactory, which returns the one instance it holds on every
   * get.
   */
  public SocialProjectDetailFragmentVM_Factory(InstanceFactory<Application> applicationProvider,
      dagger.internal.Provider<SocialProjectInteractor> socialProjectInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.socialProjectInteractorProvider = socialProjectInteractorProvider;
  }
}
