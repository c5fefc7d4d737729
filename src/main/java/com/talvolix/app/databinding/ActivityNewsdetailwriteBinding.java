/*
 * Gives typed access to the views of the activity_newsdetailwrite layout: a RelativeLayout root
 * holding a back image, a content EditText, a send TextView and a title bar with its text. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * tree to bind. Both paths end in bind, which finds each required child by ID and builds the
 * holder. Nothing is observed or refreshed, so the fields stay fixed once construction succeeds.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;

public final class ActivityNewsdetailwriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentBackIv;

  @NonNull
  public final EditText commentContentEt;

  @NonNull
  public final TextView commentSendTv;

  @NonNull
  public final RelativeLayout commentTitleRl;

  @NonNull
  public final TextView commentTitleTv;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found.
   */
  private ActivityNewsdetailwriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentBackIv, @NonNull EditText commentContentEt,
      @NonNull TextView commentSendTv, @NonNull RelativeLayout commentTitleRl,
      @NonNull TextView commentTitleTv) {
    this.rootView = rootView;
    this.commentBackIv = commentBackIv;
    this.commentContentEt = commentContentEt;
    this.commentSendTv = commentSendTv;
    this.commentTitleRl = commentTitleRl;
    this.commentTitleTv = commentTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsdetailwriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsdetailwriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false, so the inflater can build the root's
    // layout params from it, while the attach itself is done by addView below.
    View root = inflater.inflate(R.layout.activity_newsdetailwrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsdetailwriteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.commentBackIv;
      ImageView commentBackIv = ViewBindings.findChildViewById(rootView, id);
      if (commentBackIv == null) {
        break missingId;
      }

      id = R.id.commentContentEt;
      EditText commentContentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentContentEt == null) {
        break missingId;
      }

      id = R.id.commentSendTv;
      TextView commentSendTv = ViewBindings.findChildViewById(rootView, id);
      if (commentSendTv == null) {
        break missingId;
      }

      id = R.id.commentTitleRl;
      RelativeLayout commentTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleRl == null) {
        break missingId;
      }

      id = R.id.commentTitleTv;
      TextView commentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTv == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout, since any other type fails this cast with a
      // ClassCastException.
      return new ActivityNewsdetailwriteBinding((RelativeLayout) rootView, commentBackIv,
          commentContentEt, commentSendTv, commentTitleRl, commentTitleTv);
    }
    // Turns the failing numeric ID into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
