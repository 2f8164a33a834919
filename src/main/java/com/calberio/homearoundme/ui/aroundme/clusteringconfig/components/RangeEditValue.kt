/*
 * Four bounds: MIN and MAX for each of SMALL and FULL.
 */
package com.calberio.homearoundme.ui.aroundme.clusteringconfig.components

enum class RangeEditValue { SMALL_MIN, SMALL_MAX, FULL_MIN, FULL_MAX }
