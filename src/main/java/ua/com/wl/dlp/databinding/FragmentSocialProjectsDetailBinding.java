/*
 * Base for the social project detail binding. It holds the header, title, subtitle and description
 * texts, the image, the action button, the progress indicator, the loading animation, the scroll
 * and refresh containers and a ComposeView, together with the view model field. A subclass locates
 * the views and passes them in, and the constructor only stores them.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;

public abstract class FragmentSocialProjectsDetailBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ComposeView composeView;

    public final MaterialTextView descriptionView;

    public final MaterialTextView headerView;

    public final AppCompatImageView imageView;

    public final LottieAnimationView loadingAnimation;

    public final LinearProgressIndicator progressIndicator;

    public final NestedScrollView scrollView;

    public final MaterialTextView subtitleView;

    public final SwipeRefreshLayout refreshLayout;

    public final MaterialTextView titleView;

    public SocialProjectDetailFragmentVM vm;

    /**
     * Parameters come in the order a subclass passes them, which differs from the field order, so
     * keep both sides aligned when adding a view.
     */
    public FragmentSocialProjectsDetailBinding(Object bindingComponent, View root,
            LottieAnimationView loadingAnimation, MaterialTextView titleView, ComposeView composeView,
            MaterialTextView subtitleView, LinearProgressIndicator progressIndicator, NestedScrollView scrollView,
            SwipeRefreshLayout refreshLayout, MaterialTextView headerView, MaterialTextView descriptionView,
            AppCompatImageView imageView, MaterialButton actionButton) {
        // Reserves four observable slots for registrations made by a subclass.
        super(bindingComponent, root, 4);
        this.loadingAnimation = loadingAnimation;
        this.titleView = titleView;
        this.composeView = composeView;
        this.subtitleView = subtitleView;
        this.progressIndicator = progressIndicator;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.actionButton = actionButton;
    }
}
