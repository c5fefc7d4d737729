/*
 * Wraps the change-name layout, exposing a bottom RelativeLayout, an EditText, two divider views
 * and three TextViews under a RelativeLayout root. inflate creates the layout unattached, adds it
 * to the parent only when asked, and passes it to bind. bind looks up each of the seven views in a
 * fixed order and constructs the binding only when all are found; the first one missing ends the
 * lookup and its resource name goes into a NullPointerException.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;

public final class ActivityChangenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout settingChangeNameBottomRL;

  @NonNull
  public final EditText settingChangeNameEt;

  /**
   * Typed only as View, so any widget with this id is accepted.
   */
  @NonNull
  public final View settingChangeNameHDivider;

  @NonNull
  public final TextView settingChangeNameNegativeTv;

  @NonNull
  public final TextView settingChangeNamePositiveTv;

  @NonNull
  public final TextView settingChangeNameTv;

  @NonNull
  public final View settingChangeNameVDivider;

  /**
   * Private, so bind is the only way to build an instance and every field is known to be non-null.
   */
  private ActivityChangenameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout settingChangeNameBottomRL, @NonNull EditText settingChangeNameEt,
      @NonNull View settingChangeNameHDivider, @NonNull TextView settingChangeNameNegativeTv,
      @NonNull TextView settingChangeNamePositiveTv, @NonNull TextView settingChangeNameTv,
      @NonNull View settingChangeNameVDivider) {
    this.rootView = rootView;
    this.settingChangeNameBottomRL = settingChangeNameBottomRL;
    this.settingChangeNameEt = settingChangeNameEt;
    this.settingChangeNameHDivider = settingChangeNameHDivider;
    this.settingChangeNameNegativeTv = settingChangeNameNegativeTv;
    this.settingChangeNamePositiveTv = settingChangeNamePositiveTv;
    this.settingChangeNameTv = settingChangeNameTv;
    this.settingChangeNameVDivider = settingChangeNameVDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangenameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; the add happens just below.
    View root = inflater.inflate(R.layout.activity_changename, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangenameBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks here with id set to the view that was missing, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.settingChangeNameBottomRL;
      // findChildViewById searches the root's children for the id and returns null when it is
      // absent.
      RelativeLayout settingChangeNameBottomRL = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeNameBottomRL == null) {
        break missingId;
      }

      // Each step stores its id before the lookup, so id always names the view being searched when
      // a break happens.
      id = R.id.settingChangeNameEt;
      EditText settingChangeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeNameEt == null) {
        break missingId;
      }

      id = R.id.settingChangeNameHDivider;
      View settingChangeNameHDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeNameHDivider == null) {
        break missingId;
      }

      id = R.id.settingChangeNameNegativeTv;
      TextView settingChangeNameNegativeTv = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeNameNegativeTv == null) {
        break missingId;
      }

      id = R.id.settingChangeNamePositiveTv;
      TextView settingChangeNamePositiveTv = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeNamePositiveTv == null) {
        break missingId;
      }

      id = R.id.settingChangeNameTv;
      TextView settingChangeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeNameTv == null) {
        break missingId;
      }

      id = R.id.settingChangeNameVDivider;
      View settingChangeNameVDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeNameVDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast to RelativeLayout, so a root
      // of another type fails the cast.
      return new ActivityChangenameBinding((RelativeLayout) rootView, settingChangeNameBottomRL,
          settingChangeNameEt, settingChangeNameHDivider, settingChangeNameNegativeTv,
          settingChangeNamePositiveTv, settingChangeNameTv, settingChangeNameVDivider);
    }
    // The failed id becomes its resource name, for example com.talvolix.app:id/settingChangeNameEt
    // when the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
