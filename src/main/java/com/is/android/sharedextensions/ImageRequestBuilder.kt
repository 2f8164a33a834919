package com.`is`.android.sharedextensions

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.Transformation

/**
 * A builder for creating an [ImageRequest] for Coil.
 */
class ImageRequestBuilder {
	private var crossfade: Boolean = false
	private var errorDrawable: Drawable? = null
	private var errorRes: Int? = null
	private var fallbackDrawable: Drawable? = null
	private var fallbackRes: Int? = null
	private var listener: ImageRequest.Listener? = null
	private var model: Any? = null
	private var placeholderDrawable: Drawable? = null
	private var placeholderRes: Int? = null
	/**
	 * Stored by size() but never passed to the request in build().
	 */
	private var size: Int? = null
	private var url: String? = null
	private var transformations: Array<out Transformation> = emptyArray()

	/**
	 * Each call creates a new request from the current fields, so one builder can produce several
	 * requests.
	 */
	fun build(
		context: Context,
	): ImageRequest {
		return ImageRequest.Builder(context).apply {
			url?.let { data(it) }
			// When both url and model are set, model is applied last and replaces the url as the
			// request data.
			model?.let { data(it) }
			placeholderRes?.let { placeholder(it) }
			// Drawables are applied after resource IDs, so a drawable wins when both are set; the
			// same holds for error and fallback.
			placeholderDrawable?.let { placeholder(it) }
			errorRes?.let { error(it) }
			errorDrawable?.let { error(it) }
			fallbackRes?.let { fallback(it) }
			fallbackDrawable?.let { fallback(it) }
			crossfade(crossfade)
			// An empty array clears transformations, so an unset builder requests none.
			transformations(*transformations)
			listener?.let { listener(it) }
		}.build()
	}

	/**
	 * Sets the crossfade.
	 *
	 * @param fade The flag to enable or disable the crossfade.
	 */
	fun crossfade(
		fade: Boolean,
	) {
		crossfade = fade
	}

	/**
	 * Sets the error resource.
	 *
	 * @param res The resource ID of the error image.
	 */
	fun error(
		res: Int,
	) {
		errorRes = res
	}

	/**
	 * Sets the fallback resource.
	 *
	 * @param res The resource ID of the fallback image.
	 */
	fun fallback(
		res: Int,
	) {
		fallbackRes = res
	}

	/**
	 * Sets the listener.
	 *
	 * @param onStart The callback to execute when the request starts.
	 * @param onCancel The callback to execute when the request is canceled.
	 * @param onError The callback to execute when the request fails.
	 * @param onSuccess The callback to execute when the request is successful.
	 */
	fun listener(
		onStart: (request: ImageRequest) -> Unit = {},
		onCancel: (request: ImageRequest) -> Unit = {},
		onError: (request: ImageRequest, result: ErrorResult) -> Unit = { _, _ -> },
		onSuccess: (request: ImageRequest, result: SuccessResult) -> Unit = { _, _ -> },
	) {
		// Only one listener is kept; calling this again replaces the earlier callbacks rather than
		// adding to them.
		listener = object : ImageRequest.Listener {
			override fun onCancel(request: ImageRequest) {
				onCancel(request)
			}

			override fun onError(request: ImageRequest, result: ErrorResult) {
				onError(request, result)
			}

			override fun onStart(request: ImageRequest) {
				onStart(request)
			}

			override fun onSuccess(request: ImageRequest, result: SuccessResult) {
				onSuccess(request, result)
			}
		}
	}

	/**
	 * Sets the model.
	 *
	 * @param model The model to load.
	 */
	fun model(
		model: Any?,
	) {
		this.model = model
	}

	/**
	 * Sets the placeholder resource.
	 *
	 * @param res The resource ID of the placeholder image.
	 */
	fun placeholder(
		res: Int,
	) {
		placeholderRes = res
	}

	/**
	 * Sets the target size.
	 *
	 * @param size The target size of the image.
	 */
	fun size(
		size: Int,
	) {
		this.size = size
	}

	/**
	 * Sets the transformation.
	 *
	 * @param transformation The transformation to apply.
	 */
	fun transformation(
		vararg transformation: Transformation,
	) {
		// Replaces all previous transformations instead of appending to them.
		transformations = transformation
	}

	/**
	 * Sets the URL.
	 *
	 * @param url The URL of the image.
	 */
	fun url(
		url: String,
	) {
		this.url = url
	}

	/**
	 * Sets the error drawable.
	 *
	 * @param drawable The error drawable.
	 */
	fun error(
		drawable: Drawable,
	) {
		errorDrawable = drawable
	}

	/**
	 * Sets the fallback drawable.
	 *
	 * @param drawable The fallback drawable.
	 */
	fun fallback(
		drawable: Drawable,
	) {
		fallbackDrawable = drawable
	}

	fun placeholder(
		drawable: Drawable,
	) {
		placeholderDrawable = drawable
	}
}

/**
 * Builds an [ImageRequest] from the settings that [block] makes on an [ImageRequestBuilder].
 */
fun buildImageRequest(context: Context, block: ImageRequestBuilder.() -> Unit): ImageRequest =
	ImageRequestBuilder().apply(block).build(context)
