package t7

/** An event of a paged data stream (Paging PageEvent): pages inserted or dropped, load states. */
interface b1_2
