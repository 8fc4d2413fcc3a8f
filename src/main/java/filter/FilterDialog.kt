package filter

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The filter sheet; its clear action writes no selection to [viewModel]. */
class FilterDialog : BottomSheetDialogFragment() {
    val viewModel: FilterViewModel by lazy { ViewModelProvider(this)[FilterViewModel::class.java] }
}
