package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

/**
 * A coverage (region) of the API.
 */
data class Coverage(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("shape")
    val shape: String? = null,
    @SerializedName("start_production_date")
    val startProductionDate: String? = null,
    @SerializedName("end_production_date")
    val endProductionDate: String? = null,
    @SerializedName("dataset_created_at")
    val datasetCreatedAt: String? = null,
    @SerializedName("last_load_at")
    val lastLoadAt: String? = null,
    @SerializedName("error")
    val error: CoverageError? = null
)
