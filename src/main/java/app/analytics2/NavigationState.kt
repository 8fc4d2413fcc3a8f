/*
 * Pairs a content type with a stack of views for navigation.
 */
package app.analytics2

import app.items2.ContentType
import java.util.Stack

class NavigationState(
    val singleType: ContentType,
    val viewStack: Stack<Any>,
)
