/*
 * Exposes the two views of layout_text_size, btnFinish and textSizeIndictor, as final fields and
 * offers static factories that either inflate that layout or find the binding of a view already
 * inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and hand off to the overloads that take one. Each path
 * therefore ends in one ViewDataBinding call that carries R.layout.layout_text_size.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.customclass.TextSizeIndictor;

/**
 * Binds layout_text_size: the text size selector and its finish button.
 */
public abstract class LayoutTextSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextSizeIndictor textSizeIndictor;

  /**
   * Subclasses call this after finding the views themselves; the fields are assigned once here and
   * never change afterwards.
   */
  protected LayoutTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFinish, TextSizeIndictor textSizeIndictor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.textSizeIndictor = textSizeIndictor;
  }

  @NonNull
  public static LayoutTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated tree stays
    // detached from it.
    return ViewDataBinding.<LayoutTextSizeBinding>inflateInternal(inflater, R.layout.layout_text_size, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes from the XML are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<LayoutTextSizeBinding>inflateInternal(inflater, R.layout.layout_text_size, null, false, component);
  }

  public static LayoutTextSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTextSizeBinding)bind(component, view, R.layout.layout_text_size);
  }
}
