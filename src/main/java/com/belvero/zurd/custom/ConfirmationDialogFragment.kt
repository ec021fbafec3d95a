/*
 * A confirmation dialog with a header, an information text, and accept and cancel buttons.
 * newInstance stores the texts and the hide flag in the fragment arguments, sets whether the
 * dialog is cancelable, and puts the listener in the companion. onCreateView removes the window
 * title and inflates the layout. onViewCreated reads the arguments back and fills in the views. It
 * then subscribes both buttons' clicks to a ConfirmationDialogConsumer, with index 0 for accept
 * and 1 for cancel.
 */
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
import app.handlers.ConfirmationDialogConsumer


class ConfirmationDialogFragment : DialogFragment() {
    companion object {
        /**
         * The listener lives in the companion, not on the instance. Each newInstance call replaces
         * it for every dialog of this class.
         */
        lateinit var confirmationDialogListener: ConfirmationDialogListener
        
        /**
         * The cancel text comes before the ok text in this parameter list, so swapping the
         * arguments swaps the button labels.
         */
        fun newInstance(title: String,
                        info: String,
                        cancelButtonText: String,
                        okButtonText: String,
                        hideAcceptButton:Boolean,
                        dismissable: Boolean,
                        confirmationDialogListener: ConfirmationDialogListener
        ): DialogFragment {
            // The texts go into the fragment's arguments, which the system keeps when it restores
            // the fragment; the listener goes into the companion field.
            val fragment = ConfirmationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("info", info)
                    putString("cancelButtonText", cancelButtonText)
                    putString("okButtonText", okButtonText)
                    putBoolean("hideAcceptButton", hideAcceptButton)
                }
                // With false, neither the back key nor a touch outside the dialog dismisses it.
                isCancelable = dismissable
                ConfirmationDialogFragment.confirmationDialogListener = confirmationDialogListener
            }
            return fragment
        }
    }

    /**
     * Each getter reads the arguments again on every access. The !! throws if the arguments or a
     * key are missing, which happens for an instance that newInstance did not create.
     */
    private val title get() = arguments!!.getString("title")!!
    private val info get() = arguments!!.getString("info")!!
    private val cancelButtonText get() = arguments!!.getString("cancelButtonText")!!
    private val okButtonText get() = arguments!!.getString("okButtonText")!!
    private val hideAcceptButton get() = arguments!!.getBoolean("hideAcceptButton")

    /**
     * Throws IllegalStateException if the fragment has no view at the moment of the call.
     */
    private fun requireView(): View =
        view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")

    override fun dismiss() {
        super.dismiss()
    }
    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?): View? {
        // The title feature has to be requested before the window gets content, so it comes before
        // inflation. The dialog!! requires the fragment to be shown as a dialog.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_fragment_confirmation, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hiding the button and setting its text are independent, so a hidden accept button still
        // receives okButtonText.
        if (hideAcceptButton) {
            requireView()
                .findViewById<AppCompatButton>(Ids.accept)
                .run { visibility = View.GONE }
        }
        // A blank text leaves whatever label the layout gives the button.
        if (okButtonText.isNotBlank()) {
            requireView().findViewById<AppCompatButton>(Ids.accept)
                .run { text = okButtonText }
        }

        if (cancelButtonText.isNotBlank()) {
            requireView().findViewById<AppCompatButton>(Ids.cancel)
                .run { text = cancelButtonText }

        }
        requireView().findViewById<AppCompatTextView>(Ids.header)
            .run { text = title }
        requireView().findViewById<AppCompatTextView>(Ids.information)
            .run { text = info }

        // Each button gets its own consumer, and the index is the only thing that tells them
        // apart: 0 for accept, 1 for cancel.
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
