/*
 * Turns entries of a 16-bit sample buffer into doubles near the range -1 to 1, and answers the
 * second callback with a constant.
 */
package app.audio;

import com.bumptech.glide.c_2;

import java.util.logging.Logger;

import media.AudioContext;

public final class ShortAudioSource extends c_2 {
    public short[] samples;
    public int offset;
    public int frameCount;

    @Override
    public double Z(int i) {
        // Index i is read as given, so an index outside the array throws; 32767 maps to 1.0 and
        // -32768 to about -1.00003.
        short sample = samples[i];
        Logger logger = AudioContext.logger;
        // Scales a signed 16-bit sample by 1/32767.
        return sample * 3.051850947599719e-05;
    }

    /**
     * Ignores both arguments and always returns 1.0.
     */
    @Override
    public double O(int channel, double smpVal) {
        return 1.0;
    }
}
