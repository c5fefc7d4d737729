/*
 * View binding for goverment_fragment that collects a Banner and two RecyclerViews below a
 * LinearLayout root. inflate builds the tree and calls bind. bind checks the ids banner, rv_city
 * and rv_street in that order and throws on the first one it cannot find, naming it by its
 * resource name.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvolix.app.R;
import com.youth.banner.Banner;

public final class GovermentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvStreet;

  private GovermentFragmentBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView rvCity, @NonNull RecyclerView rvStreet) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvCity = rvCity;
    this.rvStreet = rvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GovermentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GovermentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.goverment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GovermentFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error after the block reports the right view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_street;
      RecyclerView rvStreet = rootView.findViewById(id);
      if (rvStreet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GovermentFragmentBinding((LinearLayout) rootView, banner, rvCity, rvStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name; if the banner
    // is found but rv_city is not, the message ends in the rv_city entry name and rv_street is
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
