package e6

import androidx.media3.common.TrackSelectionParameters

/**
 * Stands for the track selector's parameters builder: a media3 TrackSelectionParameters.Builder
 * started from [parameters]; [a] clears the overrides of a track type, [g] enables a track type,
 * [v] sets the ignored text selection flags.
 */
class i_2(parameters: TrackSelectionParameters) : TrackSelectionParameters.Builder(parameters) {
    fun a(trackType: Int) {
        clearOverridesOfType(trackType)
    }

    fun g(trackType: Int) {
        setTrackTypeDisabled(trackType, false)
    }

    var v: Int = parameters.ignoredTextSelectionFlags
        set(value) {
            field = value
            setIgnoredTextSelectionFlags(value)
        }
}
