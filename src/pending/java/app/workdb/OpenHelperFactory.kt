/*
 * Builds database open helpers by copying only the name and callback from the given configuration
 * into a fresh DatabaseConfig. It then forces no-backup storage and allows data loss.
 */
package app.workdb

import android.content.Context
import app.data2.DatabaseConfig
import app.data2.OpenHelper
import app.data2.SqliteOpenHelperFactory
import app.onboarding.OnboardingPreferences

class OpenHelperFactory(val context: Context): SqliteOpenHelperFactory {
    override fun create(configuration: DatabaseConfig): OpenHelper {
        // Any other settings on the incoming configuration are not carried over to the new one.
        val builder = DatabaseConfig(context)
        builder.name = configuration.name
        builder.callback = configuration.callback
        builder.useNoBackupDirectory = true
        builder.allowDataLoss = true
        val framework = OnboardingPreferences()
        return framework.create(builder.build())
    }
}
