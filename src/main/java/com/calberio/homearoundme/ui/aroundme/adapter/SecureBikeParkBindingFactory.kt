/*
 * Supplies the view binding for secure bike park rows, inflating with attachToParent false because
 * the RecyclerView attaches the created view itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBinding

internal object SecureBikeParkBindingFactory : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemSecureBikeParkBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): AroundMeBottomSheetItemSecureBikeParkBinding {
        return AroundMeBottomSheetItemSecureBikeParkBinding.inflate(inflater, group, false)
    }

}
