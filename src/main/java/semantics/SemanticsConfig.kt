package semantics

/** The semantics collected for a layout node; [clearing] drops what its children add, [merging] merges them. */
class SemanticsConfig {
    var clearing: Boolean = false
    var merging: Boolean = false
}
