package app.sharing

/**
 * The master view model the onboarding workflow screens report to. A workflow view model that is
 * handed one syncs the onboarding stack through it when it attaches
 * (`workflow.WorkflowViewModel.attachMasterListener`); the home host implements it.
 */
interface OnboardingMasterListener
