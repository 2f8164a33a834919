package com.calberio.model.core.data.action

/** An action run with a given mobility service operator. */
interface WithOperator {
    val brandId: String?
}

/** An action that may hand control to something outside the app. */
interface WillLeaveApp {
    val willLeaveApp: Boolean
}

/** An action that opens an operator's page outside the app, which the user may decline. */
interface MaasExternalLink {
    val brandId: String?
    val declineMessage: String?
}

/** An action shown with the label given by its type of action. */
interface DefaultLabelRes

/** Where an action runs. */
enum class ExecutionType {
    Browser
}

/** Marks an action class with where it runs. */
@Target(AnnotationTarget.CLASS)
annotation class ExecutionMode(val value: ExecutionType)

/** Marks an action that opens a screen of the app through a deep link. */
@Target(AnnotationTarget.CLASS)
annotation class AppDeepLink

/** Property of a payment that tells whether it has finished. */
enum class PaymentProperty
