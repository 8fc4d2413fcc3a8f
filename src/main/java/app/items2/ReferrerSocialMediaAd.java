/*
 * Represents one referral-source answer as a final class, reached through REFERRER_SOCIAL_MEDIA_AD
 * with group key 3 and ordinal 0, matching the other referrer answers.
 */
package app.items2;

public final class ReferrerSocialMediaAd extends OnboardingAnswer {
    public ReferrerSocialMediaAd(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final ReferrerSocialMediaAd REFERRER_SOCIAL_MEDIA_AD = new ReferrerSocialMediaAd("onboarding.user_referrer.social_media_ad", "Ad (Facebook, Instagram)", 3, 0);

    /**
     * No field is compared, so every ReferrerSocialMediaAd equals every other and all share the
     * constant hash.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerSocialMediaAd)) return false;
        ReferrerSocialMediaAd _ReferrerSocialMediaAd  = (ReferrerSocialMediaAd) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-1163079878);
    }
    /**
     * Returns a compact tag, not the display label with its parenthesised examples.
     */
    @Override
    public final String toString() {
        return "SocialMediaAd";
    }
}
