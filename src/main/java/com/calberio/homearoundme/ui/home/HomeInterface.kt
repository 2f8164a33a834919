/*
 * Lets a host receive the RecyclerViews for the around-me and home lists.
 */
package com.calberio.homearoundme.ui.home

import androidx.recyclerview.widget.RecyclerView

interface HomeInterface {

    fun setAroundMeRecyclerView(recyclerView: RecyclerView)

    fun setHomeRecyclerView(recyclerView: RecyclerView)

}
