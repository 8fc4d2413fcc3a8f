package net.elvilio;

public interface ChainHandler {
    MeditationExperience proceed(Route chain, HttpResponseContext httpRecorder);

    ue.OnboardingPreferences DEFAULT_PROVIDER = new ue.OnboardingPreferences();

    /**
     * Initializing this constant runs begin(), which always yields true.
     */
    boolean begun = begin();

    // Creates an sz.b_2 instance while the interface is initialized.
    static boolean begin() {
        new sz.b_2();
        return true;
    }
}
