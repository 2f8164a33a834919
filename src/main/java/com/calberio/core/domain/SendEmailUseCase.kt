package com.calberio.core.domain

/**
 * Starts an e-mail to an address.
 */
class SendEmailUseCase
