package app.onboarding.pager.model

/** The pages the onboarding pager shows, in order. */
class PagerContent(val pages: List<Page>)
