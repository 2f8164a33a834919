package com.calberio.navigation.bottomsheet

/**
 * A screen of a bottom sheet flow that closes with its flow.
 */
interface CloseableFlowFragment
