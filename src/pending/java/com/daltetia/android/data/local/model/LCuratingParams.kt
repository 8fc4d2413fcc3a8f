package com.daltetia.android.data.local.model

import pg.b_2

/**
 * Cached form of AppSettings, written and read by LCuratingParamsMapper. Enum-typed settings are
 * kept as their names. An unreadable practiceTimeOfDay reads back as MORNING, and a missing one
 * does too.
 */
class LCuratingParams(
    /**
     * The first name fetched from cache
     */
    @b_2("firstName") val firstName: String? = null,

    @b_2("isShareFlow") val isShareFlow: Boolean = false,

    /**
     * The selected time of the day for the practice fetched from cache
     */
    @b_2("practiceTimeOfDay") val practiceTimeOfDay: String? = null,

    /**
     * Practice experience fetched from cache
     */
    @b_2("experience") val experience: String? = null,

    /**
     * List of tags fetched from cache
     */
    @b_2("followingTags") val followingTags: List<String>? = null,

    /**
     * The selected workStage to the corresponding workStage question
     * fetched from cache
     */
    @b_2("workStage") val workStage: String? = null,

    /**
     * The selected gender to the corresponding gender question fetched from cache
     */
    @b_2("gender") val gender: String? = null,

    /**
     * The selected age range to the corresponding age range question
     * fetched from cache
     */
    @b_2("ageRange") val ageRange: Map<String, Int>? = null,

    /**
     * The referrer fetched from cache
     */
    @b_2("referrer") val referrer: String? = null,

    /**
     * The preferred content types fetched from cache
     */
    @b_2("preferredContent") val preferredContent: List<String>? = null,
)
