package com.belvero.zurd.custom

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.ui.ids.Ids
import app.handlers.ConfirmationDialogListener
import com.belvero.zurd.app.R
import app.rx.view.ViewClickObservable
import unnamed.ConfirmationDialogConsumer


class ConfirmationDialogFragment : DialogFragment() {
    companion object {
        /**
         * These live in the companion, not on the instance. Each newInstance call replaces them
         * for every dialog of this class.
         */
        private lateinit var title: String
        private lateinit var info: String
        private lateinit var cancelButtonText: String
        private lateinit var okButtonText: String
        private var hideAcceptButton: Boolean = false
        lateinit var confirmationDialogListener: ConfirmationDialogListener
        
        fun newInstance(title: String,
                        info: String,
                        cancelButtonText: String,
                        okButtonText: String,
                        hideAcceptButton:Boolean,
                        dismissable: Boolean,
                        confirmationDialogListener: ConfirmationDialogListener
        ): DialogFragment {
            // The apply block writes the companion fields and sets nothing on the new fragment.
            val fragment = ConfirmationDialogFragment().apply {
                ConfirmationDialogFragment.title = title
                ConfirmationDialogFragment.info = info
                ConfirmationDialogFragment.cancelButtonText = cancelButtonText
                ConfirmationDialogFragment.okButtonText = okButtonText
                ConfirmationDialogFragment.hideAcceptButton=hideAcceptButton
                ConfirmationDialogFragment.confirmationDialogListener = confirmationDialogListener
            }
            return fragment
        }
    }

    private fun requireView(): View =
        view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")

    override fun dismiss() {
        super.dismiss()
    }
    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?): View? {
        // The title feature has to be requested before content is added, so it is done here before
        // inflation. The dialog already exists by the time onCreateView runs.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_fragment_confirmation, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A hidden accept button still gets its text and click binding below.
        if (hideAcceptButton) {
            requireView()
                .findViewById<AppCompatButton>(Ids.accept)
                .run { visibility = View.GONE }
        }
        // Blank texts keep the labels defined in the layout.
        if (ConfirmationDialogFragment.okButtonText.isNotBlank()) {
            requireView().findViewById<AppCompatButton>(Ids.accept)
                .run { text = ConfirmationDialogFragment.okButtonText }
        }

        if (ConfirmationDialogFragment.cancelButtonText.isNotBlank()) {
            requireView().findViewById<AppCompatButton>(Ids.cancel)
                .run { text = ConfirmationDialogFragment.cancelButtonText }

        }
        requireView().findViewById<AppCompatTextView>(Ids.header)
            .run { text = ConfirmationDialogFragment.title }
        requireView().findViewById<AppCompatTextView>(Ids.information)
            .run { text = ConfirmationDialogFragment.info }

        // Accept is bound with code 0 and cancel with code 1, the same codes the activity uses for
        // its positive and negative consumers.
        ViewClickObservable(requireView().findViewById<AppCompatButton>(Ids.accept))
            .subscribe(
                ConfirmationDialogConsumer<Any>(
                    0,
                    this
                )
            )
        ViewClickObservable(requireView().findViewById<AppCompatButton>(Ids.cancel))
            .subscribe(
                ConfirmationDialogConsumer<Any>(
                    1,
                    this
                )
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
