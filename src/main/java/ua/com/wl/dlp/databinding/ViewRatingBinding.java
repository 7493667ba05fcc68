/*
 * Abstract binding type for R.layout.view_rating, a row of five AppCompatImageView fields. The
 * fields run from negative through neutral to positive, each with a light variant between. The
 * subclass constructor fills them once from views found by id, and inflate is the public way to
 * obtain the binding.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import io.uployal.mashket.R;

public abstract class ViewRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView negativeImageView;

  @NonNull
  public final AppCompatImageView negativeLightImageView;

  @NonNull
  public final AppCompatImageView neutralImageView;

  @NonNull
  public final AppCompatImageView positiveLightImageView;

  @NonNull
  public final AppCompatImageView positiveImageView;

  protected ViewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView negativeImageView, AppCompatImageView negativeLightImageView, AppCompatImageView neutralImageView, AppCompatImageView positiveLightImageView, AppCompatImageView positiveImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order mirrors the parameter list. The subclass passes slots 1 to 5 in this same
    // order.
    this.negativeImageView = negativeImageView;
    this.negativeLightImageView = negativeLightImageView;
    this.neutralImageView = neutralImageView;
    this.positiveLightImageView = positiveLightImageView;
    this.positiveImageView = positiveImageView;
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.view_rating, root, attachToRoot);
  }

}
