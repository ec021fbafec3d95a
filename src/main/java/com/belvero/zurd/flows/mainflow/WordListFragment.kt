/*
 * Shows words from MainViewModel in a RecyclerView and speaks a word aloud through TextToSpeech
 * when the adapter emits it. onViewCreated builds the adapter, the speech engine and the touch and
 * refresh listeners. onActivityCreated then fetches the activity-scoped view model, attaches the
 * list and refresh observers and asks the view model to load entries.
 */
package com.belvero.zurd.flows.mainflow

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import android.support.v7.widget.DefaultItemAnimator

import com.belvero.zurd.app.R
import com.belvero.zurd.base.BaseFragment

import app.lifecycle.viewmodel.ViewModelFactory
import app.rx.RxUtils.applySchedulers
import app.ui.words.RefreshListener
import app.ui.words.RefreshingObserver
import app.ui.words.SpeakConsumer
import app.ui.words.SwipeRefreshHandler
import app.ui.words.Word
import app.ui.words.WordAdapter
import app.ui.words.WordListObserver

import io.reactivex.rxkotlin.plusAssign
import kotlinx.android.synthetic.main.fragment_word_list.*
import timber.log.Timber

class WordListFragment : BaseFragment(), TextToSpeech.OnInitListener {

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: MainViewModel
    lateinit var wordAdapter: WordAdapter
    lateinit var tts: TextToSpeech
    var position: Int = 0
    val words = arrayListOf<Word>()

    override fun initViews() {
    }

    override fun initListeners() {
        // With no activity, viewModel stays uninitialized and initData fails on first access.
        activity?.let {
            // Scoping to the activity means fragments of the same activity share one
            // MainViewModel.
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(MainViewModel::class.java)
        }
    }

    override fun initData() {
        viewModel.entries.observe(this, WordListObserver(this))
        viewModel.dataLiveData.observe(this, RefreshingObserver(this))
    }

    /**
     * Order matters: initListeners must assign viewModel before initData observes it and before
     * loadEntries runs, and viewModelFactory must already be set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListeners()
        initViews()
        initData()
        Timber.w("fragment activity Created")
        viewModel.loadEntries()
    }

    override fun getLayoutId() = R.layout.fragment_word_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view as ViewGroup
        tts = TextToSpeech(this.context, this)
        // 0.6 is slower than the normal rate of 1.0.
        tts.setSpeechRate(0.6f)
        // The adapter is built here, so it already exists when onActivityCreated registers the
        // observers.
        wordAdapter = WordAdapter(words)
        todaysWordList.setEmptyView(emptyState)
        todaysWordList.adapter = wordAdapter
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        todaysWordList.layoutManager = mLayoutManager
        todaysWordList.itemAnimator = DefaultItemAnimator()
        todaysWordList.setHasFixedSize(true)
        // SpeakConsumer speaks the words the adapter emits, and errors are only logged.
        subscriptions += wordAdapter.wordSubject.applySchedulers().subscribe(SpeakConsumer(this), Timber::e)
        todaysWordRefresher.setOnRefreshListener(RefreshListener(this))
        todaysWordList.setOnTouchListener(SwipeRefreshHandler(this, requireContext()))
    }

    override fun onDestroyView() {
        // Each view gets its own engine in onViewCreated, so this one is released with the view.
        tts.shutdown()
        super.onDestroyView()
    }

    override fun onInit(status: Int) {
        // Only failure is handled; on success the engine is simply ready for use.
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(context, "TTS initialization failed", Toast.LENGTH_LONG).show()
        }
    }
}
