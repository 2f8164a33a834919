/*
 * Supplies data-binding adapters that turn layout attributes into view updates: HTML-parsed text,
 * rounded remote ticket images loaded through Coil, lock badges and messages for portfolio
 * contracts, countdowns, validation history labels, payment result icons, relative dates and card
 * details. Each adapter is a static function that reads only its arguments and the view's
 * resources, and writes its result straight onto the view. The image adapter pairs a Coil request
 * with CoilCornerRadiusTransform and with rounded placeholders built by setRoundedCorners. The
 * lock message adapter relies on formatRemainingTime for its duration text.
 */
package com.calberio.android.eticketing.binding

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.payment.PaymentResultStatus
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.resumes.FormCard
import com.calberio.sdk.tools.Formats
import com.`is`.android.sharedextensions.toBitmap
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("bind:addItemDecoration")
    fun addItemDecoration(
        view: RecyclerView,
        decoration: RecyclerView.ItemDecoration?,
    ) {
        // A null decoration leaves the RecyclerView unchanged; a non-null one is added on top of
        // any decorations already attached.
        decoration?.let { view.addItemDecoration(it) }
    }

    @JvmStatic
    @BindingAdapter("bind:setText")
    fun setText(view: TextView, textRes: Int) {
        // Values above zero are treated as string resource ids whose text is parsed as HTML; zero
        // or a negative value clears the view, so a layout can bind 0 to mean no text.
        if (textRes > 0) {
            view.text = HtmlCompat.fromHtml(view.context.getString(textRes), HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            view.text = null
        }
    }

    @JvmStatic
    @BindingAdapter("bind:setText")
    fun setText(view: TextView, text: String) {
        // Shares its attribute name with the resource-id overload; data binding picks this one
        // when the bound value is a String, and legacy-mode HTML parsing lets tags such as bold
        // render.
        view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    @BindingAdapter("bind:setImageDrawable")
    fun setImageDrawable(img: ImageView, url: String, cornerRadius: Float) {
        // Transformed images are forced to these fixed ticket dimensions, whatever the size of the
        // view or of the downloaded image.
        val width: Int =
            img.resources.getDimension(R.dimen.ticket_image_width).toInt()
        val height: Int =
            img.resources.getDimension(R.dimen.ticket_image_height)
                .toInt()

        val loader = Coil.imageLoader(img.context)
        // The same rounded default drawable serves as the placeholder while loading and as the
        // fallback on error, so a rounded ticket shape is shown before a load finishes and in
        // place of a failed one.
        val request = ImageRequest.Builder(img.context)
            .data(url)
            .target(img)
            .transformations(
                CoilCornerRadiusTransform(
                    cornerRadius,
                    width,
                    height,
                    img.resources.displayMetrics
                )
            )
            .placeholder(setRoundedCorners(R.drawable.e_ticket_default, img.context, cornerRadius))
            .error(setRoundedCorners(R.drawable.e_ticket_default, img.context, cornerRadius))
            .build()
        // Loading is asynchronous, and the target sets the finished image on img when the request
        // completes.
        loader.enqueue(request)
    }

    /**
     * Rasterizes a drawable resource to a bitmap and wraps it in a RoundedBitmapDrawable with the
     * given corner radius in pixels, for use as the placeholder and error image above.
     */
    private fun setRoundedCorners(@DrawableRes id: Int, context: Context, cornerRadius: Float): RoundedBitmapDrawable {
        val drawable = AppCompatResources.getDrawable(context, id)
        val bitmap = drawable?.toBitmap()
        RoundedBitmapDrawableFactory.create(context.resources, bitmap).run {
            this.cornerRadius = cornerRadius
            return this
        }
    }

    /**
     * Formats a lock delay given in minutes with the core unit suffixes. With at least one hour,
     * the minutes are zero-padded after the hour suffix, so 65 gives 1, the hour suffix, then 05.
     * Under an hour, 45 gives 45, a space and the minute suffix. Zero or a negative value reads as
     * less than one minute.
     */
    private fun formatRemainingTime(res: Resources, timeInMinutes: Int): String {
        val hoursUnit = res.getString(com.calberio.core.R.string.suffix_unit_hour)
        val minutesUnit = res.getString(com.calberio.core.R.string.suffix_unit_minutes)

        val hours = timeInMinutes / 60
        val minutes = timeInMinutes % 60

        return when {
            hours > 0 -> {
                hours.toString() + hoursUnit + (if (minutes < 10) "0" else "") + minutes
            }
            timeInMinutes > 0 -> {
                StringBuilder().append(timeInMinutes).append(" ").append(minutesUnit).toString()
            }
            else -> {
                StringBuilder().append("< ").append("1").append(" ").append(minutesUnit).toString()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bind:displayLockedMessage")
    fun displayLockedMessage(view: TextView, contract: PortfolioItem) {
        // The message row is shown when the contract is locked by support or by use, and hidden
        // otherwise.
        view.visibility = if (
            !contract.isLockedBySupport() &&
            !contract.isLockedByUse()
        ) View.GONE else View.VISIBLE

        // A support lock with a known delay takes priority over a use lock. A support lock without
        // a delay falls through to the use check, and from there to an empty message.
        val message =
            if (contract.isLockedBySupport() && contract.delayBeforeChange != null) {
                view.resources.getString(
                    R.string.mticket_not_on_this_support,
                    formatRemainingTime(view.resources, contract.delayBeforeChange!!)
                )
            } else if (contract.isLockedByUse()) {
                // validationQuantity supplies both the plural selector and the number shown in the
                // message.
                view.resources.getQuantityString(
                    R.plurals.mTicket_available_tickets_cell_locked_messagevalue,
                    contract.validationQuantity.get(),
                    contract.validationQuantity.get()
                )
            } else {
                ""
            }

        view.text = message
    }

    @JvmStatic
    @BindingAdapter("bind:displayLock")
    fun displayLock(view: ImageView, contract: PortfolioItem) {
        // Uses the same visibility rule as displayLockedMessage, so the lock icon and the lock
        // text appear together.
        view.visibility = if (!contract.isLockedByUse() && !contract.isLockedBySupport()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("bind:enableContract")
    fun enableContract(view: Button, contract: PortfolioItem) {
        view.isEnabled = contract.isSelectable()
    }

    @JvmStatic
    @BindingAdapter("bind:remainingTime")
    fun bindRemainingTime(view: TextView, remainingTime: Long) {
        // remainingTime is in seconds. For 90061 s, hours is 25, days is 1 and hourInDays is 1;
        // the remainder of 61 gives minutes 1 and seconds 1.
        val hours = (remainingTime / 3600).toInt()
        val days = hours / 24
        val hourInDays = hours % 24
        val minuteInHours = (remainingTime % 3600).toInt()
        val minutes = minuteInHours / 60
        val seconds = minuteInHours % 60

        val builder = StringBuilder()

        // From one day on, only the plural day and hour phrases are shown, so 90061 s reads as one
        // day and one hour. Minutes and seconds are dropped, and the hour phrase is left out when
        // hourInDays is 0.
        if (days > 0) {
            builder
                .append(view.resources.getQuantityString(R.plurals.mticket_remaining_days, days, days))
            if (hourInDays > 0) {
                builder
                    .append(" ")
                    .append(view.resources.getQuantityString(R.plurals.mticket_remaining_hours, hourInDays, hourInDays))
            }
        } else {
            // Under a day the result is a zero-padded clock, so 3725 s gives 01:02:05. Under an
            // hour the hours field is left out, so 125 s gives 02:05.
            if (hourInDays > 0) {
                builder
                    .append(String.format(Locale.getDefault(), "%02d", hourInDays))
                    .append(":")
            }
            builder
                .append(String.format(Locale.getDefault(), "%02d", minutes))
                .append(":")
                .append(String.format(Locale.getDefault(), "%02d", seconds))
        }

        view.text = builder.toString()
    }

    @JvmStatic
    @BindingAdapter("bind:textSelected")
    fun bindTextSelected(textView: TextView, isSelected: Boolean) {
        textView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    @JvmStatic
    @BindingAdapter("bind:productName")
    fun bindProductName(textView: TextView, history: HistoryItem.Validation) {
        // A boolean resource chooses between a QR label and the product name, so the choice can
        // vary with build or configuration.
        val name = when (textView.resources.getBoolean(R.bool.ongoing_display_qr_code_value)) {
            true -> {
                // takeLast returns the whole proof when it has fewer than four characters.
                val lastFourDigitOfTheVerificationCode = history.proof.takeLast(4)
                textView.resources.getString(R.string.qr_no, lastFourDigitOfTheVerificationCode)
            }
            false -> history.name
        }

        textView.text = name
    }

    @JvmStatic
    @BindingAdapter("bind:validationInfo")
    fun bindValidationInfo(textView: TextView, history: HistoryItem.Validation) {
        if (history.isTranfer) {
            // history.nb picks the plural form and is also the number inserted; isTranfer switches
            // between correspondence and ticket wording.
            textView.text = textView.resources.getQuantityString(R.plurals.mticket_validated_correspondences, history.nb, history.nb)
        } else {
            textView.text = textView.resources.getQuantityString(R.plurals.mticket_validated_tickets, history.nb, history.nb)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:paymentImage")
    fun bindPaymentImage(imageView: ImageView, bindState: PaymentResultStatus) {
        when (bindState) {
            // Any status other than PAYMENT_SUCCESS shows the error icon.
            PaymentResultStatus.PAYMENT_SUCCESS -> imageView.setImageResource(R.drawable.ic_payment_ok)
            else -> imageView.setImageResource(R.drawable.ic_payment_error)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:dateFormat")
    fun dateFormat(textView: TextView, date: Date) {
        val calendar = Calendar.getInstance().apply {
            time = date
        }

        // Every branch below shows this day-formatted date; the branches only add a today or
        // yesterday prefix.
        val formatedDate = Formats.formatDateDay(date)

        if (DateUtils.isToday(calendar.timeInMillis)) {
            textView.text = String.format(
                "%s - %s",
                textView.resources.getString(R.string.mTicket_today),
                formatedDate
            )
            return
        } else {
            // Moving the date forward one day and checking it against today detects a date that
            // fell yesterday.
            calendar.add(Calendar.DATE, 1)
            if (DateUtils.isToday(calendar.timeInMillis)) {
                textView.text = String.format(
                    "%s - %s",
                    textView.resources.getString(R.string.mTicket_yesterday),
                    formatedDate
                )
                return
            }
        }
        textView.text = formatedDate
    }

    @JvmStatic
    @BindingAdapter("bind:creditCardMask")
    fun creditCardMask(textView: TextView, card: FormCard) {
        textView.text = card.formatCardNumber(textView.context)
    }

    @JvmStatic
    @BindingAdapter("bind:creditCardExpire")
    fun creditCardExpire(textView: TextView, card: FormCard) {
        // The formatted expiry is inserted into the localized expiration-date template.
        textView.text = textView.context.getString(
            R.string.mticket_credit_card_expiration_date, card.formatExpirationDate(textView.context)
        )
    }
}
