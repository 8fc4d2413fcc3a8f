package app.graphql.model

import app.input.ButtonIconDto

/** The ButtonData fragment: a button's title and link, with an optional icon and subtitle. */
data class ButtonData(
    val title: String,
    val link: String,
    val icon: ButtonIconDto?,
    val subtitle: String?
)
