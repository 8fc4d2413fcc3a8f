package app.collections

import app.util3.CarrierUtils
import com.daltetia.android.domain.usecase.common.MCContributor

/** The contributors' names, as [CarrierUtils.joinContributorNames] joins them. */
fun List<MCContributor>.joinContributorNames(): String = CarrierUtils.joinContributorNames(this)
