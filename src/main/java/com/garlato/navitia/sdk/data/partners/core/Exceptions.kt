package com.garlato.navitia.sdk.data.partners.core

/** A configuration method or init was called after init. */
class AlreadyInitException : IllegalStateException("Partners is already initialised")

/** A configuration file was loaded after modules were configured by hand. */
class ExistingConfigurationException : IllegalStateException("Modules are already configured by hand")

/** A module was configured by hand after a configuration file was loaded. */
class ExistingConfigurationFileException(module: String) :
    IllegalStateException("$module comes from the loaded configuration file")

/** The configuration file is not a readable .pconfig file. */
class IllegalConfigurationFile(filename: String) : IllegalArgumentException("Illegal configuration file: $filename")

/** A value of the configuration file is missing or unknown. */
class IllegalConfigurationFileValueException(field: String) :
    IllegalArgumentException("Illegal value in configuration file: $field")

/** A module was configured before the customer was set. */
class MissingCustomerException : IllegalStateException("No customer set")

/** The configured partner does not offer this use case. */
class NoConfigurationForUseCaseException(useCase: String) :
    UnsupportedOperationException("No configuration for use case $useCase")

/** The customer has no workflow for this use case. */
class NoWorkflowForCustomerException : UnsupportedOperationException("No workflow for this customer")

/** Partners was used before init. */
class NotConfiguredException : IllegalStateException("Partners is not initialised")

/** The customer is not one the partner knows. */
class UnknownCustomerException(customer: String) : IllegalArgumentException("Unknown customer: $customer")
