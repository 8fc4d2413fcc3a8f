/*
 * Holds shared helpers in the companion object: JSON writers for three GraphQL variable sets, a
 * reader for the GraphQL errors array, themed drawable loading, price text, launcher shortcut
 * callbacks, a reflective Unity call and a vector icon. Several helpers keep lazily filled
 * companion fields (themeSupported, unityPlayer, shortcutListeners, shortcutSaver,
 * searchIconCache) that last for the process and are shared by every caller. loadThemedDrawable
 * tries getThemedDrawable first and turns that path off for good after a NoClassDefFoundError.
 * reportShortcutUsed2 fills the listener cache through getShortcutListeners on first use. The
 * writers only emit name/value pairs, so the caller must open and close the enclosing JSON object.
 */
package app.integration

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import data.model.Adapters
import data.model.CustomScalarAdapters
import com.apollographql.apollo3.api.Error as GraphQLError
import com.apollographql.apollo3.api.Error.Location as ItemSize
import data.model.Resolver
import androidx.core.content.ContextCompat as ContextColors
import app.json.JsonReader
import com.apollographql.apollo3.api.json.JsonReader.Token
import app.json.JsonWriter
import logging.Logger2
import app.graphql.BundleFavoriteMutation
import app.graphql.RecommendationQuery
import app.graphql.UserDailyMetricsQuery
import androidx.core.content.res.ResourcesCompat as DrawableCache
import androidx.core.content.pm.ShortcutInfoChangeListener
import androidx.core.content.pm.ShortcutInfoCompatSaver as ShortcutSaver
import app.util.StringUtils
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

abstract class ShortcutHelper : Resolver<Any?> {

    companion object {
        /**
         * Writes bundleId under "id" and favorite under "isFavourite" into an object the caller
         * has already begun; it neither begins nor ends that object.
         */
        fun writeFavoriteInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: BundleFavoriteMutation,
        ) {
            writer.name("id")
            Adapters.StringAdapter.writeWithContext(writer, customScalarAdapters, value.bundleId)
            writer.name("isFavourite")
            Adapters.BooleanAdapter.writeWithContext(writer, customScalarAdapters, value.favorite)
        }

        /**
         * Writes the recommendation variables in a fixed order: contentId, then source as its
         * rawValue with no adapter, then six nullable ints from collectionPageTake to
         * quarterHeight.
         */
        fun writeContentInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RecommendationQuery,
        ) {
            writer.name("contentId")
            Adapters.StringAdapter.writeWithContext(writer, customScalarAdapters, value.contentId)
            writer.name("source")
            writer.value(value.source.rawValue)
            // Only the first int's name is written here; the chain below writes each remaining
            // name, and the last writeNamed leaves the name quarterHeight written with its value
            // still owed to the final adapter call.
            writer.name("collectionPageTake")
            // The nullable adapter lets any of these ints be null, which is written as JSON null.
            val ceilValue = Adapters.NullableIntAdapter
            // Each call writes the value, then the name of the next field
            StringUtils.writeNamed(value.collectionPageTake, ceilValue, writer, customScalarAdapters, "collectionPageSkip")
            StringUtils.writeNamed(value.collectionPageSkip, ceilValue, writer, customScalarAdapters, "fullWidth")
            StringUtils.writeNamed(value.fullWidth, ceilValue, writer, customScalarAdapters, "halfWidth")
            StringUtils.writeNamed(value.halfWidth, ceilValue, writer, customScalarAdapters, "eighthWidth")
            StringUtils.writeNamed(value.eighthWidth, ceilValue, writer, customScalarAdapters, "quarterHeight")
            ceilValue.writeWithContext(writer, customScalarAdapters, value.quarterHeight)
        }

        /**
         * Writes the daily metrics variables: two nullable dates, then six nullable ints in the
         * order fullWidth, halfWidth, eighthWidth, quarterHeight, collectionPageTake,
         * collectionPageSkip; like the other writers it assumes an open object.
         */
        fun writeDateRangeInput(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UserDailyMetricsQuery,
        ) {
            writer.name("startDate")
            val ceilValue = Adapters.NullableDateAdapter
            ceilValue.writeWithContext(writer, customScalarAdapters, value.startDate)
            writer.name("endDate")
            ceilValue.writeWithContext(writer, customScalarAdapters, value.endDate)
            writer.name("fullWidth")
            val ceilValue2 = Adapters.NullableIntAdapter
            // Each call writes the value, then the name of the next field
            StringUtils.writeNamed(value.fullWidth, ceilValue2, writer, customScalarAdapters, "halfWidth")
            StringUtils.writeNamed(value.halfWidth, ceilValue2, writer, customScalarAdapters, "eighthWidth")
            StringUtils.writeNamed(value.eighthWidth, ceilValue2, writer, customScalarAdapters, "quarterHeight")
            StringUtils.writeNamed(value.quarterHeight, ceilValue2, writer, customScalarAdapters, "collectionPageTake")
            StringUtils.writeNamed(value.collectionPageTake, ceilValue2, writer, customScalarAdapters, "collectionPageSkip")
            // Closes the chain: the last writeNamed already wrote the name collectionPageSkip, so
            // only its value remains and no further name follows.
            ceilValue2.writeWithContext(writer, customScalarAdapters, value.collectionPageSkip)
        }

        /**
         * Turned off the first time getThemedDrawable fails with NoClassDefFoundError, after which
         * loadThemedDrawable goes straight to the ResourcesCompat fallback; volatile so the switch
         * is seen by other threads.
         */
        @Volatile
        var themeSupported: Boolean = true

        /**
         * This loads the drawable using the [targetContext]
         */
        fun loadThemedDrawable(baseContext: Context, targetContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            // The themed path is tried first. A NotFoundException falls through to the fallback
            // below, and an IllegalStateException either switches loaders or propagates.
            // baseContext is used only for the package comparison.
            try {
                if (themeSupported) {
                    return getThemedDrawable(targetContext, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // Not rethrown: control continues to the fallback below, which loads the drawable
                // without the themed wrapper.
                themeSupported = false
            } catch (e: IllegalStateException) {
                // Resources of another package: load the drawable from that context directly
                if (baseContext.packageName != targetContext.packageName) {
                    return ContextColors.getDrawable(targetContext, resId)
                } else {
                    // If the resources are from the same package, re-throw the Exception.
                    throw e
                }
            } catch (e: Resources.NotFoundException) {
            }

            // Final fall-back, fetch from the target resources
            val t: Resources.Theme = theme ?: targetContext.theme
            return DrawableCache.getDrawable(targetContext.resources, resId, t)
        }

        /**
         * Converts a yearly price string to an approximate weekly price string.
         *
         * Everything that is not a digit, "," or "." is kept as the prefix; the number
         * is divided by 52 and cut to two decimals. If the numeric part contained a
         * comma, "." is written as "," in the result.
         *
         * @param yearlyPriceWithCurrency The yearly price string with currency to convert.
         * @return The approximate weekly price string with currency.
         */
        fun weeklyPriceFrom(yearlyPriceWithCurrency: String): String {
            // weeedssddsdssdf keeps everything except digits, commas and dots, e.g. "$" from
            // "$120.00"; it is later put in front of the number even when it followed it in the
            // input.
            var weeedssddsdssdf = yearlyPriceWithCurrency.replace("[\\d,.]".toRegex(), "")
            // jufgfgf records whether the numeric part used a comma, so the result can be written
            // back with one.
            var jufgfgf = yearlyPriceWithCurrency.replace("[^\\d,.]".toRegex(), "")
                .contains(",")

            val numericPart =
                yearlyPriceWithCurrency.replace("[^\\d,.]".toRegex(), "")
                    .replace(",", ".")
                    .trim { it <= ' ' }
            val yearlyPrice = numericPart.toDoubleOrNull() ?: 0.0

            val weeklyPrice = yearlyPrice / 52

            // For "$120.00": 120.0 / 52 prints as "2.3076923076923075", the dot is at index 1, so
            // the cut keeps "2.30".
            var weeklyString = weeklyPrice.toString()
            val dotIndex = weeklyString.indexOf(".")

            // Keep only two decimal places after the dot
            val twoDecimals =
                weeklyString.substring(0, kotlin.math.min(dotIndex + 3, weeklyString.length))
            // padEnd fills a short fraction with zeros: for "52,00 €" the weekly value 1.0 prints
            // as "1.0" and becomes "1.00".
            var price = twoDecimals.padEnd(dotIndex + 3, '0')

            // formatPrice gets an empty currency, which leaves a trailing space; trim removes it
            // and any space in the prefix, so "52,00 €" gives "€1.00" here and "€1,00" after the
            // comma swap.
            price = formatPrice(price.toString(), "", weeedssddsdssdf).trim()

            // ✅ Apply modification to replace "." with "," if necessary
            return if (!jufgfgf) price else price.replace(".", ",")

        }

        /**
         * Formats the price as the currency symbol, the price ("--" when null),
         * a space and the currency.
         *
         * @param priceString The price string to format.
         * @param currency The text written after the price.
         * @param currencySymbol The text written before the price.
         * @return The formatted price string.
         */
        fun formatPrice(priceString: String?, currency: String, currencySymbol: String): String {
            // The space before currency is always written, so an empty currency leaves a trailing
            // space for the caller to trim.
            val mutable = "$currencySymbol${priceString ?: "--"} $currency"

            return mutable
        }

        var cachedInstance: Logger2? = null


        /**
         * Holds the UnityPlayer class once found; it stays null while the class can't be loaded,
         * so every call retries the lookup.
         */
        var unityPlayer: Class<*>? = null

        /**
         * Calls UnityPlayer.UnitySendMessage(String, String, String) by reflection, always
         * addressing the object "UnityFacebookSDKPlugin" with the given method name and message.
         */
        fun sendUnityMessage(methodName: String?, message: String?) {
            try {
                if (unityPlayer == null) {
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val playerClass = unityPlayer
                val method: Method
                method = playerClass!!.getMethod(
                    "UnitySendMessage", String::class.java, String::class.java, String::class.java
                )

                // The Class object is passed as the receiver, which reflection ignores when the
                // method is static.
                method.invoke(playerClass, "UnityFacebookSDKPlugin", methodName, message)
            } catch (e: Exception) {
                // Any Exception, including a missing Unity class or one thrown inside the call, is
                // logged through Sentry's logcat adapter and swallowed, so such failures don't
                // reach the caller.
                io.sentry.android.core.SentryLogcatAdapter.e("m3.g", "Failed to send message to Unity", e)
            }
        }


        /**
         * Only when a theme is given, wraps the context in an appcompat ContextThemeWrapper
         * overridden with that theme's resources configuration, so the drawable resolves
         * attributes and qualifiers against the theme's resources; a null theme leaves the context
         * unchanged.
         */
        fun getThemedDrawable(
            context: Context,
            id: Int,
            theme: Resources.Theme?
        ): Drawable? {
            var context: Context = context
            if (theme != null) {
                val themedContext = ThemedContext(context, theme)
                themedContext.applyOverrideConfiguration(theme.resources.configuration)
                context = themedContext
            }
            return ContextColors.getDrawable(context, id)
        }

        /**
         * Cached result of getShortcutSaver; volatile so a saver created on one thread is seen by
         * others.
         */
        @Volatile
        var shortcutSaver: ShortcutSaver<*>? = null

        /**
         * Cached result of getShortcutListeners; null until the first lookup, then the list found
         * by it, which may be empty.
         */
        @Volatile
        var shortcutListeners: ArrayList<Any?>? = null

        /**
         * Reports the use to the system only on API 25 and up, where ShortcutManager exists, but
         * passes the id as a one-element list to the listeners on every API level.
         */
        fun reportShortcutUsed2(context: Context, id: String) {
            if (Build.VERSION.SDK_INT >= 25) {
                context.getSystemService(ShortcutManager::class.java)!!.reportShortcutUsed(id)
            }
            // The first call here runs the package manager lookup; later calls reuse the cached
            // list.
            val iterator = getShortcutListeners(context)!!
                .iterator()
            while (iterator.hasNext()) {
                (iterator.next() as ShortcutInfoChangeListener).onShortcutUsageReported(Collections.singletonList(id))
            }
        }

        /**
         * Looks for activities in this package that answer the SHORTCUT_LISTENER action and carry
         * a shortcut_listener_impl meta-data entry naming a class, then gets each listener from
         * that class's getInstance(Context); results are cached for the process.
         */
        fun getShortcutListeners(context: Context): MutableList<Any?>? {
            if (shortcutListeners == null) {
                val listeners: ArrayList<Any?> = ArrayList()
                val pm: PackageManager? = context.getPackageManager()
                // setPackage limits the query to this app, so only its own declared listener
                // classes are loaded.
                val queryIntent: Intent =
                    Intent("androidx.core.content.pm.SHORTCUT_LISTENER").setPackage(
                        context.getPackageName()
                    )

                val activities: MutableList<ResolveInfo?> =
                    pm!!.queryIntentActivities(queryIntent, 128)

                // A missing activityInfo, metaData or class name skips that entry rather than
                // failing the whole lookup.
                for (resolveInfo in activities) {
                    val activityInfo = resolveInfo!!.activityInfo
                    if (activityInfo == null) {
                        continue
                    }

                    val meta = activityInfo.metaData
                    if (meta == null) {
                        continue
                    }

                    val cls = meta.getString("androidx.core.content.pm.shortcut_listener_impl")
                    if (cls == null) {
                        continue
                    }

                    try {
                        // The class is loaded through this class's loader without running its
                        // static initializer, and getInstance is invoked with a null receiver, so
                        // it only succeeds if it is static.
                        val listener: Any? = Class.forName(cls, false, ShortcutHelper::class.java.classLoader)
                            .getMethod("getInstance", Context::class.java)
                            .invoke(null, context)

                        // A result that is not a ShortcutInfoChangeListener throws
                        // ClassCastException, caught below like any reflection failure so the
                        // entry is skipped.
                        listeners.add(listener as ShortcutInfoChangeListener)
                    } catch (e: Exception) {
                        continue
                    }
                }


                // Stores the new list only if none was stored meanwhile, so callers keep seeing
                // the first stored instance.
                if (ShortcutHelper.shortcutListeners == null) {
                    shortcutListeners = listeners
                }


            }
            return shortcutListeners
        }

        /**
         * Returns a process-wide saver: the androidx.sharetarget implementation when that class
         * loads and its getInstance succeeds, otherwise a NoopImpl, so the result is non-null.
         */
        fun getShortcutSaver(context: Context): ShortcutSaver<*> {
            if (shortcutSaver == null) {
                try {
                    val cls =
                        Class.forName(
                            "androidx.sharetarget.ShortcutInfoCompatSaverImpl",
                            false,
                            ShortcutHelper::class.java.classLoader
                        )
                    val getInstanceMethod: Method = cls.getMethod("getInstance", Context::class.java)

                    shortcutSaver = getInstanceMethod.invoke(null, context) as ShortcutSaver<*>?
                } catch (e: Exception) {
                }
                // Covers both a caught exception and a getInstance that returned null.
                if (shortcutSaver == null) {
                    shortcutSaver = ShortcutSaver.NoopImpl()
                }
            }
            return shortcutSaver!!
        }

        /**
         * Builds the filled 24 by 24 dp search glyph on the first call and returns the same cached
         * instance afterwards.
         */
        fun searchIcon(): ImageVector {
            if (searchIconCache != null) {
                return searchIconCache!!
            }
            val icRefresh = ImageVector.Builder(
                name = "Filled.Search",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            // Two closed subpaths: a ring of radius 6.5 around (9.5, 9.5) joined to the handle
            // that ends near (20.49, 19), and an inner circle of radius 4.5 around the same
            // centre.
            val pathData = PathBuilder().apply {
                moveTo(15.5f, 14.0f)
                horizontalLineToRelative(-0.79f)
                lineToRelative(-0.28f, -0.27f)
                curveTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f)
                curveTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f)
                reflectiveCurveTo(3f, 5.91f, 3f, 9.5f)
                reflectiveCurveTo(5.91f, 16f, 9.5f, 16f)
                curveToRelative(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f)
                lineToRelative(0.27f, 0.28f)
                verticalLineToRelative(0.79f)
                lineToRelative(5f, 4.99f)
                lineTo(20.49f, 19f)
                lineToRelative(-4.99f, -5f)
                close()
                moveTo(9.5f, 14.0f)
                curveTo(7.01f, 14.0f, 5f, 11.99f, 5f, 9.5f)
                reflectiveCurveTo(7.01f, 5f, 9.5f, 5f)
                reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                close()
            }.nodes
            icRefresh.addPath(pathData = pathData, fill = SolidColor(Color.Black))
            searchIconCache = icRefresh.build()

            return searchIconCache!!
        }

        /**
         * Cache for searchIcon; null until the first call builds the vector.
         */
        var searchIconCache: ImageVector? = null

        /**
         * Reads the GraphQL errors array: a JSON null gives an empty list, otherwise each object
         * becomes one Error. For example {"message":"x","path":["a",0]} yields Error("x", null,
         * ["a", 0], null, null).
         */
        fun readErrors(reader: JsonReader): List<GraphQLError> {
                        if (reader.peek() == Token.NULL) {
                reader.nextNull()
                return emptyList()
            }
            reader.beginArray()
            val arrayList: ArrayList<GraphQLError> = ArrayList()

            while (reader.hasNext()) {
                reader.beginObject()
                // An error without a message gets an empty string, absent keys leave their fields
                // null, and extensions that isn't an object becomes null through the safe cast.
                var message = ""
                var extensions: Map<String, Any?>? = null
                var locations: ArrayList<ItemSize>? = null
                var path: ArrayList<Any>? = null
                var nonStandardFields: LinkedHashMap<String, Any?>? = null

                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "message" -> message = reader.nextString() ?: ""
                        "locations" -> {
                            if (reader.peek() == Token.NULL) {
                                reader.nextNull()
                                locations = null
                            } else {
                                locations = ArrayList<ItemSize>()
                                reader.beginArray()

                                while (reader.hasNext()) {
                                    reader.beginObject()
                                    // -1 marks a line or column missing from the location object;
                                    // unknown keys inside it are skipped.
                                    var line = -1
                                    var column = -1

                                    while (reader.hasNext()) {
                                        val field = reader.nextName()
                                        when (field) {
                                            "line" -> line = reader.nextInt()
                                            "column" -> column = reader.nextInt()
                                            else -> reader.skipValue()
                                        }
                                    }

                                    reader.endObject()
                                    locations.add(ItemSize(line, column))
                                }

                                reader.endArray()
                            }
                        }

                        "path" -> {
                            if (reader.peek() == Token.NULL) {
                                reader.nextNull()
                                path = null
                            } else {
                                path = ArrayList<Any>()
                                reader.beginArray()

                                while (reader.hasNext()) {
                                    var item: Any
                                    val token = reader.peek()
                                    // Numeric path entries such as list indices become Int,
                                    // including tokens typed LONG, and everything else is read as
                                    // a String.
                                    if (token == Token.NUMBER || token == Token.LONG) {
                                        item = reader.nextInt()
                                    } else {
                                        item = reader.nextString()!!
                                    }
                                    path.add(item)
                                }
                                reader.endArray()
                            }
                        }

                        "extensions" -> extensions = Adapters.anyAdapter.fromJson(reader, CustomScalarAdapters.Empty) as? Map<String, Any?>
                        else -> {
                            // Every key other than message, locations, path and extensions is kept
                            // with its parsed value; the map is created on the first such key, so
                            // it stays null when there are none, and LinkedHashMap keeps the input
                            // order.
                            if (nonStandardFields == null) {
                                nonStandardFields = LinkedHashMap()
                            }
                            nonStandardFields[name] = Adapters.anyAdapter.fromJson(reader, CustomScalarAdapters.Empty)
                        }
                    }
                }

                reader.endObject()
                arrayList.add(GraphQLError(message, locations, path, extensions, nonStandardFields))
            }

            reader.endArray()
            return arrayList
        }
    }
}
