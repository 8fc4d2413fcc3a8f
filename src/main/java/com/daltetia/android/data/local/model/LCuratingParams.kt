package com.daltetia.android.data.local.model

import com.google.gson.annotations.SerializedName

/**
 * Cached form of AppSettings, written and read by LCuratingParamsMapper. Enum-typed settings are
 * kept as their names. An unreadable practiceTimeOfDay reads back as MORNING, and a missing one
 * does too.
 */
class LCuratingParams(
    /**
     * The first name fetched from cache
     */
    @SerializedName("firstName") val firstName: String? = null,

    @SerializedName("isShareFlow") val isShareFlow: Boolean = false,

    /**
     * The selected time of the day for the practice fetched from cache
     */
    @SerializedName("practiceTimeOfDay") val practiceTimeOfDay: String? = null,

    /**
     * Practice experience fetched from cache
     */
    @SerializedName("experience") val experience: String? = null,

    /**
     * List of tags fetched from cache
     */
    @SerializedName("followingTags") val followingTags: List<String>? = null,

    /**
     * The selected workStage to the corresponding workStage question
     * fetched from cache
     */
    @SerializedName("workStage") val workStage: String? = null,

    /**
     * The selected gender to the corresponding gender question fetched from cache
     */
    @SerializedName("gender") val gender: String? = null,

    /**
     * The selected age range to the corresponding age range question
     * fetched from cache
     */
    @SerializedName("ageRange") val ageRange: Map<String, Int>? = null,

    /**
     * The referrer fetched from cache
     */
    @SerializedName("referrer") val referrer: String? = null,

    /**
     * The preferred content types fetched from cache
     */
    @SerializedName("preferredContent") val preferredContent: List<String>? = null,
)
