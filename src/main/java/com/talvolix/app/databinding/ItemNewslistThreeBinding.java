/*
 * Holds the six views of the three-picture news row and offers static ways to inflate or attach to
 * that layout. Every path ends in the library's inflateInternal or bind with
 * R.layout.item_newslist_three. The subclass resolves the views and passes them to the protected
 * constructor, which stores them in final fields that callers read and fill directly.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds item_newslist_three: a news row with three pictures.
 */
public abstract class ItemNewslistThreeBinding extends ViewDataBinding {
  /**
   * The three picture fields are filled in parameter order first, second, third, and the subclass
   * decides which laid-out view lands in each; the same type lets a swapped argument compile
   * without error.
   */
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final TextView tvThreeTime;

  @NonNull
  public final TextView tvThreeTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected ItemNewslistThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, ImageView ivThird, AppCompatTextView tvTag,
      TextView tvThreeTime, TextView tvThreeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tvTag = tvTag;
    this.tvThreeTime = tvThreeTime;
    this.tvThreeTitle = tvThreeTitle;
  }

  /**
   * Parent-aware inflate using the default binding component; with attachToRoot false the parent
   * only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static ItemNewslistThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewslistThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewslistThreeBinding>inflateInternal(inflater, R.layout.item_newslist_three, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static ItemNewslistThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewslistThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewslistThreeBinding>inflateInternal(inflater, R.layout.item_newslist_three, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast in the
   * two-argument form assumes the view came from item_newslist_three.
   */
  public static ItemNewslistThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewslistThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewslistThreeBinding)bind(component, view, R.layout.item_newslist_three);
  }
}
