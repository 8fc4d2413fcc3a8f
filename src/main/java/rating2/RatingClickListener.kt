/*
 * Turns a tap on one of a rating layout's stars into filled stars and a star count sent to the
 * layout's listener, if one is set.
 */
package rating2

import android.view.View
import com.daltetia.android.uicomponent.rating.RatingLayout

class RatingClickListener(
    private val ratingLayout: RatingLayout,
    // zero-based index of the tapped star
    private val action: Int
) : View.OnClickListener {

    /**
     * The count is the index plus one, so index 2 fills three stars and reports 3; nothing is
     * reported while the listener is null.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                ratingLayout.fillStarsUpTo1()
                ratingLayout.onRatingSelectedListener?.onStarRatingSet(
                    1
                )
            }

            1 -> {
                ratingLayout.fillStarsUpTo2()
                ratingLayout.onRatingSelectedListener?.onStarRatingSet(
                    2
                )
            }

            2 -> {
                ratingLayout.fillStarsUpTo3()
                ratingLayout.onRatingSelectedListener?.onStarRatingSet(
                    3
                )
            }

            3 -> {
                ratingLayout.fillStarsUpTo4()
                ratingLayout.onRatingSelectedListener?.onStarRatingSet(
                    4
                )
            }

            else -> {
                // Any index outside 0 to 3, negatives included, fills four stars, gives the fifth
                // star the filled image and reports 5.
                ratingLayout.apply {
                    fillStarsUpTo4()
                    binding.fiveStar.setImageResource(starFilledRes)
                    onRatingSelectedListener?.onStarRatingSet(5)
                }
            }
        }
    }
}
