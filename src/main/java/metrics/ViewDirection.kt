package metrics

/** Compose's layout direction, under the name the popup/dialog updates use. */
typealias ViewDirection = androidx.compose.ui.unit.LayoutDirection
