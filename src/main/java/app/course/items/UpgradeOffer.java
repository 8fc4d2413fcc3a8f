package app.course.items;

import com.daltetia.android.domain.usecase.common.MCUpgradeTo;

import java.util.List;

/**
 * Mutable holder; the lists are raw and every field starts null.
 */
public final class UpgradeOffer {
  public String name;
  public MCUpgradeTo upgradeTo;
  public List items;
  public Integer count;
  public List tags;

  /** The course's teachers' avatars, as the course mapper sets them. */
  public List teacherAvatars;

  public UpgradeOffer() {
  }

  /** The index of the session the user is on (the next to play); null while the course is locked. */
  public Integer getCurrentSession() {
    return count;
  }
}
