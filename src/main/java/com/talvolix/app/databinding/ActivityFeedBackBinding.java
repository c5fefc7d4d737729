/*
 * Wraps an inflated activity_feed_back tree in a plain view binding, with direct fields for the
 * text input, the title bar and the count label. inflate always inflates detached and then
 * optionally adds the view itself; bind then looks up each required child by id in a fixed order.
 * The first missing child stops the lookup and becomes a NullPointerException naming that id, so a
 * returned binding never holds a null field.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;
import com.talvolix.app.customclass.CommonTitleBar;

/**
 * Holds the title bar, feedback input and character count of activity_feed_back.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvCount;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull CommonTitleBar titlebar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etText = etText;
    this.titlebar = titlebar;
    this.tvCount = tvCount;
  }

  /**
   * Returns the same LinearLayout that bind received as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching and then adds the view by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // id holds the first lookup that came back null.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; the
    // lookups run in the order et_text, titlebar, tv_count.
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityFeedBackBinding((LinearLayout) rootView, etText, titlebar, tvCount);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
