/*
 * Wraps an Android Resources instance so it can be passed around as one object.
 */
package app.resources

import android.content.res.Resources

class ResourcesHolder(val resources: Resources)
