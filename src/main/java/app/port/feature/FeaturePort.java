package app.port.feature;

import app.ports.BasePort;

/**
 * The master's port for the player features: the sleep timer sheet reaches the player's timer through
 * it (null while no player has handed one over).
 */
public interface FeaturePort extends BasePort {
    SleepTimerListener getSleepTimerListener();
}
