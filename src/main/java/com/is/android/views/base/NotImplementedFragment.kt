package com.`is`.android.views.base

import androidx.fragment.app.Fragment

/**
 * The empty page shown where a tab or pager position has no screen of its own.
 */
class NotImplementedFragment : Fragment()
