package app.home

import app.store.AppPreferences

/**
 * What the app was launched with, as the home activity reads it: the [plugin] that keeps the incoming share
 * link's coupon (the app's preferences).
 */
class LaunchParams(val plugin: AppPreferences)
