package app.util3

import com.daltetia.android.domain.usecase.common.MCContributor

/** The contributors' names, as [CarrierUtils.joinContributorNames] joins them. */
fun joinContributorNames(contributors: List<MCContributor>): String = CarrierUtils.joinContributorNames(contributors)
