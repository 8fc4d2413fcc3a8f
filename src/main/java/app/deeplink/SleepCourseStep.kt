package app.deeplink

import app.content.ContentInfo

/**
 * The step that opens a sleep course (after the library tab): [content] names the course.
 */
class SleepCourseStep(
  val content: ContentInfo,
) : Destination()
