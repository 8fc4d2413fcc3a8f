/*
 * Maps a color to the 30%-alpha black scrim composited over it.
 */
package app.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object ScrimColorTransform : (Color) -> Color {

    override fun invoke(input: Color): Color = ScrimUtils.scrimColor.compositeOver(input)

}
