/*
 * Wraps a Playback so it can be held as a UIWrapperItem.
 */
package app.items2

import app.model3.Playback

class UIDataWrapper(val data: Playback): UIWrapperItem()
