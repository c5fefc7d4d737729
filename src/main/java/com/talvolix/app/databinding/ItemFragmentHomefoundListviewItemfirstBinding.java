/*
 * Binds the first-item row of the item_fragment_homefound_listview layout: a RelativeLayout root
 * with a title text, a title-bar layout, a rectangle image and three MyIVAndTvIcon views. inflate
 * creates the row and passes it to bind. bind searches six children in a fixed order and either
 * returns a binding holding them all or throws, naming the first absent one. Callers reach the
 * views through the public fields and the root through getRoot.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;
import com.talvolix.app.customclass.MyIVAndTvIcon;

public final class ItemFragmentHomefoundListviewItemfirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeLvTitle;

  /**
   * The three sign fields share one view type and differ only by ID, so bind needs a separate
   * entry in the layout for each of them.
   */
  @NonNull
  public final MyIVAndTvIcon itemSign;

  @NonNull
  public final MyIVAndTvIcon itemSign2;

  @NonNull
  public final MyIVAndTvIcon itemSign3;

  @NonNull
  public final ImageView ivRectangletitle;

  @NonNull
  public final RelativeLayout rlytTitleBar;

  private ItemFragmentHomefoundListviewItemfirstBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeLvTitle, @NonNull MyIVAndTvIcon itemSign,
      @NonNull MyIVAndTvIcon itemSign2, @NonNull MyIVAndTvIcon itemSign3,
      @NonNull ImageView ivRectangletitle, @NonNull RelativeLayout rlytTitleBar) {
    this.rootView = rootView;
    this.homeLvTitle = homeLvTitle;
    this.itemSign = itemSign;
    this.itemSign2 = itemSign2;
    this.itemSign3 = itemSign3;
    this.ivRectangletitle = ivRectangletitle;
    this.rlytTitleBar = rlytTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentHomefoundListviewItemfirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentHomefoundListviewItemfirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater. attachToParent
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_homefound_listview_itemfirst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentHomefoundListviewItemfirstBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The search order decides which name appears in the error. With item_sign2 and rlyt_titleBar
    // both absent, the block breaks at item_sign2 and never reaches the title bar.
    missingId: {
      id = R.id.homeLvTitle;
      TextView homeLvTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeLvTitle == null) {
        break missingId;
      }

      id = R.id.item_sign;
      MyIVAndTvIcon itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.item_sign2;
      MyIVAndTvIcon itemSign2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign2 == null) {
        break missingId;
      }

      id = R.id.item_sign3;
      MyIVAndTvIcon itemSign3 = ViewBindings.findChildViewById(rootView, id);
      if (itemSign3 == null) {
        break missingId;
      }

      id = R.id.iv_rectangletitle;
      ImageView ivRectangletitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangletitle == null) {
        break missingId;
      }

      id = R.id.rlyt_titleBar;
      RelativeLayout rlytTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlytTitleBar == null) {
        break missingId;
      }

      // The root cast comes last, after every child check. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only once all six children exist.
      return new ItemFragmentHomefoundListviewItemfirstBinding((RelativeLayout) rootView,
          homeLvTitle, itemSign, itemSign2, itemSign3, ivRectangletitle, rlytTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
