package app.port.feature;

import app.ports.BasePort;

/**
 * Adds no members beyond those inherited from BasePort.
 */
public interface FeaturePort extends BasePort {}
