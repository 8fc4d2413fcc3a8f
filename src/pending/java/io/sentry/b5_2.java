/*
 * Decides whether a transaction is sampled. A decision already stored on the transaction wins.
 * Otherwise a profile decision and a trace decision are drawn from one SecureRandom, and the trace
 * rate is divided by a power of two from the backpressure monitor.
 */
package io.sentry;

import java.security.SecureRandom;
import java.util.Random;

import broadcast.PendingBroadcast;
import validation.Validator;

public final class b5_2 {

    /**
     * This rate of 1.0 is used only when tracing is enabled and no traces sample rate is set.
     */
    public static final Double c = 1.0;

    public final f4_2 a;
    public final SecureRandom b;

    public b5_2(f4_2 options) {
        // Null options are rejected before any field is assigned.
        Validator.requireNonNull(options, "options are required");
        SecureRandom random = new SecureRandom();
        this.a = options;
        this.b = random;
    }

    /**
     * Returns a stored sampling decision or makes one from the configured sample rates.
     */
    public final com.google.firebase.messaging.t_2 a(PendingBroadcast pendingBroadcast) {

        // The cast assumes the broadcast carries a c5_2 transaction.
        com.google.firebase.messaging.t_2 storedDecision = ((c5_2) pendingBroadcast.transaction).v;
        if (storedDecision != null) {
            return storedDecision;
        }
        f4_2 options = this.a;
        options.getProfilesSampler();
        Double profilesSampleRate = options.getProfilesSampleRate();
        boolean notSampled = false;
        Random random = this.b;
        // Profiling is sampled when the rate is at least the draw in [0, 1). For example, rate 0.3
        // with draw 0.5 gives false, and a null rate gives false.
        Boolean profileSampled = profilesSampleRate != null && !(profilesSampleRate < random.nextDouble());

        options.getTracesSampler();
        // This second stored decision is checked after the profile draw, so that draw has already
        // used one random value.
        com.google.firebase.messaging.t_2 tracingSamplingDecision = ((c5_2) pendingBroadcast.transaction).a0;
        if (tracingSamplingDecision != null) {
            return tracingSamplingDecision;
        }

        Double sampleRate = options.getTracesSampleRate();
        Boolean enableTracing = options.getEnableTracing();
        Double defaultSampleRate = Boolean.TRUE.equals(enableTracing) ? c : null;
        if (sampleRate == null) {
            sampleRate = defaultSampleRate;
        }

        // Calculate the sample fraction from sample rate and downsampling factor.
        Double downsampleDivisor = Math.pow(2.0, options.getBackpressureMonitor().a());
        Double sampleFraction;
        if (sampleRate == null) {
            sampleFraction = null;
        } else {
            sampleFraction = sampleRate / downsampleDivisor;
        }

        if (sampleFraction != null) {
            // The trace is sampled when the fraction is at least a fresh draw.
            return new com.google.firebase.messaging.t_2(
                    Boolean.valueOf(!(sampleFraction.doubleValue() < random.nextDouble()) ? true : notSampled),
                    sampleFraction, profileSampled, profilesSampleRate);
        }
        Boolean notSampledDecision;
        // With no rate at all, both the sampled and profile flags are false and both rates are
        // null.
        return new com.google.firebase.messaging.t_2(notSampledDecision = Boolean.FALSE, null, notSampledDecision, null);
    }
}
