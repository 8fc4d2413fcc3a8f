package app.graphql

import data.model.OperationData
import model.FavouriteBundle2

/** The favouriteBundle mutation's response data. */
data class FavouriteBundleData(
    val favouriteBundle: FavouriteBundle2
) : OperationData
