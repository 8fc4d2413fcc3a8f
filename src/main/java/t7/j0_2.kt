package t7

/** A viewport hint of one generation of paged data (Paging GenerationalViewportHint). */
interface j0_2
