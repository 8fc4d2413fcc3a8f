/*
 * Click handler for the bottom sheet that submits the input field's current text, unchanged,
 * through the fragment's view model.
 */
package app.provider

import android.view.View
import app.databinding.FormBinding as ProvideEmailBsBinding

class EmailSubmitClickListener(private val fragment: ProvideEmailBottomSheetFragment, private val binding: ProvideEmailBsBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.submitEmail(binding.inputField.text.toString())
    }
}
