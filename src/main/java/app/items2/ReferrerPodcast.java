/*
 * Represents one referral-source answer as a final class, reached through REFERRER_PODCAST, with
 * the referrer group key 3 and ordinal 0.
 */
package app.items2;

public final class ReferrerPodcast extends OnboardingAnswer {
    public ReferrerPodcast(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final ReferrerPodcast REFERRER_PODCAST = new ReferrerPodcast("onboarding.user_referrer.podcast", "Podcast", 3, 0);

    /**
     * Every ReferrerPodcast equals every other because equality checks only the type; the constant
     * hash matches.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerPodcast)) return false;
        ReferrerPodcast _ReferrerPodcast  = (ReferrerPodcast) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-906184892);
    }
    @Override
    public final String toString() {
        return "Podcast";
    }
}
