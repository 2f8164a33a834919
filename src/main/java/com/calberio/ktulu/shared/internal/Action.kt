package com.calberio.ktulu.shared.internal

/**
 * An action dispatched to a Store.
 */
interface Action
