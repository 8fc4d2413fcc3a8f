package app.model2

import app.activity.ContentCollection

/**
 * The avatars list is kept as passed, not copied, and its entries may be null.
 */
class CourseInfo(val courseMetadata: ContentCollection, val teachersAvatars: MutableList<String?>)
