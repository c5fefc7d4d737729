/*
 * Binds the fragment_basic_web_view layout, whose LinearLayout root holds a title bar, a refresh
 * layout, a frame container, a state view and a BasicWebView, to one final typed field per view.
 * Both inflate overloads inflate the layout unattached, add it to the parent when asked, then
 * delegate to bind. bind resolves the five ids in a set order and stops at the first one that is
 * not found. It throws a NullPointerException carrying that id's resource name, so an instance
 * exists only when all five views were found.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;
import com.talvolix.app.customclass.CommonTitleBar;
import com.talvolix.app.customclass.basicwebview.BasicWebView;
import com.jalmeto.widget.gstateview.GStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentBasicWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GStateView stateView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final BasicWebView webView;

  private FragmentBasicWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull GStateView stateView, @NonNull CommonTitleBar titleBar,
      @NonNull BasicWebView webView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the return value pointing at the layout's
    // own root. With attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_basic_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateView;
      GStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      BasicWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another root type throws
      // ClassCastException.
      return new FragmentBasicWebViewBinding((LinearLayout) rootView, contentView, refreshLayout,
          stateView, titleBar, webView);
    }
    // getResourceName gives the full package:type/entry form. For example, if titleBar is absent,
    // the message ends with the app package followed by id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
