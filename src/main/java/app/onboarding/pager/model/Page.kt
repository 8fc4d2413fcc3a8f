package app.onboarding.pager.model

/** One page of the onboarding pager. */
open class Page
