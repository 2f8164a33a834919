/*
 * Resolves line icons for views and widgets in one of three ways: a bundled drawable resource
 * matched from the line id, a downloaded SVG loaded with Coil, or a generated rounded text badge
 * in the line's colours. generateLineDrawable is the shared fallback. It looks for a resource,
 * builds the badge if none exists, and keeps the result in one process-wide LRU cache reached
 * through the singleton. loadLineDrawable and loadLineIconToWidget go to the network only when an
 * image name is present, and use generated drawables on error. Icon URLs pick a storage bucket
 * from the configured server address and a path from the stored network number.
 */
package com.calberio.core.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.preference.PreferenceManager
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.calberio.core.R
import com.calberio.core.util.drawables.ShapeTextDrawable
import com.calberio.design.R as DesignR
import com.calberio.log.Timber
import com.calberio.repository.core.R as RepositoryR
import com.`is`.android.sharedextensions.dp2pxFromRes
import com.`is`.android.sharedextensions.getCompatColor
import java.util.Locale

/**
 * The private constructor leaves the nested holder object as the only creator, so every caller
 * shares one instance and one drawable cache.
 */
class LineIconLoader private constructor() {
    /**
     * Holds at most 40 drawables under lineId:name keys. A hit hands back the same Drawable object
     * each time, so state that one view sets on it is seen by the next user.
     */
    private val cache = LruCache<String, Drawable>(40)

    /**
     * Zero is what getResLineAssetDrawable returns when no resource matched, so zero maps to null
     * instead of a lookup.
     */
    private fun getDrawableFromResId(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        if (drawableRes != 0)
            ContextCompat.getDrawable(context, drawableRes)
        else
            null

    @DrawableRes
    private fun getResLineAssetDrawable(context: Context, lineId: String): Int {
        // Strips the "line:0:" prefix before the plain "line:" prefix, both case-insensitively, so
        // that "LINE:0:12-A" loses both parts and becomes "12-A".
        val pureLineId = lineId
            .replace(Regex("line:0:").toString().toRegex(RegexOption.IGNORE_CASE), "")
            .replace(Regex("line:").toString().toRegex(RegexOption.IGNORE_CASE), "")
        // Continuing the example, "12-A" becomes icon_line_12_a, since colons and dashes are not
        // valid in resource names.
        val iconName = "icon_line_${pureLineId.lowercase(Locale.getDefault()).replace(':', '_').replace('-', '_')}"

        // First tries the name suffixed with the network integer from resources, for example
        // icon_line_12_a_3 when that integer is 3.
        var lineDrawable = context.resources.getIdentifier(
                "${iconName}_${context.resources.getInteger(R.integer.KEY_NETWORK)}",
                "drawable",
                context.packageName
        )
        // getIdentifier returns 0 when no such resource exists, so the unsuffixed name is the
        // fallback. If both lookups find nothing, 0 reaches the caller.
        if (lineDrawable <= 0) {
            lineDrawable = context.resources.getIdentifier(iconName, "drawable", context.packageName)
        }
        return lineDrawable
    }

    /**
     * Returns the bundled drawable for the given lineId, or a generated one from backgroundColor, textColor and name.
     * Results for a lineId are cached under the key "lineId:name".
     */
    fun generateLineDrawable(
            context: Context,
            lineId: String?,
            backgroundColor: Int,
            textColor: Int,
            name: String
    ): Drawable? {

        // A blank id has no resource or cache key, so a fresh badge is built on every call and is
        // never cached.
        if (lineId.isNullOrBlank()) {
            return getLineCustomDrawable(context, backgroundColor, textColor, name)
        }

        val drawable = getFromCache(lineId + ":" + name)
        if (drawable != null) {
            // Cached drawables are shared instances, so this undoes an alpha that an earlier user
            // lowered.
            if (DrawableCompat.getAlpha(drawable) != 255) // Set the alpha setting to 255 if currently not at 255
                drawable.alpha = 255
            return drawable
        }

        // 0 means neither the network-specific nor the plain resource name exists.
        val myDrawable = when (val lineDrawable = getResLineAssetDrawable(context, lineId)) {
            0 -> getLineCustomDrawable(context, backgroundColor, textColor, name)
            else -> getDrawableFromResId(context, lineDrawable)
        }

        // Only non-null results are cached, so a drawable that failed to load is looked up again
        // on the next call.
        if (myDrawable != null) putToCache(lineId + ":" + name, myDrawable)
        else Timber.d("Couldn't load drawable for lineId: %s", lineId)

        return myDrawable
    }

    fun getFromCache(key: String): Drawable? {
        return cache[key]
    }

    /**
     * Always builds and returns a new badge. It neither reads nor writes the cache.
     */
    fun getLineCustomDrawable(context: Context, backgroundInputColor: Int, textInputColor: Int, text: String): Drawable {
        // Black or white backgrounds are replaced by grey with white text
        var backgroundColor = backgroundInputColor
        var textColor = textInputColor
        if (backgroundInputColor == Color.BLACK || backgroundInputColor == Color.WHITE) {
            backgroundColor = context.getCompatColor(DesignR.color.grey_dark)
            textColor = context.getCompatColor(DesignR.color.white)
        }

        val textSize = context.dp2pxFromRes(R.dimen.line_custom_drawable_text_size)
        val cornerRadius = context.dp2pxFromRes(R.dimen.line_custom_drawable_corner_radius)
        val padding = context.dp2pxFromRes(R.dimen.line_custom_drawable_text_padding_width)
        val size = context.dp2pxFromRes(R.dimen.line_custom_drawable_size)

        // The badge is square at the configured size, with bold text, rounded corners and
        // horizontal padding, and autoSetWidth is enabled on top of the fixed width.
        return ShapeTextDrawable.builder().let {
            it.bgColor(backgroundColor)
            it.textColor(textColor)
            it.textSize(textSize)
            it.roundRect(cornerRadius)
            it.bold()
            it.height(size)
            it.width(size)
            it.autoSetWidth(true)
            it.widthPadding(padding)
            it.build(text)
        }
    }

    fun putToCache(key: String, value: Drawable) {
        cache.put(key, value)
    }

    fun loadLineDrawable(
            context: Context,
            lineId: String?,
            imageTimestamp: String?,
            imageName: String?,
            color: Int,
            textColor: Int,
            name: String,
            imageView: ImageView
    ) {
        // The description is set before the blank check. The view is therefore labelled even when
        // no icon is loaded, in which case it keeps its previous image.
        imageView.contentDescription = name
        if (lineId.isNullOrBlank()) {
            Timber.d("No line ID found for lineName : $imageName and name $name")
            return
        }

        // loadWithCoil calls this lambda only when imageName is null, so no resource lookup
        // happens when a URL is used.
        loadWithCoil(
                context,
                lineId,
                imageTimestamp,
                imageName,
                color,
                textColor,
                name,
                imageView
        ) {
            generateLineDrawable(
                    context,
                    lineId,
                    color,
                    textColor,
                    name)
        }
    }

    fun loadLineIconToWidget(
            context: Context,
            lineId: String?,
            imageTimestamp: String?,
            imageName: String?,
            backgroundColor: Int,
            textColor: Int,
            name: String,
            @IdRes viewId: Int,
            remoteViews: RemoteViews,
            widgetIds: Int) {
        if (lineId.isNullOrBlank()) {
            return
        }

        // The single widget id is wrapped in an array for the target.
        val target = CoilAppWidgetTarget.onViewId(
                viewId,
                arrayOf(widgetIds),
                context,
                remoteViews)
        // Without an image name the icon is drawn at once. If generateLineDrawable returns null,
        // the widget view is left unchanged.
        if (imageName.isNullOrBlank()) {
            generateLineDrawable(
                    context,
                    lineId,
                    backgroundColor,
                    textColor,
                    name)?.let {
                target.onSuccess(it)
            }
        } else {
            // Hardware bitmaps are disabled because the image goes into RemoteViews. The error
            // drawable is generated eagerly, before the request runs, so it also lands in the
            // cache even when the download succeeds.
            val request = ImageRequest.Builder(context)
                    .allowHardware(false)
                    .data(getLineIconUrl(context, imageName, imageTimestamp))
                    .error(generateLineDrawable(
                            context,
                            lineId,
                            backgroundColor,
                            textColor,
                            name))
                    .target(target).build()
            context.imageLoader.enqueue(request)
        }
    }

    fun loadWithCoil(
            context: Context,
            lineId: String,
            imageTimestamp: String?,
            imageName: String?,
            color: Int,
            textColor: Int,
            name: String,
            imageView: ImageView,
            fallbackImage: () -> Drawable?
    ) {
        // The request size comes straight from the dimension resource as pixels, unlike the badge
        // sizes, which go through dp2pxFromRes.
        val size = context.resources.getDimensionPixelSize(R.dimen.line_custom_drawable_size)
        // The data is the icon URL whenever imageName is non-null, even if it is empty. Otherwise
        // it is the fallback drawable itself, which Coil displays as given.
        val imageUrlOrFallback = imageName?.let {
            getLineIconUrl(context, it, imageTimestamp)
        } ?: fallbackImage()

        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
                .data(imageUrlOrFallback)
                .target(imageView)
                .size(size)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onCancel(request: ImageRequest) {}
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
                    // On any load failure the view gets the generated drawable, whether or not a
                    // resource icon exists. The layer type is reset to none first.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        imageView.setLayerType(View.LAYER_TYPE_NONE, null)
                        imageView.setImageDrawable(
                                generateLineDrawable(
                                        context,
                                        lineId,
                                        color,
                                        textColor,
                                        name))
                    }
                })
                .build()
        imageLoader.enqueue(request)
    }

    companion object {

        private fun getBucket(context: Context): String {
            // When nothing is stored, the initial server address is the value used in the
            // comparison below.
            val customAdress = PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_ADDRESS_IP_CUSTOM_2", context.getString(RepositoryR.string.server_address_initial))
            // Only an exact match with the default server address selects the prod bucket. Any
            // other value, including null, selects dev.
            return if (customAdress.equals(context.getString(RepositoryR.string.server_address_default)))
                "sample-assets-prod"
            else
                "sample-assets-dev"
        }

        internal fun getLineIconUrl(context: Context, imageName: String, imageTimestamp: String?): String {
            // The path holds -1 when no network has been stored. For example, network 3, imageName
            // bus_12 and timestamp 99 give <bucket>/3/android/bus_12.svg?ts=99, and a null
            // timestamp drops the query.
            val network = PreferenceManager.getDefaultSharedPreferences(context).getInt("KEY_NETWORK", -1)
            return "https://storage.googleapis.com/${getBucket(context)}/$network/android/$imageName.svg${imageTimestamp?.let { "?ts=$it" } ?: ""}"
        }

        @JvmStatic
        fun getInstance(): LineIconLoader = LineIconLazyloader.INSTANCE

        /** The same loader as [getInstance], as property-style callers read it. */
        val instance: LineIconLoader
            @JvmName("loaderInstance") get() = LineIconLazyloader.INSTANCE
    }

    /**
     * A Kotlin object is created on first access, so the loader is built the first time
     * getInstance or instance is read.
     */
    object LineIconLazyloader {
        val INSTANCE = LineIconLoader()
    }
}
