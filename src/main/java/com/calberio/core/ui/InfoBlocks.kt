/*
 * Turns info blocks into child views of parent. Default and Images blocks inflate their data
 * binding layouts attached straight to parent. FullWidth builds a plain TextView in code.
 */
package com.calberio.core.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calberio.core.databinding.DetailInfoHorizontalBlockLayoutBinding
import com.calberio.core.databinding.DetailInfoImagesBlockLayoutBinding

/**
 * Adds a view for each block to parent, in order.
 */
fun List<DetailViewInfo.InfoBlock>.inflate(parent: ViewGroup, layoutInflater: LayoutInflater) {
    // Views are appended in list order, so the order of blocks is the order on screen. An empty
    // list adds nothing.
    forEach { block ->
        when (block) {
            is DetailViewInfo.InfoBlock.Default ->
                DetailInfoHorizontalBlockLayoutBinding.inflate(layoutInflater, parent, true).also {
                    it.setData(block)
                    // Applies the bound data now rather than on the next frame, so the block is
                    // filled when it is first measured.
                    it.executePendingBindings()
                }
            is DetailViewInfo.InfoBlock.Images ->
                DetailInfoImagesBlockLayoutBinding.inflate(layoutInflater, parent, true).also { binding ->
                    binding.setData(block)
                    // One ImageView per drawable id is added to the images container, after
                    // setData and in list order.
                    block.images.forEach { image ->
                        binding.images.addView(ImageView(parent.context).apply { setImageResource(image) })
                    }
                    binding.executePendingBindings()
                }
            is DetailViewInfo.InfoBlock.FullWidth ->
                parent.addView(
                    TextView(parent.context).apply {
                        // Text and colour are resolved once, against the parent's context, when
                        // the view is made.
                        text = block.text.getString(context)
                        setTextColor(block.color.getColor(context))
                    },
                )
        }
    }
}
