/*
 * Destination whose only field is a PersonalInfoSection.
 */
package app.deeplink

import profile.PersonalInfoSection

class TypeAction(
  val type: PersonalInfoSection,
) : Destination()
