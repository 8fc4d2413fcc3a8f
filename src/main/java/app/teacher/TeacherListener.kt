package app.teacher

import feed.FeedListener

/**
 * The item listener of the teacher details screen: what a feed listener hears, for the rows of a
 * teacher's page.
 */
interface TeacherListener : FeedListener
