package app.survey

import app.sleep.recommendation.SleepVoice

/**
 * A sleep questionnaire answer for the voice: a choice carries the [value] it stands for; a question's
 * holder starts with none (null).
 */
class SleepVoiceChoice(val value: SleepVoice?)
