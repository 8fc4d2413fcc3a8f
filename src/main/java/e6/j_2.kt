package e6

import androidx.media3.common.TrackSelectionParameters

/** Stands for the track selector's parameters: the media3 parameters [builder] builds. */
class j_2(builder: i_2) : TrackSelectionParameters(builder)
