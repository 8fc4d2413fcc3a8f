package app.navigation

import app.collection.viewmodel.MasterCommInterface
import profile.UserProfile

/**
 * The host a screen talks to once its master view model is attached; as a [MasterCommInterface]
 * it hands each screen the properties it was opened with (feed screens bound their host type by
 * that interface). The members the waiting screens call on it come with them.
 */
interface Navigator : MasterCommInterface {

    /**
     * The profile the onboarding questions are answered into (the user's saved answers, so a
     * question screen shows the one given before), or null when the host holds none.
     */
    fun userProfile(): UserProfile?
}
