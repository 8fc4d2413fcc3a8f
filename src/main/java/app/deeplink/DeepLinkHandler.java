package app.deeplink;

import app.session.ReferringPageInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the deep links the app receives (push, widget, attribution, in-app links).
 */
public interface DeepLinkHandler {

  /**
   * Opens {@code deepLink}; {@code callback} gets the link's result where the link asks for one,
   * {@code isActiveUpgradeEnabled} lets the link end on the upgrade screen, {@code forceDefaultTab} opens the
   * link's default tab rather than the one last shown.
   */
  void onDeepLinkReceived(
      String deepLink,
      ReferringPageInfo subscriptionProperties,
      Function1<? super String, Unit> callback,
      boolean isActiveUpgradeEnabled,
      boolean forceDefaultTab);
}
