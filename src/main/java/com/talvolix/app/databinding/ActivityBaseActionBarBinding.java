/*
 * Wraps the action bar layout, whose root RelativeLayout is also the only exposed view. inflate
 * creates the layout and hands it to bind, which just casts the root, so rootView and
 * activityBaseActionBar refer to the same object.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvolix.app.R;

public final class ActivityBaseActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBaseActionBar;

  private ActivityBaseActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBaseActionBar) {
    this.rootView = rootView;
    this.activityBaseActionBar = activityBaseActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies layout params, and attaching is done
    // below on request.
    View root = inflater.inflate(R.layout.activity_base_action_bar, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseActionBarBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null, so the check throws with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup: the root itself is the action bar view, so a root that is not a
    // RelativeLayout fails this cast.
    RelativeLayout activityBaseActionBar = (RelativeLayout) rootView;

    return new ActivityBaseActionBarBinding((RelativeLayout) rootView, activityBaseActionBar);
  }
}
