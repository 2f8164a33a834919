/*
 * Copies a shape response's line id, shape and color into Shape.
 */
package com.calberio.webservice.proximity.data

import com.calberio.model.proximity.Shape

fun ShapeResponse.toShape(): Shape = Shape(lineId, shape, color)
