/*
 * Builds the dialog's content from its view binding in onCreate and wires both buttons. The
 * listener is optional; with none set, a tap only closes the dialog.
 */
package com.evraria.lib_base.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.evraria.lib_base.databinding.DialogPrivacyAgreementBinding
import com.evraria.lib_base.utils.MmkvUtils

/**
 * First-run privacy agreement. 同意 stores privacyDialogIsShow = true and then calls agree;
 * 不同意 calls disAgree. Either button closes the dialog.
 */
class PrivacyAgreementDialog(context: Context) : Dialog(context) {

    interface PrivacyDialogListener {
        fun agree()

        fun disAgree()
    }

    private var listener: PrivacyDialogListener? = null

    fun setPrivacyDialogListener(listener: PrivacyDialogListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPrivacyAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnAgree.setOnClickListener {
            // The flag is stored before dismissing and calling agree, so code run from agree
            // already reads it as true.
            MmkvUtils.put("privacyDialogIsShow", true)
            dismiss()
            listener?.agree()
        }
        binding.btnDisagree.setOnClickListener {
            // Nothing is stored on refusal, so the stored flag keeps whatever value it had before.
            dismiss()
            listener?.disAgree()
        }
    }
}
