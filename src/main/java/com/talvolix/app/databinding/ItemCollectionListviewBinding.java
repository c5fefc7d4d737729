/*
 * Binds one row of the item_collection_listview layout: a RelativeLayout root with a delete image
 * and a subject text. Both inflate overloads end in bind, which fetches the two children in order.
 * It either returns a binding holding all three views or throws, naming the first absent child.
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

public final class ItemCollectionListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectionItemDelIv;

  @NonNull
  public final TextView collectionItemSubjectTv;

  private ItemCollectionListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectionItemDelIv, @NonNull TextView collectionItemSubjectTv) {
    this.rootView = rootView;
    this.collectionItemDelIv = collectionItemDelIv;
    this.collectionItemSubjectTv = collectionItemSubjectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters; attaching is done
    // separately. With attachToParent true, a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_collection_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionListviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The subject view is searched only after the delete image is found, so when both are absent
    // the message names collectionItemDelIv.
    missingId: {
      id = R.id.collectionItemDelIv;
      ImageView collectionItemDelIv = ViewBindings.findChildViewById(rootView, id);
      if (collectionItemDelIv == null) {
        break missingId;
      }

      id = R.id.collectionItemSubjectTv;
      TextView collectionItemSubjectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionItemSubjectTv == null) {
        break missingId;
      }

      // The cast expects the top view to be a RelativeLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemCollectionListviewBinding((RelativeLayout) rootView, collectionItemDelIv,
          collectionItemSubjectTv);
    }
    // The name is in package:type/entry form, e.g.
    // "com.talvolix.app:id/collectionItemSubjectTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
