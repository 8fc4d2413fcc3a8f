/*
 * Copies a quote field by field between the domain MCQuote and the cached LQuote, and returns null
 * for null input.
 */
package com.daltetia.android.data.local.mapper

import com.daltetia.android.data.local.model.LQuote
import com.daltetia.android.domain.usecase.common.MCQuote

class LQuoteMapper : LMapper<LQuote?, MCQuote?> {

    override fun fromDomain(domain: MCQuote?): LQuote? {
        return domain?.run {
            // Arguments are positional, and the first three LQuote parameters are all strings, so
            // reordering a constructor's parameters would swap values without a compile error.
            LQuote(
                id, text,
                attribution, sharePreview,
                shareImage
            )
        }
    }

    override fun toDomain(data: LQuote?): MCQuote? {
        return data?.run {
            MCQuote(
                id, text,
                attribution, sharePreview,
                shareImage
            )
        }
    }
}
