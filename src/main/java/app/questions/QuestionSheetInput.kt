package app.questions

import app.onboarding2.QuestionAnswer
import app.onboarding2.QuestionScreen

/**
 * The question the question sheet shows now: its [screen] and the [answer] already given to it
 * (null when it has none yet), which the sheet shows as chosen.
 */
class QuestionSheetInput(
    val screen: QuestionScreen,
    val answer: QuestionAnswer?
)
