package app.onboarding.referrer

import androidx.annotation.StringRes
import com.daltetia.android.R
import java.util.Locale

/**
 * Where the user heard of the app, as the onboarding asks it; [titleRes] is the option's label.
 * The options show in this order.
 */
enum class UserReferrer(@StringRes val titleRes: Int) {
    SOCIAL_MEDIA_AD(R.string.referrer_option_ad),
    /** Shown as the store's name. */
    APP_STORE(R.string.referrer_option_google_play),
    FRIEND_RECOMMENDATION(R.string.referrer_option_recommendation),
    ARTICLE(R.string.referrer_option_article),
    PODCAST(R.string.referrer_option_podcast),
    SCHOOL_WORK(R.string.referrer_option_school_work),
    OTHER(R.string.referrer_option_other);

    companion object {
        /** The referrer stored under [value] (its name, any case); null for a name this build doesn't have. */
        fun from(value: String?): UserReferrer? {
            return try {
                valueOf(value?.uppercase(Locale.ROOT) ?: "")
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
