/*
 * Applies profile LiveData values to the ProfileFragment's binding; the viewId fixed at
 * construction decides what type of value is expected and which views change. Each instance is
 * used as a one-argument function, so invoke receives an untyped value and casts it per branch. An
 * Int schedules a delayed task, a String sets the version label, Booleans go through
 * applyVisibility, a list of NotificationSetting fills the notification rows, and any other viewId
 * treats the value as an MCButton for the card. Null is ignored in most branches, but for viewIds
 * 4 and 5 and for the card it hides the related views.
 */
package app.profile

import android.view.View
import androidx.core.content.ContextCompat
import com.daltetia.android.R
import com.daltetia.android.domain.usecase.common.MCButton
import extensions.dimen
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.jvm.internal.Lambda
import app.model.notification.NotificationSetting
import app.model.notification.NotificationType
import app.enums.DataItem as DayOfWeek
import app.theme3.ColorTheme
import app.contract.Bounded
import app.theme3.ThemeColors
import timers.FragmentTimerTask

/** Observer shared by the profile screen's live data; [viewId] selects which value it handles. */
class ProfileObserver(
        val fragment: ProfileFragment,
        val viewId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override operator fun invoke(data: Any?) {
        when (viewId) {
            // Any non-null Int only triggers the task; its value is unused. A non-daemon Timer
            // runs FragmentTimerTask with argument 7 once after 500 ms. The finally block cancels
            // the timer, so its thread ends even if the task throws.
            0 -> {
                (data as Int?)?.let {
                    val timer = Timer(false)
                    timer.schedule(500L) {
                        try {
                            FragmentTimerTask(fragment, 7).run()
                        } finally {
                            timer.cancel()
                        }
                    }
                }
            }
            1 -> {
                (data as String?)?.let {
                    // The version string is substituted into the version_stub resource.
                    fragment.binding.versionText.text =
                    fragment.getString(R.string.version_stub, it)
                }
            }
            in (2..5) -> {
                // viewIds 2 to 5 all arrive here, and applyVisibility branches on viewId again to
                // pick the row.
                applyVisibility(data as Boolean?)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val settings = data as List<NotificationSetting>?
                fragment.logger.log("ProfileFragment", "notificationSettings live data received: $settings")
                settings?.forEach {
                    // Converting to a set makes the size checks below count distinct days, so
                    // duplicates in daysOfWeek do not change the label.
                    val days = it.daysOfWeek.toSet()
                    val stringResources = fragment.stringResources
                    // A missing time gives an empty string. Otherwise the time is formatted in the
                    // default locale as hour, dot, minutes and AM/PM marker, so 9:05 in the
                    // evening becomes "9.05 PM".
                    val time = it.time?.run { SimpleDateFormat("h.mm aa", Locale.getDefault()).format(this) } ?: ""
                    // Seven or more distinct days, or the ALL marker, give the everyday label.
                    // Otherwise exactly Monday to Friday gives weekdays and exactly Saturday plus
                    // Sunday gives weekends. Other sets of several days pass each day through j1
                    // and join the results with ", ", and a single day uses j1 alone. An empty set
                    // yields null, which becomes an empty string below.
                    val daysLabel = if (days.size < 7 && !days.contains(DayOfWeek.ALL)) {
                        if (days.size == 5 && days.containsAll(listOf(DayOfWeek.MONDAY, DayOfWeek.TUESDAY,
                                DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY))) {
                            stringResources.getString(arrayOf(), R.string.weekdays)
                        } else if (days.size == 2 && days.containsAll(listOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY))) {
                            stringResources.getString(arrayOf(), R.string.weekends)
                        } else if (days.size > 1) {
                            days.joinToString(separator = ", ") { day -> com.bumptech.glide.d_2.j1(day, stringResources) }
                        } else {
                            days.firstOrNull()?.let { day -> com.bumptech.glide.d_2.j1(day, stringResources) }
                        }
                    } else {
                        stringResources.getString(arrayOf(), R.string.everyday)
                    }
                    // The day label and time fill the time_at_stub resource in that order; this
                    // text is shown only for enabled settings.
                    val parsedAt = stringResources.getString(arrayOf(daysLabel ?: "", time), R.string.time_at_stub)

                    val context = fragment.context
                    // A null colour, which happens when the fragment has no context, leaves the
                    // title colour unchanged. Enabled settings use brand blue. Disabled ones use
                    // grey when the view theme's variant is 0 and the sleep accent for any other
                    // variant.
                    val bakeColor = if (context != null) {
                        if (fragment.context != null && it.enabled) {
                            ContextCompat.getColor(context, R.color.colorBrandBlue)
                        } else {
                            val theme = fragment.viewThemeProvider.getViewTheme(Bounded::class.java, fragment.theme) as ThemeColors
                            ContextCompat.getColor(
                                context,
                                when (theme.variant) {
                                    0 -> R.color.colorGrey5
                                    else -> R.color.colorSleepAccent
                                }
                            )
                        }
                    } else {
                        null
                    }

                    // Each known type owns one row. An enabled row shows parsedAt, a disabled one
                    // shows a fixed off description, and the switch is always set through
                    // setCheckedWithTag. Product updates only set their switch, and other types
                    // are skipped.
                    when (it.id) {
                        NotificationType.DAILY_QUOTE -> {
                            fragment.binding.fourthRow.run {
                                if (it.enabled) {
                                    titleText.text = parsedAt
                                } else {
                                    titleText.text = fragment.stringResources.getString(arrayOf(), R.string.notification_daily_quote_desc_off)
                                }
                                bakeColor?.apply { titleText.setTextColor(this@apply) }
                                switchView.setCheckedWithTag(it.enabled)
                            }

                        }
                        NotificationType.SLEEP_REMINDER -> {
                            fragment.binding.bottomRowOne.run {
                                if (it.enabled) {
                                    titleText.text = parsedAt
                                } else {
                                    titleText.text = fragment.stringResources.getString(arrayOf(), R.string.notification_sleep_reminder_desc_off)
                                }
                                bakeColor?.apply { titleText.setTextColor(this@apply) }
                                switchView.setCheckedWithTag(it.enabled)
                            }

                        }
                        NotificationType.PRACTICE_REMINDER -> {
                            fragment.binding.seventhRow.run {
                                if (it.enabled) {
                                    titleText.text = parsedAt
                                } else {
                                    titleText.text = fragment.stringResources.getString(arrayOf(), R.string.notification_practice_reminder_desc_off)
                                }
                                bakeColor?.apply { titleText.setTextColor(this@apply) }
                                switchView.setCheckedWithTag(it.enabled)
                            }
                        }
                        NotificationType.PRODUCT_UPDATES -> {
                            fragment.binding.bottomRowTwo.run {
                                switchView.setCheckedWithTag(it.enabled)
                            }
                        }
                        else -> {}
                    }
                }
                // This runs after every row is filled. Rows whose type is absent from the list are
                // hidden, and the caption is hidden when the list is empty; a null list leaves all
                // of these views as they were.
                settings?.let {
                    val list = it.map { it.id }
                    fragment.binding.captionText.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                    fragment.binding.seventhRow.root.visibility = if (NotificationType.PRACTICE_REMINDER in list) View.VISIBLE else View.GONE
                    fragment.binding.fourthRow.root.visibility = if (NotificationType.DAILY_QUOTE in list) View.VISIBLE else View.GONE
                    fragment.binding.bottomRowOne.root.visibility = if (NotificationType.SLEEP_REMINDER in list) View.VISIBLE else View.GONE
                    fragment.binding.bottomRowTwo.root.visibility = if (NotificationType.PRODUCT_UPDATES in list) View.VISIBLE else View.GONE
                }
            }
            else -> {
                // Every viewId not matched above, including negative values and values over 6,
                // ends up here.
                val data = data as MCButton?
                val button = fragment.binding.includedCard
                // A button shows the card with its title and subtitle and wires ClickDispatcher
                // branch 0 to open its link, and contentLayout gets space_7x. Null hides the card,
                // clears its click listener so a hidden card holds no stale button, and applies
                // space_1x.
                if (data != null) {
                    button.root.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(ClickDispatcher(0, fragment, data))
                    }
                    button.titleText.text = data.title
                    button.descriptionText.text = data.subtitle
                    fragment.binding.contentLayout.dimen(R.dimen.space_7x)
                } else {
                    button.root.apply {
                        visibility = View.GONE
                        setOnClickListener(null)
                    }
                    fragment.binding.contentLayout.dimen(R.dimen.space_1x)
                }
            }
        }
    }

    /**
     * invoke calls this for viewIds 2 to 5 with the instance's own viewId. For 2 and 3 the Boolean
     * shows or hides one row, and null leaves it untouched. For 4, and for 5 or any other viewId,
     * a non-null value shows summaryText and the row and sets the row's switch to that value,
     * while null hides both views.
     */
    fun applyVisibility(visibility: Boolean?) {
        when (viewId) {
            2 -> {
                visibility?.let {
                    fragment.binding.thirteenthRow.root.visibility =
                        if (it) View.VISIBLE else View.GONE
                }
            }
            3 -> {
                visibility?.let {
                    fragment.binding.seventeenthRow.root.visibility =
                        if (it) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                visibility?.let {
                    fragment.binding.summaryText.visibility = View.VISIBLE
                    fragment.binding.secondRow.root.visibility = View.VISIBLE
                    fragment.binding.secondRow.switchView.isChecked = it
                } ?: run {
                    fragment.binding.summaryText.visibility = View.GONE
                    fragment.binding.secondRow.root.visibility = View.GONE
                }
            }
            else -> {
                visibility?.let {
                    fragment.binding.summaryText.visibility = View.VISIBLE
                    fragment.binding.eighthRow.root.visibility = View.VISIBLE
                    fragment.binding.eighthRow.switchView.isChecked = it
                } ?: run {
                    fragment.binding.eighthRow.root.visibility = View.GONE
                    fragment.binding.summaryText.visibility = View.GONE
                }
            }
        }
    }
}
