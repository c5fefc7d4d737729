/*
 * Binds the hwpush_layout8 layout, whose FrameLayout root holds one required image view. inflate
 * creates the view and passes it to bind, which checks for that image and returns a binding whose
 * root and content field are the same object.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;

public final class HwpushLayout8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bigPic;

  @NonNull
  public final FrameLayout statusBarLatestEventContent;

  private HwpushLayout8Binding(@NonNull FrameLayout rootView, @NonNull ImageView bigPic,
      @NonNull FrameLayout statusBarLatestEventContent) {
    this.rootView = rootView;
    this.bigPic = bigPic;
    this.statusBarLatestEventContent = statusBarLatestEventContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushLayout8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushLayout8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so the root is the layout's top view. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hwpush_layout8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushLayout8Binding bind(@NonNull View rootView) {
    // The root view itself serves as the event content container.

    int id = R.id.big_pic;
    // Only one child is required, so a single null check stands in for the labelled block used in
    // the other bindings. The thrown message carries the resource name of big_pic.
    ImageView bigPic = ViewBindings.findChildViewById(rootView, id);
    if (bigPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout statusBarLatestEventContent = (FrameLayout) rootView;

    return new HwpushLayout8Binding((FrameLayout) rootView, bigPic, statusBarLatestEventContent);
  }
}
