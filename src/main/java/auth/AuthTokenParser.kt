package auth

import logging.LoggerHolder as ShortcutHelper
import app.signup.UserType
import app.util3.AuthTokenUtils
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import java.util.Locale

/**
 * Utility to parse user related info from user's auth token
 */
class AuthTokenParser : AuthTokenUtils {
  /**
   * Tests whether the given auth token belongs to an anonymous user.
   */
  fun isAnonymous(token: String): Boolean {
    return parseUserType(token) == UserType.ANONYMOUS
  }

  /**
   * Parse user type from user's JWT token
   *
   * @return [UserType] or [UserType.UNKNOWN] if token doesn't have a matching user type claim
   */
  fun parseUserType(token: String): UserType {
    // An empty or undecodable token gives null, and a missing claim gives an empty string.
    val userTypeString =
      if (token.isNotEmpty()) {
        try {
          val jwt = JWT(token)
          jwt.getClaim(AUTH_TOKEN_USER_TYPE_CLAIM).asString() ?: ""
        } catch (e: DecodeException) {
          ShortcutHelper.logger
            ?.d(TAG, "Exception while decoding auth token: ", e)
          null
        }
      } else {
        null
      }

    return try {
      // Matches UserType names case-insensitively, e.g. "anonymous" becomes ANONYMOUS.
      val typeStr = userTypeString?.uppercase(Locale.getDefault()) ?: ""
      UserType.valueOf(typeStr)
    } catch (ex: IllegalArgumentException){
      UserType.UNKNOWN
    }
  }
}

private const val TAG = "AuthUtils"
private const val AUTH_TOKEN_USER_TYPE_CLAIM = "a"
