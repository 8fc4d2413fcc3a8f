/*
 * Ends the note on the voice holding one voice index and hands its slot back to the pool; if no
 * slot holds the index, nothing happens.
 */
package synth;

import app.task.Task2;

import audio.Voice;

import pool.VoicePool;

import timing.AudioContext;

import slots.VoiceSlot;

public final class NoteRelease
        implements Task2 {
    public final VoicePool voices;

    public final int voiceIndex;

    public NoteRelease(VoicePool voices, int voiceIndex) {
        this.voices = voices;
        this.voiceIndex = voiceIndex;
    }

    @Override
    public final void run() {
        VoiceSlot slot = this.voices.find(this.voiceIndex);
        if (slot != null) {
            ((Voice)slot.voice).release(((AudioContext)this.voices.getContext()).getTime());
            VoicePool voices = this.voices;
            int voiceIndex = this.voiceIndex;
            synchronized (voices) {
                // Found again under the pool lock before changing; taking nextAge makes it the
                // youngest free slot, so NoteStart reuses older free ones first.
                VoiceSlot released = voices.find(voiceIndex);
                if (released != null) {
                    released.busy = false;
                    released.age = ((VoicePool)released.pool).nextAge++;
                }
            }
        }
    }
}
