/*
 * Wraps the AppPreferences instance, exposed under the name localRepository.
 */
package app.local

import app.store.AppPreferences

class LocalRepositoryHolder(val localRepository: AppPreferences)
