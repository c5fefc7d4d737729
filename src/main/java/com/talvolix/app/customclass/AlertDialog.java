/*
 * Chainable wrapper over the platform alert dialog builder: the setters feed the builder, and show
 * creates the dialog once and then shows it. Before the first show, isShowing is false and cancel
 * does nothing.
 */
package com.talvolix.app.customclass;

import android.content.Context;
import android.view.View;

/**
 * Prompt dialog of the older screens: title, message and up to two buttons, built in a chain.
 */
public class AlertDialog {
    private final android.app.AlertDialog.Builder builder;
    private android.app.AlertDialog dialog;

    public AlertDialog(Context context) {
        builder = new android.app.AlertDialog.Builder(context);
    }

    public AlertDialog builder() {
        return this;
    }

    public AlertDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialog setMsg(CharSequence msg) {
        builder.setMessage(msg);
        return this;
    }

    public AlertDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        // A button click reaches the View listener with the dialog's own button view; dialog is
        // set by show, which must have run before any click can happen.
        builder.setPositiveButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public AlertDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public void show() {
        // The dialog is built only on the first show, so setters called afterwards change the
        // builder but not the dialog already made.
        if (dialog == null) dialog = builder.create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void cancel() {
        if (dialog != null) dialog.cancel();
    }
}
