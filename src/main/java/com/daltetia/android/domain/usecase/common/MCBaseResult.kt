/*
 * Abstract base for results, carrying an id that defaults to an empty string.
 */
package com.daltetia.android.domain.usecase.common

abstract class MCBaseResult(val id: String = "")
