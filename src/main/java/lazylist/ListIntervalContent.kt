package lazylist

/** The items of a lazy list, by interval. */
interface ListIntervalContent
