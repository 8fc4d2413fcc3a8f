package app.render

/** Where an animated visibility stands. */
enum class n0_2 {
    PreEnter,
    Visible,
    PostExit
}
