package lazygrid

/** The items of a lazy grid, by interval. */
interface GridIntervalContent
