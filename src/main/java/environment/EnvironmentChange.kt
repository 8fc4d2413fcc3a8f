package environment

/**
 * The server settings the dev console switches to once the logout it starts has ended: the API
 * base url ([environment]) and the optional-onboarding opt-in ([config], null when unset).
 */
class EnvironmentChange(val environment: String, val config: Boolean?)
