package app.navigation

import app.collection.viewmodel.MasterCommInterface

/**
 * The host a screen talks to once its master view model is attached; as a [MasterCommInterface]
 * it hands each screen the properties it was opened with (feed screens bound their host type by
 * that interface). The members the waiting screens call on it come with them.
 */
interface Navigator : MasterCommInterface
