/*
 * Reads the optional PDF page index and background color from request parameters.
 */
@file:JvmName("Pdfs")

package com.calberio.coilpdf

import coil.request.Parameters

fun Parameters.pdfBackgroundColor(): Int? = value("coil#pdf_background_color")

fun Parameters.pdfPageIndex(): Int? = value("coil#pdf_page_index")
