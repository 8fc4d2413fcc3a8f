package app.onboarding.pager.model

/** The pager's last page: on it the pager offers no "continue" (MultiCaseCallback case 12). */
class FinalPage : Page()
