package com.garlato.navitia.sdk.engine.toolbox.io

/**
 * Parameter of the use cases that take none.
 */
class None
