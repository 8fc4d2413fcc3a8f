package dialog

/** Material's bottom sheet dialog fragment: a workflow shows it as a dialog instead of replacing its container. */
typealias BottomSheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
