package app.sleep.questionnaire

/**
 * The host the sleep questionnaire sheet is shown over (its master view model); the sheet asks
 * nothing of it beyond being attached.
 */
interface QuestionnaireView
