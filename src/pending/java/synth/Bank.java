/*
 * A plain holder of channels plus a config, tuning source and level.
 */
package synth;

import app.version.Config;

import audio.Tuning;

public final class Bank {
    public Channel[] channels;

    public Config config;

    public Tuning source;

    public double level;
}
