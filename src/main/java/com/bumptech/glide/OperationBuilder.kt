package com.bumptech.glide

import app.builder.Builder

/**
 * Base of the request builders that pick their operation by a mode: [build] gives the operation,
 * and [isPasswordless] is what [isReady] answers, i.e. whether the call needs the signed-in
 * user's Authorization header (true unless a builder says otherwise, as the login builders do).
 */
abstract class OperationBuilder : Builder<Any> {
    open val isPasswordless: Boolean
        get() = true

    override fun isReady(): Boolean = isPasswordless
}
