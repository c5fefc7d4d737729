/*
 * Exposes the views of the activity_video_detail layout as final fields: a player view, a view
 * pager, a LinearLayout and three text views; it declares no variables. Instances come only from
 * the static methods. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated ones, which pass R.layout.activity_video_detail to ViewDataBinding to
 * build the concrete binding. The constructor only stores the views it is handed.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvolix.app.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyComment;

  @NonNull
  public final SuperPlayerView superVideoView;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final TextView tvGoComment;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already resolved by the subclass; this constructor performs no lookups, so
   * each field is exactly what was passed.
   */
  protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyComment, SuperPlayerView superVideoView, AppCompatTextView tvComment,
      TextView tvGoComment, AppCompatTextView tvShare, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyComment = lyComment;
    this.superVideoView = superVideoView;
    this.tvComment = tvComment;
    this.tvGoComment = tvGoComment;
    this.tvShare = tvShare;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and attachToRoot false, so the caller must place the root
    // itself.
    return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_video_detail, the layout id passed to
    // ViewDataBinding.bind.
    return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
  }
}
