package app.util3

/**
 * Reads user facts from the auth token. The session, sign-up and analytics use cases are handed
 * one; `auth.AuthTokenParser` is the implementation they cast it to.
 */
interface AuthTokenUtils
