/*
 * Declares the data-binding holder for the activity_point layout: a title bar with two text
 * actions, a refresh layout, a state view and a RecyclerView. The class is abstract, and the
 * concrete instance comes from the data-binding runtime through ViewDataBinding.inflateInternal or
 * bind, keyed on the layout ID. The subclass constructor fills the view fields. Inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one.
 */
package com.talvolix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.R;
import com.talvolix.app.customclass.CommonTitleBar;
import com.jalmeto.widget.gstateview.GStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityPointBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final GStateView stateView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final AppCompatTextView titleOperate;

    @NonNull
    public final AppCompatTextView titlePointChange;

    /**
     * _localFieldCount goes to ViewDataBinding and tells it how many observable fields the
     * concrete binding tracks.
     */
    protected ActivityPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RecyclerView recyclerView, SmartRefreshLayout refreshLayout, GStateView stateView,
                                   CommonTitleBar titleBar, AppCompatTextView titleOperate, AppCompatTextView titlePointChange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
        this.titleBar = titleBar;
        this.titleOperate = titleOperate;
        this.titlePointChange = titlePointChange;
    }

    @NonNull
    public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // The caller's root and attachToRoot go straight to the inflater, so whether the view is
        // attached is the caller's choice.
        return ViewDataBinding.<ActivityPointBinding>inflateInternal(inflater, R.layout.activity_point, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // No parent is given, so the returned root is left unattached and gets no layout params
        // from a container.
        return ViewDataBinding.<ActivityPointBinding>inflateInternal(inflater, R.layout.activity_point, null, false, component);
    }

    public static ActivityPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPointBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through ViewDataBinding's static bind, keyed on the activity_point
        // layout, and casts the result to this type.
        return (ActivityPointBinding)bind(component, view, R.layout.activity_point);
    }
}
