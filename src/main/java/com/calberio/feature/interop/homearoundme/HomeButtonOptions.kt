/*
 * Declares an empty class with no properties, so its instances carry no data.
 */
package com.calberio.feature.interop.homearoundme

class HomeButtonOptions
