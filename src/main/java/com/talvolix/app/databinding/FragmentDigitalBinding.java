/*
 * Declares the data-binding holder for the fragment_digital layout, with a content frame and a
 * floating share button as public fields. The static inflate and bind methods do not build the
 * object themselves. They pass the layout id and a binding component to ViewDataBinding, which
 * creates the concrete subclass for that layout and returns it cast to this type. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentDigitalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FloatingActionButton share;

  /**
   * Subclasses pass in the views they located. _localFieldCount is the number of observable fields
   * the subclass watches.
   */
  protected FragmentDigitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, FloatingActionButton share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.share = share;
  }

  @NonNull
  public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDigitalBinding>inflateInternal(inflater, R.layout.fragment_digital, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDigitalBinding>inflateInternal(inflater, R.layout.fragment_digital, null, false, component);
  }

  public static FragmentDigitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDigitalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the concrete binding for this view before it is
    // returned as this type.
    return (FragmentDigitalBinding)bind(component, view, R.layout.fragment_digital);
  }
}
