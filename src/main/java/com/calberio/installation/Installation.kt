/*
 * Declares Installation, an interface with no members for implementers to provide.
 */
package com.calberio.installation

interface Installation
