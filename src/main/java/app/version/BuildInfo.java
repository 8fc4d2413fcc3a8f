package app.version;

import java.sql.Date;
import java.util.GregorianCalendar;

public abstract class BuildInfo {
  /** Version name, build number and build date of the client. */
  public static final String VERSION_INFO;

  static {
    // Calendar months are zero-based; java.sql.Date prints the day as yyyy-mm-dd.
    long buildDate = new GregorianCalendar(2023, 3, 10).getTime().getTime();
    String buildInfo = " (build 465, " + new Date(buildDate) + ")";
    VERSION_INFO = "V17.1.0" + buildInfo;
  }
}
