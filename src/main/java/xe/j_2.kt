package xe

import android.widget.AutoCompleteTextView

/** Stands for Material's dropdown-menu end icon: [u] opens the dropdown, or closes it while it shows. */
class j_2(private val field: AutoCompleteTextView) {
    fun u() {
        if (field.isPopupShowing) field.dismissDropDown() else field.showDropDown()
    }
}
