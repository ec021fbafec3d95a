/*
 * A base ViewModel that holds a progress-visibility LiveData and a general data LiveData. Its
 * subscriptions are disposed when the ViewModel is cleared.
 */
package com.belvero.zurd.base

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.view.View
import io.reactivex.disposables.CompositeDisposable


abstract class BaseViewModel :ViewModel(){
    val subscriptions = CompositeDisposable()

    val progressVisibility = MutableLiveData<Int>()
    val dataLiveData = MutableLiveData<Any>()

    override fun onCleared() {
        subscriptions.dispose()
    }

    /**
     * setValue must be called on the main thread. true maps to View.VISIBLE and false to
     * View.GONE, which are values setProgressVisibility accepts.
     */
    fun setProgressVisible(visible: Boolean) =
        if (visible) progressVisibility.setValue(View.VISIBLE) else progressVisibility.setValue(View.GONE)
    
}
