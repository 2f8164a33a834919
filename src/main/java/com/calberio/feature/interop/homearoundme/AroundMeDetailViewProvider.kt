/*
 * Defines a renderer that fills the shared around-me detail card for one item of type T and
 * returns itself, so calls can be chained. It also has an optional hook for when the card is
 * hidden.
 */
package com.calberio.feature.interop.homearoundme

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.FavoriteResult
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.core.scope.Scope

interface AroundMeDetailViewProvider<T> {

    /**
     * Both favorite callbacks are nullable suspend lambdas returning Result, so an implementation
     * must null-check them and invoke them from a coroutine.
     */
    fun add(
        activity: FragmentActivity,
        fragment: NavigationFragment,
        view: AroundMeDetailViewProviderViewBinding,
        item: T,
        onAddAsFavorite: (suspend () -> Result<FavoriteResult>)?,
        onRemoveFromFavorites: (suspend () -> Result<Unit>)?,
        registerViewModels: (List<ViewModel>) -> Unit,
        scope: Scope
    ): AroundMeDetailViewProvider<T>

    /**
     * The default body is a no-op, so implementers override it only when they need to react.
     */
    fun onViewGone() {
        //nop
    }
}
