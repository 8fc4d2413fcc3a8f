/*
 * Represents one referral-source answer as a final class, reached through REFERRER_ARTICLE with
 * group key 3 and ordinal 0, as the other referrer answers use.
 */
package app.items2;

public final class ReferrerArticle extends OnboardingAnswer {
    public ReferrerArticle(String id, String name, int optionGroupKey, int ordinal) {
        super(id, name, optionGroupKey, ordinal);
    }

    public static final ReferrerArticle REFERRER_ARTICLE = new ReferrerArticle("onboarding.user_referrer.article", "Article (Mindful.org, other)", 3, 0);

    /**
     * Every ReferrerArticle equals every other because no fields are checked; the fixed hash
     * agrees.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReferrerArticle)) return false;
        ReferrerArticle _ReferrerArticle  = (ReferrerArticle) o;
        return true;
    }
    @Override
    public final int hashCode() {
        return (-1232993994);
    }
    @Override
    public final String toString() {
        return "Article";
    }
}
