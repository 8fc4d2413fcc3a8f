package com.daltetia.android.screen.home

import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader
import org.robolectric.util.TempDirectory
import java.net.URI
import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

/**
 * Robolectric's native graphics copy the system fonts from the first `fonts/` folder on the class path, and an AAR of
 * the app's (intercom-sdk-base) holds an empty one there; this loader copies them from the jar that has `fonts.xml`.
 */
class SystemFontsLoader : DefaultNativeRuntimeLoader() {
    override fun maybeCopyExtraResources(dir: TempDirectory) {
        val fontsXml = javaClass.classLoader.getResource("fonts/fonts.xml") ?: return
        val target = Files.createDirectories(Paths.get(System.getProperty("robolectric.nativeruntime.fontdir") ?: return))
        FileSystems.newFileSystem(URI.create(fontsXml.toString().substringBefore("!")), emptyMap<String, Any>()).use { jar ->
            Files.list(jar.getPath("fonts")).use { fonts ->
                fonts.forEach { Files.copy(it, target.resolve(it.fileName.toString()), StandardCopyOption.REPLACE_EXISTING) }
            }
        }
    }
}
