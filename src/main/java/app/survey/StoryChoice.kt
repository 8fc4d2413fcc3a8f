package app.survey

import app.sleep.recommendation.SleepStoryType

/**
 * A sleep questionnaire answer for who the story is for: a choice carries the [value] it stands for; a question's
 * holder starts with none (null).
 */
class StoryChoice(val value: SleepStoryType?)
