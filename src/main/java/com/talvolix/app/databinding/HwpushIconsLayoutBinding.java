/*
 * Holds the views of the hwpush_icons_layout layout: a LinearLayout root and the ImageView
 * smallicon. inflate creates the tree, optionally attaches it to a parent, then calls bind. bind
 * finds the child by id and throws NullPointerException with the child's resource name if it is
 * not there.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;

public final class HwpushIconsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView smallicon;

  private HwpushIconsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView smallicon) {
    this.rootView = rootView;
    this.smallicon = smallicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushIconsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushIconsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root, not the parent; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.hwpush_icons_layout, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushIconsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.smallicon;
      ImageView smallicon = ViewBindings.findChildViewById(rootView, id);
      if (smallicon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HwpushIconsLayoutBinding((LinearLayout) rootView, smallicon);
    }
    // id is the smallicon id here, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
