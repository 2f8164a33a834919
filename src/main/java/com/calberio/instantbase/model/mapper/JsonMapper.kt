/*
 * Holds one shared Jackson ObjectMapper, configured once when the enum constant is created and
 * returned by mapper(). The enum's single constant gives a lazily created, process-wide instance,
 * so every caller shares the same settings.
 */
package com.calberio.instantbase.model.mapper

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

enum class JsonMapper {
    INSTANCE;

    private val mapper = ObjectMapper()

    init {
        mapper.run {
            // Binds JSON to fields of any visibility and turns off auto-detection of getters,
            // setters, is-getters and creators.
            visibilityChecker
                .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
                .withCreatorVisibility(JsonAutoDetect.Visibility.NONE)
                .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withSetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withIsGetterVisibility(JsonAutoDetect.Visibility.NONE)
                .let { setVisibility(it) }
            configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true)
            configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS, true)
            // Unknown JSON properties are skipped instead of failing, and a lone value is accepted
            // where a collection is expected, e.g. "a" read into a List gives ["a"].
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
            registerModule(KotlinModule.Builder().build())
        }
    }

    fun mapper(): ObjectMapper = mapper

}
