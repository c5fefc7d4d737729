/*
 * Holds the typed views of comment_popwin: the EditText where a comment is typed and the TextView
 * used as the send button. The static inflate and bind methods forward the overloads without a
 * component to DataBindingUtil's default component, and those overloads pass
 * R.layout.comment_popwin to inflateInternal or to the base bind method.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;

/**
 * Binds comment_popwin: the comment input and its send button.
 */
public abstract class CommentPopwinBinding extends ViewDataBinding {
  /**
   * An EditText, so callers read the typed comment from it directly; no binding expression writes
   * to it.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final TextView send;

  /**
   * Final fields set once, from the views the subclass resolves.
   */
  protected CommentPopwinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.send = send;
  }

  @NonNull
  public static CommentPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated view is added to root.
    return ViewDataBinding.<CommentPopwinBinding>inflateInternal(inflater, R.layout.comment_popwin, root, attachToRoot, component);
  }

  @NonNull
  public static CommentPopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, which suits content that a popup window hosts itself.
    return ViewDataBinding.<CommentPopwinBinding>inflateInternal(inflater, R.layout.comment_popwin, null, false, component);
  }

  public static CommentPopwinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentPopwinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view comes from comment_popwin.
    return (CommentPopwinBinding)bind(component, view, R.layout.comment_popwin);
  }
}
