package com.ncapdevi.fragnav

/**
 * Options of one navigation component (toolbar, tab layout, bottom bar, floating button) that a
 * screen asks the NavController to show.
 */
interface NavComponentOptions
