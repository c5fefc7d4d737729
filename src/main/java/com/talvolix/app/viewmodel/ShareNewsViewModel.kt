/*
 * Holds one lazily created Int LiveData; getSelected returns it as mutable, so callers can both
 * set and observe it.
 */
package com.talvolix.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ShareNewsViewModel : ViewModel() {

    private val selectedValue: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun getSelected(): MutableLiveData<Int> {
        return selectedValue
    }
}
