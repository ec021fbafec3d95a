/*
 * An abstract base fragment that inflates the subclass layout once and reuses that same view each
 * time the view is recreated. When the view is reused, it is tagged "INITIALIZED". The three init
 * hooks run in onActivityCreated, with listeners first. The subscription set is created in
 * onCreate and disposed in onDestroy, so it lives longer than any single view.
 */
package com.belvero.zurd.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.component.Injectable
import app.log.LogForest
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment(), Injectable {
     /**
      * This field is assigned in onCreate, so reading it earlier throws
      * UninitializedPropertyAccessException.
      */
     lateinit var subscriptions: CompositeDisposable

    private var baseView: View? = null
    private var viewCache: HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptions = CompositeDisposable()
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?): View {
        // The cached view comes back on later calls, so the "INITIALIZED" tag lets subclasses tell
        // a reused view from a new one.
        if (baseView == null) {
            baseView = inflater.inflate(getLayoutId(), container, false)
        } else {
            baseView!!.tag = "INITIALIZED"
        }
        return baseView!!
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        view as ViewGroup
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    protected abstract fun getLayoutId():Int
    protected abstract fun initViews()
    protected abstract fun initListeners()
    protected abstract fun initData()

    override fun onActivityCreated(savedInstanceState:Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are set up before views here, which is the reverse of the activity's order.
        // Hooks that depend on each other must work in both orders.
        initListeners()
        initViews()
        initData()
        LogForest.NOP_TREE.logVerbose("fragment activity Created")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogForest.NOP_TREE.logVerbose("on destroy base called")
        // Disposal happens in onDestroy and not in onDestroyView, so subscriptions continue after
        // the view is torn down.
        subscriptions.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()

    }
}
