/*
 * Wraps the activity_textsize layout, whose RelativeLayout root holds text views, dividers and row
 * containers, and resolves each child view once into a final field. inflate always inflates
 * detached, adds the view to the parent itself when asked, and then calls bind, so both entry
 * points end in the same lookup. bind searches for the children in a fixed order. It either builds
 * the instance through the private constructor or throws, naming the first view it could not find.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;

public final class ActivityTextsizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout textsizeCompleteRl;

  @NonNull
  public final TextView textsizeCompleteTv;

  @NonNull
  public final TextView textsizeLargeTv;

  @NonNull
  public final View textsizeLatgeDivider;

  @NonNull
  public final View textsizeMiddleDivider;

  @NonNull
  public final TextView textsizeMiddleTv;

  @NonNull
  public final LinearLayout textsizeRightRl;

  @NonNull
  public final RelativeLayout textsizeRl;

  @NonNull
  public final View textsizeSecondDivider;

  @NonNull
  public final View textsizeSmallDivider;

  @NonNull
  public final TextView textsizeSmallTv;

  @NonNull
  public final RelativeLayout textsizeTextSizeRl;

  @NonNull
  public final TextView textsizeTextSizeTv;

  @NonNull
  public final View textsizeTopDivider;

  @NonNull
  public final TextView textsizeVeryLargeTv;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityTextsizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout textsizeCompleteRl, @NonNull TextView textsizeCompleteTv,
      @NonNull TextView textsizeLargeTv, @NonNull View textsizeLatgeDivider,
      @NonNull View textsizeMiddleDivider, @NonNull TextView textsizeMiddleTv,
      @NonNull LinearLayout textsizeRightRl, @NonNull RelativeLayout textsizeRl,
      @NonNull View textsizeSecondDivider, @NonNull View textsizeSmallDivider,
      @NonNull TextView textsizeSmallTv, @NonNull RelativeLayout textsizeTextSizeRl,
      @NonNull TextView textsizeTextSizeTv, @NonNull View textsizeTopDivider,
      @NonNull TextView textsizeVeryLargeTv) {
    this.rootView = rootView;
    this.textsizeCompleteRl = textsizeCompleteRl;
    this.textsizeCompleteTv = textsizeCompleteTv;
    this.textsizeLargeTv = textsizeLargeTv;
    this.textsizeLatgeDivider = textsizeLatgeDivider;
    this.textsizeMiddleDivider = textsizeMiddleDivider;
    this.textsizeMiddleTv = textsizeMiddleTv;
    this.textsizeRightRl = textsizeRightRl;
    this.textsizeRl = textsizeRl;
    this.textsizeSecondDivider = textsizeSecondDivider;
    this.textsizeSmallDivider = textsizeSmallDivider;
    this.textsizeSmallTv = textsizeSmallTv;
    this.textsizeTextSizeRl = textsizeTextSizeRl;
    this.textsizeTextSizeTv = textsizeTextSizeTv;
    this.textsizeTopDivider = textsizeTopDivider;
    this.textsizeVeryLargeTv = textsizeVeryLargeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextsizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextsizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true and calls addView afterwards.
    // This way the view handed to bind is always the layout's own root: inflating with attach true
    // would return the parent instead. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_textsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextsizeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below. Lookups run in declaration order, so if both textsizeLargeTv and
    // textsizeSmallTv are absent, only textsizeLargeTv is reported.
    missingId: {
      id = R.id.textsizeCompleteRl;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type on assignment, so a view with the right id but another class
      // throws ClassCastException instead of breaking.
      RelativeLayout textsizeCompleteRl = ViewBindings.findChildViewById(rootView, id);
      if (textsizeCompleteRl == null) {
        break missingId;
      }

      id = R.id.textsizeCompleteTv;
      TextView textsizeCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (textsizeCompleteTv == null) {
        break missingId;
      }

      id = R.id.textsizeLargeTv;
      TextView textsizeLargeTv = ViewBindings.findChildViewById(rootView, id);
      if (textsizeLargeTv == null) {
        break missingId;
      }

      id = R.id.textsizeLatgeDivider;
      View textsizeLatgeDivider = ViewBindings.findChildViewById(rootView, id);
      if (textsizeLatgeDivider == null) {
        break missingId;
      }

      id = R.id.textsizeMiddleDivider;
      View textsizeMiddleDivider = ViewBindings.findChildViewById(rootView, id);
      if (textsizeMiddleDivider == null) {
        break missingId;
      }

      id = R.id.textsizeMiddleTv;
      TextView textsizeMiddleTv = ViewBindings.findChildViewById(rootView, id);
      if (textsizeMiddleTv == null) {
        break missingId;
      }

      id = R.id.textsizeRightRl;
      LinearLayout textsizeRightRl = ViewBindings.findChildViewById(rootView, id);
      if (textsizeRightRl == null) {
        break missingId;
      }

      // The root is itself the textsizeRl view, so it is cast rather than looked up; a root of
      // another class throws ClassCastException here.
      RelativeLayout textsizeRl = (RelativeLayout) rootView;

      id = R.id.textsizeSecondDivider;
      View textsizeSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (textsizeSecondDivider == null) {
        break missingId;
      }

      id = R.id.textsizeSmallDivider;
      View textsizeSmallDivider = ViewBindings.findChildViewById(rootView, id);
      if (textsizeSmallDivider == null) {
        break missingId;
      }

      id = R.id.textsizeSmallTv;
      TextView textsizeSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (textsizeSmallTv == null) {
        break missingId;
      }

      id = R.id.textsizeTextSizeRl;
      RelativeLayout textsizeTextSizeRl = ViewBindings.findChildViewById(rootView, id);
      if (textsizeTextSizeRl == null) {
        break missingId;
      }

      id = R.id.textsizeTextSizeTv;
      TextView textsizeTextSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (textsizeTextSizeTv == null) {
        break missingId;
      }

      id = R.id.textsizeTopDivider;
      View textsizeTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (textsizeTopDivider == null) {
        break missingId;
      }

      id = R.id.textsizeVeryLargeTv;
      TextView textsizeVeryLargeTv = ViewBindings.findChildViewById(rootView, id);
      if (textsizeVeryLargeTv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and textsizeRl receive
      // the same object.
      return new ActivityTextsizeBinding((RelativeLayout) rootView, textsizeCompleteRl,
          textsizeCompleteTv, textsizeLargeTv, textsizeLatgeDivider, textsizeMiddleDivider,
          textsizeMiddleTv, textsizeRightRl, textsizeRl, textsizeSecondDivider, textsizeSmallDivider,
          textsizeSmallTv, textsizeTextSizeRl, textsizeTextSizeTv, textsizeTopDivider,
          textsizeVeryLargeTv);
    }
    // Reached only through a break. The name has the form package:id/entry, e.g.
    // com.talvolix.app:id/textsizeSmallTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the caller sees which
    // required view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
