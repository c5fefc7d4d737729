/*
 * Binds one row of the item_history_listview layout, a RelativeLayout root with a delete image and
 * a subject text. Both inflate overloads send the new view to bind. bind finds the two children in
 * order and returns them with the root, or throws with the name of the first child not found.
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

public final class ItemHistoryListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView historyItemDelIv;

  @NonNull
  public final TextView historyItemSubjectTv;

  private ItemHistoryListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView historyItemDelIv, @NonNull TextView historyItemSubjectTv) {
    this.rootView = rootView;
    this.historyItemDelIv = historyItemDelIv;
    this.historyItemSubjectTv = historyItemSubjectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the row itself. Adding it to parent
    // when requested needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // historyItemDelIv is checked first, so if both children are absent the error names it and the
    // subject view is never searched.
    missingId: {
      id = R.id.historyItemDelIv;
      ImageView historyItemDelIv = ViewBindings.findChildViewById(rootView, id);
      if (historyItemDelIv == null) {
        break missingId;
      }

      id = R.id.historyItemSubjectTv;
      TextView historyItemSubjectTv = ViewBindings.findChildViewById(rootView, id);
      if (historyItemSubjectTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails here with
      // ClassCastException after both children were found.
      return new ItemHistoryListviewBinding((RelativeLayout) rootView, historyItemDelIv,
          historyItemSubjectTv);
    }
    // The name is in package:type/entry form, e.g. "com.talvolix.app:id/historyItemDelIv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
