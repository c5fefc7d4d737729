/*
 * Binds the item_fragment_homeimage layout, a FrameLayout root holding a title text, an indicator
 * RelativeLayout and an image. inflate produces the view and routes it through bind. bind checks
 * three children by ID and reuses the root for the banner field, so rootView and lyBanner are the
 * same object.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;

public final class ItemFragmentHomeimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout homeViewPagerIndicator;

  @NonNull
  public final ImageView homeViewpagerIv;

  /**
   * Same object as rootView. It is taken from the root, not looked up, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout lyBanner;

  @NonNull
  public final TextView viewPagerTitle;

  private ItemFragmentHomeimageBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout homeViewPagerIndicator, @NonNull ImageView homeViewpagerIv,
      @NonNull FrameLayout lyBanner, @NonNull TextView viewPagerTitle) {
    this.rootView = rootView;
    this.homeViewPagerIndicator = homeViewPagerIndicator;
    this.homeViewpagerIv = homeViewpagerIv;
    this.lyBanner = lyBanner;
    this.viewPagerTitle = viewPagerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentHomeimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentHomeimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so the binding wraps the layout's top
    // FrameLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_homeimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentHomeimageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.homeViewPagerIndicator;
      RelativeLayout homeViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.homeViewpagerIv;
      ImageView homeViewpagerIv = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpagerIv == null) {
        break missingId;
      }

      // The banner cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before viewPagerTitle is checked.
      FrameLayout lyBanner = (FrameLayout) rootView;

      id = R.id.viewPagerTitle;
      TextView viewPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTitle == null) {
        break missingId;
      }

      return new ItemFragmentHomeimageBinding((FrameLayout) rootView, homeViewPagerIndicator,
          homeViewpagerIv, lyBanner, viewPagerTitle);
    }
    // id here is the last one assigned before the break; for example, it is viewPagerTitle when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
