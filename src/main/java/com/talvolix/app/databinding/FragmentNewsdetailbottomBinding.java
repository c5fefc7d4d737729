/*
 * Wraps the fragment_newsdetailbottom layout, a RelativeLayout root holding comment, favourite,
 * share and write-comment groups with their icons and labels, as eleven typed fields. Both inflate
 * overloads inflate unattached, add the root to the parent on request, and then call bind. bind
 * looks up every child id in a fixed sequence and leaves the labelled block at the first one not
 * found. After the block it converts the recorded id into a resource name for the exception
 * message. Only when all eleven lookups succeed does it cast the root and construct the binding.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvolix.app.R;

public final class FragmentNewsdetailbottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LinearLayout lyComment;

  /**
   * Typed as plain View, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View newsdetailBottomDivider;

  @NonNull
  public final ImageView newsdetailFavouriteIv;

  @NonNull
  public final TextView newsdetailFavouriteTv;

  @NonNull
  public final LinearLayout newsdetailRightRl;

  @NonNull
  public final ImageView newsdetailShareIv;

  @NonNull
  public final LinearLayout newsdetailWritecommentRl;

  @NonNull
  public final TextView newsdetailWritecommentTv;

  @NonNull
  public final LinearLayout rlytFavourite;

  @NonNull
  public final LinearLayout rlytShare;

  /**
   * Private so that construction goes through bind, which guarantees each argument was found
   * before this runs.
   */
  private FragmentNewsdetailbottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComment, @NonNull LinearLayout lyComment,
      @NonNull View newsdetailBottomDivider, @NonNull ImageView newsdetailFavouriteIv,
      @NonNull TextView newsdetailFavouriteTv, @NonNull LinearLayout newsdetailRightRl,
      @NonNull ImageView newsdetailShareIv, @NonNull LinearLayout newsdetailWritecommentRl,
      @NonNull TextView newsdetailWritecommentTv, @NonNull LinearLayout rlytFavourite,
      @NonNull LinearLayout rlytShare) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.lyComment = lyComment;
    this.newsdetailBottomDivider = newsdetailBottomDivider;
    this.newsdetailFavouriteIv = newsdetailFavouriteIv;
    this.newsdetailFavouriteTv = newsdetailFavouriteTv;
    this.newsdetailRightRl = newsdetailRightRl;
    this.newsdetailShareIv = newsdetailShareIv;
    this.newsdetailWritecommentRl = newsdetailWritecommentRl;
    this.newsdetailWritecommentTv = newsdetailWritecommentTv;
    this.rlytFavourite = rlytFavourite;
    this.rlytShare = rlytShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsdetailbottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsdetailbottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view separately keeps the returned binding tied to the layout's
    // own root rather than to the parent. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_newsdetailbottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsdetailbottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set, so only the first missing view
    // is reported even if several are absent. For example, if ly_comment and rlyt_share are both
    // missing, the message names ly_comment, because it is checked second.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ly_comment;
      LinearLayout lyComment = ViewBindings.findChildViewById(rootView, id);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.newsdetailBottomDivider;
      // Unlike the typed lookups, this one cannot be the wrong view class, because it is assigned
      // to View.
      View newsdetailBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailBottomDivider == null) {
        break missingId;
      }

      id = R.id.newsdetailFavouriteIv;
      ImageView newsdetailFavouriteIv = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailFavouriteIv == null) {
        break missingId;
      }

      id = R.id.newsdetailFavouriteTv;
      TextView newsdetailFavouriteTv = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailFavouriteTv == null) {
        break missingId;
      }

      id = R.id.newsdetailRightRl;
      LinearLayout newsdetailRightRl = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailRightRl == null) {
        break missingId;
      }

      id = R.id.newsdetailShareIv;
      ImageView newsdetailShareIv = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailShareIv == null) {
        break missingId;
      }

      id = R.id.newsdetailWritecommentRl;
      LinearLayout newsdetailWritecommentRl = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailWritecommentRl == null) {
        break missingId;
      }

      id = R.id.newsdetailWritecommentTv;
      TextView newsdetailWritecommentTv = ViewBindings.findChildViewById(rootView, id);
      if (newsdetailWritecommentTv == null) {
        break missingId;
      }

      id = R.id.rlyt_favourite;
      LinearLayout rlytFavourite = ViewBindings.findChildViewById(rootView, id);
      if (rlytFavourite == null) {
        break missingId;
      }

      id = R.id.rlyt_share;
      LinearLayout rlytShare = ViewBindings.findChildViewById(rootView, id);
      if (rlytShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new FragmentNewsdetailbottomBinding((RelativeLayout) rootView, ivComment, lyComment,
          newsdetailBottomDivider, newsdetailFavouriteIv, newsdetailFavouriteTv, newsdetailRightRl,
          newsdetailShareIv, newsdetailWritecommentRl, newsdetailWritecommentTv, rlytFavourite,
          rlytShare);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
