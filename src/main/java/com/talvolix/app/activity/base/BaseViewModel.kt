/*
 * Base view model that holds Rx subscriptions until onCleared and exposes two LiveData channels to
 * the UI: dialog carries DialogBean show or hide requests, and error carries any error value
 * observed through getError.
 */
package com.talvolix.app.activity.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    private var _compositeDisposable: CompositeDisposable? = null

    protected var error: MutableLiveData<Any>? = MutableLiveData()

    val compositeDisposable: CompositeDisposable
        get() {
            // Recreated when missing or already disposed, so subscriptions added after onCleared
            // still get a live container.
            if (_compositeDisposable == null || _compositeDisposable!!.isDisposed) {
                _compositeDisposable = CompositeDisposable()
            }
            return _compositeDisposable!!
        }

    protected fun addDisposable(disposable: Disposable?) {
        if (_compositeDisposable == null || _compositeDisposable!!.isDisposed) {
            _compositeDisposable = CompositeDisposable()
        }
        if (disposable != null) {
            _compositeDisposable!!.add(disposable)
        }
    }

    val dialog by lazy {
        MutableLiveData<DialogBean>()
    }

    /**
     * 错误订阅
     */
    fun getError(owner: LifecycleOwner, observer: Observer<Any>) {
        // Throws once onCleared has set error to null, so it must be called while the view model
        // is alive.
        error!!.observe(owner, observer)
    }

    override fun onCleared() {
        super.onCleared()
        if (_compositeDisposable != null) {
            _compositeDisposable!!.dispose()
            _compositeDisposable = null
        }
        error = null
    }

}
