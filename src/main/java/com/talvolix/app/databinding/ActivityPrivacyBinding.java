/*
 * Declares the data-binding holder for the activity_privacy layout: an included common title bar
 * exposed as its own binding, a TabLayout and a BasicWebView. Instances come from the runtime via
 * inflateInternal or bind, keyed on the layout ID, and the subclass supplies the views. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvolix.app.R;
import com.talvolix.app.customclass.basicwebview.BasicWebView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    /**
     * A nested binding rather than a View, so the included title bar's own fields are reached
     * through it.
     */
    @NonNull
    public final LayoutTitleBarCommonBinding layoutTitle;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final BasicWebView webView;

    /**
     * _localFieldCount tells the runtime how many observable fields the subclass tracks, and the
     * subclass counts the included title binding as one.
     */
    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LayoutTitleBarCommonBinding layoutTitle, TabLayout tabs, BasicWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.tabs = tabs;
        this.webView = webView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates without a parent, so the root is left unattached.
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
    }

    public static ActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by the activity_privacy layout ID and casts it to this
        // type.
        return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
    }
}
