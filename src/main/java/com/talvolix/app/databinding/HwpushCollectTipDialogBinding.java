/*
 * Holds the views of the hwpush_collect_tip_dialog layout: a LinearLayout root with an ImageView,
 * a TextView and a RelativeLayout child. inflate builds the tree, optionally attaches it to a
 * parent, and passes it to bind. bind looks up the three children by id in a fixed order and
 * builds the handle only when all are found; otherwise it throws NullPointerException naming the
 * first id that was absent.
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

public final class HwpushCollectTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hwpushBtCollectTipImg;

  @NonNull
  public final TextView hwpushBtSelectallTxt;

  @NonNull
  public final RelativeLayout hwpushCollectTipLayout;

  private HwpushCollectTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hwpushBtCollectTipImg, @NonNull TextView hwpushBtSelectallTxt,
      @NonNull RelativeLayout hwpushCollectTipLayout) {
    this.rootView = rootView;
    this.hwpushBtCollectTipImg = hwpushBtCollectTipImg;
    this.hwpushBtSelectallTxt = hwpushBtSelectallTxt;
    this.hwpushCollectTipLayout = hwpushCollectTipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushCollectTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushCollectTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout itself; it is attached
    // below only on request.
    View root = inflater.inflate(R.layout.hwpush_collect_tip_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushCollectTipDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report its ID.
    int id;
    missingId: {
      // Checks run in this order, so if both the image and the text view are absent, only
      // hwpush_bt_collect_tip_img is reported.
      id = R.id.hwpush_bt_collect_tip_img;
      ImageView hwpushBtCollectTipImg = ViewBindings.findChildViewById(rootView, id);
      if (hwpushBtCollectTipImg == null) {
        break missingId;
      }

      id = R.id.hwpush_bt_selectall_txt;
      TextView hwpushBtSelectallTxt = ViewBindings.findChildViewById(rootView, id);
      if (hwpushBtSelectallTxt == null) {
        break missingId;
      }

      id = R.id.hwpush_collect_tip_layout;
      RelativeLayout hwpushCollectTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (hwpushCollectTipLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new HwpushCollectTipDialogBinding((LinearLayout) rootView, hwpushBtCollectTipImg,
          hwpushBtSelectallTxt, hwpushCollectTipLayout);
    }
    // id still holds the last id tried, which is the one that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
