/*
 * Two-way conversion contract between a cached model and its domain counterpart.
 */
package com.daltetia.android.data.local.mapper

interface LMapper<CACHE, DOMAIN> {
    fun fromDomain(domain: DOMAIN): CACHE

    fun toDomain(data: CACHE): DOMAIN
}
