package form

import androidx.fragment.app.Fragment
import app.databinding.ButtonRowBinding

/**
 * A form screen whose footer action button is enabled only while the form can be sent
 * (SwitchingCallback case 2). No screen of this version opens it.
 */
open class FormFragment : Fragment() {
    /** The form's views while they exist, else null. */
    var bindingOrNull: FormBinding? = null

    /** The form's views: [footer] holds its action button. */
    class FormBinding(@JvmField val footer: ButtonRowBinding?)
}
