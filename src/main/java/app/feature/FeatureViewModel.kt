package app.feature

/** The view model the DI registers as FeatureViewModel; its provider (kind 5) builds an EventViewModel. */
typealias FeatureViewModel = viewmodel.EventViewModel
