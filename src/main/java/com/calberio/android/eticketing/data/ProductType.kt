/*
 * Kinds of product a ProductResponse carries; OTHER is its default.
 */
package com.calberio.android.eticketing.data

enum class ProductType {
    PASS,
    TICKET,
    MULTI_TICKET,
    OTHER,
    SUPPORT,
    SUPPORT_COPY,
    RELOAD_RIGHT,
    RELOAD,
    RELOAD_OD
}
