package app.survey

import encoding.AbstractDecoder

/**
 * choices is a var, so the list can be replaced after the question is built.
 */
class Question(
        val title: String,
        val description: String,
        var choices: List<Choice>,
        val type: AbstractDecoder
)
