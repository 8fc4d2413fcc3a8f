/*
 * Wraps a platform locale so that equality, hashing and the string form all use its language tag;
 * two wrappers whose locales give the same tag are equal.
 */
package locale

class LocaleTag(val value: PlatformLocale) {
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is LocaleTag) {
            false
        } else {
            if (this === other) {
                return true
            }
            (value as JavaLocale).locale.toLanguageTag() == (other.value as JavaLocale).locale.toLanguageTag()
        }
    }

    override fun hashCode() = (value as JavaLocale).locale.toLanguageTag().hashCode()

    override fun toString() = (value as JavaLocale).locale.toLanguageTag()
}
