package filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The filter sheet's state: [selection] the chosen filter, null when none is chosen. */
class FilterViewModel : ViewModel() {
    val selection = MutableLiveData<String?>()
}
