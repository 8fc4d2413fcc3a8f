package info

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The information sheet the home host shows over its screens (HomeLiveDataObserver,
 * FragmentTag.INFO) with the host as its master. No file of the program holds its layout or view
 * model, and no host member requests it, so the sheet is empty.
 */
class InfoBottomSheetFragment : BottomSheetDialogFragment()
