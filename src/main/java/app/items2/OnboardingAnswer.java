package app.items2;

/**
 * One answer of an onboarding question, as the question screens report it: the question's id and
 * text, and the answer's id and label. The single-choice answers name their question by the key of
 * the option group it is; each of those answer classes equals only itself.
 */
public abstract class OnboardingAnswer {
    private final String questionId;
    private final String questionText;
    private final String answerId;
    private final String answerText;
    private final int optionGroupKey;
    private final int ordinal;

    public OnboardingAnswer(String answerId, String answerText, int optionGroupKey, int ordinal) {
        this.questionId = questionId(optionGroupKey);
        this.questionText = questionText(optionGroupKey);
        this.answerId = answerId;
        this.answerText = answerText;
        this.optionGroupKey = optionGroupKey;
        this.ordinal = ordinal;
    }

    /** An answer that names its question itself (the multiple-choice topic and content answers). */
    public OnboardingAnswer(String questionId, String questionText, String answerId, String answerText) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.answerId = answerId;
        this.answerText = answerText;
        this.optionGroupKey = 0;
        this.ordinal = 0;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    /**
     * The question an option group is: group 2 is the gender question, 3 the referrer question, 4
     * the time of day question, 5 the age, 6 the experience and 7 the work stage question (the ids
     * the screens send for their options start so).
     */
    private static String questionId(int optionGroupKey) {
        switch (optionGroupKey) {
            case 2: return "onboarding.gender";
            case 3: return "onboarding.user_referrer";
            case 4: return "onboarding.time_of_day";
            case 5: return "onboarding.age";
            case 6: return "onboarding.experience";
            case 7: return "onboarding.work_stage";
            default: return null;
        }
    }

    /** The question's label, in the form the onboarding answer events give a question without a title. */
    private static String questionText(int optionGroupKey) {
        switch (optionGroupKey) {
            case 2: return "Onboarding gender";
            case 3: return "Onboarding user referrer";
            case 4: return "Onboarding time of day";
            case 5: return "Onboarding age";
            case 6: return "Onboarding experience";
            case 7: return "Onboarding work stage";
            default: return null;
        }
    }
}
