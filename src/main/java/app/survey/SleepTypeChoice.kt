package app.survey

import app.sleep.recommendation.SleepType

/**
 * A sleep questionnaire answer for the sleep type: a choice carries the [value] it stands for; a question's
 * holder starts with none (null).
 */
class SleepTypeChoice(val value: SleepType?)
