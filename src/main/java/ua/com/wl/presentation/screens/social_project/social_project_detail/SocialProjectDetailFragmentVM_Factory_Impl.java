/*
 * Creates a SocialProjectDetailFragmentVM for a Bundle passed in by the caller. It takes the
 * Application and the social project interactor from the delegate factory's providers.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;

@DaggerGenerated
public final class SocialProjectDetailFragmentVM_Factory_Impl implements SocialProjectDetailFragmentVM.Factory {
  public final SocialProjectDetailFragmentVM_Factory delegateFactory;

  public SocialProjectDetailFragmentVM_Factory_Impl(SocialProjectDetailFragmentVM_Factory delegateFactory)
      {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle bundle) {
    // Each create call reads both providers once. The Bundle is passed first and unchanged, and
    // the result is returned typed as ViewModel, as SocialProjectDetailFragmentVM.Factory
    // declares.
    SocialProjectDetailFragmentVM_Factory factory = delegateFactory;
    Application application = factory.applicationProvider.get();
    SocialProjectInteractor socialProjectInteractor = factory.socialProjectInteractorProvider.get();
    return new SocialProjectDetailFragmentVM(bundle, application, socialProjectInteractor);
  }
}
