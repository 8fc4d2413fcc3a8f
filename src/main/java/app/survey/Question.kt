/*
 * Holds a survey question's title, description, type and replaceable list of Choice answers.
 */
package app.survey


class Question(
        val title: String,
        val description: String,
        var choices: List<Choice>,
        val type: Any
)
