/*
 * Holds one random UUID string, created on first access and kept for the process.
 */
package download

import java.util.UUID

object SessionIdHolder {
  val sessionId = UUID.randomUUID().toString()
}
