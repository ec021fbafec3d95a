package com.belvero.zurd.base

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.view.View
import f.b.b.a_2


abstract class BaseViewModel :ViewModel(){
    val subscriptions = a_2()

    /**
     * Holds View.VISIBLE or View.GONE, which the activity applies directly as the progress bar
     * visibility.
     */
    val progressVisibility = MutableLiveData<Int>()
    val dataLiveData = MutableLiveData<Any>()

    override fun onCleared() {
        subscriptions.a()
    }

    /**
     * setValue must be called on the main thread.
     */
    protected fun setProgressVisible(visible: Boolean) =
        if (visible) progressVisibility.setValue(View.VISIBLE) else progressVisibility.setValue(View.GONE)
    
}
