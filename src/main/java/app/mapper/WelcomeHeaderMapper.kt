package app.mapper

import app.feed.items.WelcomeNoDailyItem
import app.home2.HomeData
import app.state.EmptyUiState
import app.wrap.StringResources
import com.daltetia.android.R

/**
 * The For You welcome header from the mobile config, as the first commit's app.mapper2.ModelMapper maps it
 * in its daily mode (that mapper waits in src/pending: its pricing modes need billing classes in no file):
 * the config's greeting and title win, else the morning greeting with [firstName] and the For You title;
 * the daily image is the background.
 */
class WelcomeHeaderMapper(stringResources: StringResources, private val firstName: String?) :
    BaseMapper<HomeData, WelcomeNoDailyItem<Any>>(stringResources) {

    override fun map(domainModel: HomeData): WelcomeNoDailyItem<Any> = WelcomeNoDailyItem(
        domainModel.homeConfig.title ?: stringResources.getFormattedString(emptyArray(), R.string.for_you),
        domainModel.homeConfig.greeting
            ?: stringResources.getFormattedString(arrayOf(firstName ?: ""), R.string.good_morning_stub),
        domainModel.dailyImage.url,
    )

    override fun emptyState(): EmptyUiState = EmptyUiState()
}
