/*
 * View binding for activity_useragreement that finds a title bar, a scroll view and two text views
 * under a RelativeLayout root and exposes them as final fields. inflate builds the view tree and
 * hands it to bind. bind resolves each id in a fixed order and creates the holder only when all
 * four views are found. Otherwise it throws, naming the first id that was not found.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvolix.app.R;
import com.talvolix.app.customclass.CommonTitleBar;

public final class ActivityUseragreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final ScrollView userAgreementSv;

  @NonNull
  public final TextView userAgreementTitleTv;

  @NonNull
  public final TextView userAgreementTv;

  private ActivityUseragreementBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleBar titlebar, @NonNull ScrollView userAgreementSv,
      @NonNull TextView userAgreementTitleTv, @NonNull TextView userAgreementTv) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.userAgreementSv = userAgreementSv;
    this.userAgreementTitleTv = userAgreementTitleTv;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching is
    // done by addView below, which throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_useragreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseragreementBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it identifies the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null; reaching the end of the block means
    // all four views exist.
    missingId: {
      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.userAgreementSv;
      ScrollView userAgreementSv = rootView.findViewById(id);
      if (userAgreementSv == null) {
        break missingId;
      }

      id = R.id.userAgreementTitleTv;
      TextView userAgreementTitleTv = rootView.findViewById(id);
      if (userAgreementTitleTv == null) {
        break missingId;
      }

      id = R.id.userAgreementTv;
      TextView userAgreementTv = rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of any other type throws ClassCastException.
      return new ActivityUseragreementBinding((RelativeLayout) rootView, titlebar, userAgreementSv,
          userAgreementTitleTv, userAgreementTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
