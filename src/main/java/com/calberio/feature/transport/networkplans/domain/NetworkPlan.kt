/*
 * List entries: one plan with a downloading flag, a named group of plans, or an empty-result
 * marker.
 */
package com.calberio.feature.transport.networkplans.domain

sealed class NetworkPlan {
    data class PlanItem(val plan: Plan, val downloading: Boolean = false) : NetworkPlan()
    data class GroupItem(val name: String?, val code: Int?, val maps: List<Plan>) : NetworkPlan()
    object NoResult : NetworkPlan()
}
