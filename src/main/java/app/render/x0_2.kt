package app.render

/** An animated visibility scope. */
interface x0_2
