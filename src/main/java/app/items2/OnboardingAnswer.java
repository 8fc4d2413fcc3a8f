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
}
