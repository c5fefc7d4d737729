package com.talvolix.app.http;

import java.io.IOException;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for the app's server calls: onSuccess for each answer, onErrored on failure (with
 * isNetworkError true when no HTTP answer came back), and onFinished after either.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /** Whether the caller wants failures reported to the user; kept for callers that pass it. */
    protected final boolean showError;

    public BaseObserver() {
        this(true);
    }

    public BaseObserver(boolean showError) {
        this.showError = showError;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onErrored(e, e instanceof IOException);
        onFinished();
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    public abstract void onSuccess(T t);

    public abstract void onErrored(Throwable e, Boolean isNetworkError);

    public abstract void onFinished();
}
