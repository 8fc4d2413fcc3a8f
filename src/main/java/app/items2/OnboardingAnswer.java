package app.items2;

/**
 * One answer of an onboarding question, as the question screens report it: its id and label, and the
 * key of the option group (the question) it belongs to. Each answer class equals only itself.
 */
public abstract class OnboardingAnswer {
    private final String answerId;
    private final String answerText;
    private final int optionGroupKey;
    private final int ordinal;

    public OnboardingAnswer(String answerId, String answerText, int optionGroupKey, int ordinal) {
        this.answerId = answerId;
        this.answerText = answerText;
        this.optionGroupKey = optionGroupKey;
        this.ordinal = ordinal;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    /**
     * The question this answer's option group is: group 2 is the gender question, 3 the referrer
     * question, 4 the time of day question (the ids the screens send for their options start so).
     */
    public String getQuestionId() {
        switch (optionGroupKey) {
            case 2: return "onboarding.gender";
            case 3: return "onboarding.user_referrer";
            case 4: return "onboarding.time_of_day";
            default: return null;
        }
    }

    /** The question's label, in the form the onboarding answer events give a question without a title. */
    public String getQuestionText() {
        switch (optionGroupKey) {
            case 2: return "Onboarding gender";
            case 3: return "Onboarding user referrer";
            case 4: return "Onboarding time of day";
            default: return null;
        }
    }
}
