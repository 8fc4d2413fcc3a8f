/*
 * Click handler for the full-screen form that submits the email field's current text through the
 * fragment's view model.
 */
package app.provider

import android.view.View
import app.databinding.EmailBindingBase as ProvideEmailBinding

class ProvideEmailClickListener(private val fragment: ProvideEmailFragment, private val binding: ProvideEmailBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.submitEmail(binding.email.text.toString())
    }
}
