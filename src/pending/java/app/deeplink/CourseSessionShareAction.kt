/*
 * Feature card item wrapping a CacheEntry; openMeditateDetail queues it after fetching a course.
 */
package app.deeplink

import coursesession.CacheEntry

class CourseSessionShareAction(
  val courseSessionShare: CacheEntry,
) : FeatureCardItem()
