/*
 * Holds the views of the hwpush_collection_item layout: a RelativeLayout root with a CheckBox, an
 * ImageView, two TextViews and a LinearLayout. inflate builds the tree, optionally adds it to a
 * parent, and passes the inflated root to bind. bind searches for the five children by id one
 * after another and returns the handle only when every lookup succeeds; otherwise it throws
 * NullPointerException naming the first child that was not found.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;

public final class HwpushCollectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox hwpushDelCheck;

  @NonNull
  public final ImageView hwpushFavicon;

  @NonNull
  public final TextView hwpushSelfshowmsgContent;

  @NonNull
  public final LinearLayout hwpushSelfshowmsgLayout;

  @NonNull
  public final TextView hwpushSelfshowmsgTitle;

  private HwpushCollectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox hwpushDelCheck, @NonNull ImageView hwpushFavicon,
      @NonNull TextView hwpushSelfshowmsgContent, @NonNull LinearLayout hwpushSelfshowmsgLayout,
      @NonNull TextView hwpushSelfshowmsgTitle) {
    this.rootView = rootView;
    this.hwpushDelCheck = hwpushDelCheck;
    this.hwpushFavicon = hwpushFavicon;
    this.hwpushSelfshowmsgContent = hwpushSelfshowmsgContent;
    this.hwpushSelfshowmsgLayout = hwpushSelfshowmsgLayout;
    this.hwpushSelfshowmsgTitle = hwpushSelfshowmsgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; the parent, if any, is used
    // only for layout params here.
    View root = inflater.inflate(R.layout.hwpush_collection_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView cannot be called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushCollectionItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      // Lookups go in this order, so with hwpush_favicon and hwpush_selfshowmsg_title both absent,
      // the exception names hwpush_favicon.
      id = R.id.hwpush_delCheck;
      CheckBox hwpushDelCheck = ViewBindings.findChildViewById(rootView, id);
      if (hwpushDelCheck == null) {
        break missingId;
      }

      id = R.id.hwpush_favicon;
      ImageView hwpushFavicon = ViewBindings.findChildViewById(rootView, id);
      if (hwpushFavicon == null) {
        break missingId;
      }

      id = R.id.hwpush_selfshowmsg_content;
      TextView hwpushSelfshowmsgContent = ViewBindings.findChildViewById(rootView, id);
      if (hwpushSelfshowmsgContent == null) {
        break missingId;
      }

      id = R.id.hwpush_selfshowmsg_layout;
      LinearLayout hwpushSelfshowmsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (hwpushSelfshowmsgLayout == null) {
        break missingId;
      }

      id = R.id.hwpush_selfshowmsg_title;
      TextView hwpushSelfshowmsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (hwpushSelfshowmsgTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new HwpushCollectionItemBinding((RelativeLayout) rootView, hwpushDelCheck,
          hwpushFavicon, hwpushSelfshowmsgContent, hwpushSelfshowmsgLayout,
          hwpushSelfshowmsgTitle);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
