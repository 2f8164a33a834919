/*
 * Shows a dialog where the user picks a start date for a shop item before adding it to the cart,
 * or removes the item. The nested Builder collects the item and two optional callbacks. ticket()
 * must be called before build(), because shopItem is lateinit. When the dialog is created, the
 * picker's range comes from the item's earliest and latest validity dates. Its initial value comes
 * from the user's previous choice. The add button returns the picked day to the positive callback,
 * and the delete button calls the negative one.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.book.shop.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Window
import com.garlato.navitia.sdk.engine.design.extension.forceGone
import com.garlato.navitia.sdk.engine.design.extension.forceVisible
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.databinding.DialogBookShopAddToCartWithDateBinding
import com.garlato.navitia.ui.bookticket.presentation.model.BookShopItemModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class BookShopAddToCartWithDateDialog private constructor(
    context: Context,
    private val shopItem: BookShopItemModel,
    private val callbackPositive: ((Date) -> Unit)?,
    private val callbackNegative: (() -> Unit)?
) : Dialog(context, R.style.Dialog_Theme) {

    class Builder(private val context: Context) {

        /**
         * Calling build() before ticket() throws UninitializedPropertyAccessException when the
         * property is read.
         */
        private lateinit var shopItem: BookShopItemModel
        private var callbackPositive: ((Date) -> Unit)? = null
        private var callbackNegative: (() -> Unit)? = null

        fun ticket(shopItem: BookShopItemModel): Builder {
            this.shopItem = shopItem
            return this
        }

        fun callbackPositive(callbackPositive: (Date) -> Unit): Builder {
            this.callbackPositive = callbackPositive
            return this
        }

        fun callbackNegative(callbackNegative: () -> Unit): Builder {
            this.callbackNegative = callbackNegative
            return this
        }

        fun build(): BookShopAddToCartWithDateDialog {
            return BookShopAddToCartWithDateDialog(
                context,
                shopItem,
                callbackPositive,
                callbackNegative
            )
        }
    }

    companion object {
        /**
         * Parsed with Locale.FRANCE, so day and month names must be French: full weekday,
         * two-digit day, abbreviated month, four-digit year.
         */
        private const val DATE_FORMAT_SIMPLE = "EEEE dd MMM yyyy"
        /**
         * The X field accepts an ISO 8601 zone such as Z or +01:00, so the parsed instant is
         * absolute rather than local.
         */
        private const val DATE_FORMAT_FULL = "yyyy-MM-dd'T'HH:mm:ssX"
    }

    private lateinit var binding: DialogBookShopAddToCartWithDateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogBookShopAddToCartWithDateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val colors = BookTicketUI.getInstance().bookTicketColors
        binding.imageBookShopAddToCartWithDateIcon.imageTintList =
            ColorStateList.valueOf(colors.primaryColor.value)

        binding.datePickerBookShopAddToCartWithDate.apply {
            // Qualified: DatePicker has its own getMinDate()/getMaxDate()
            minDate = this@BookShopAddToCartWithDateDialog.getMinDate()?.time ?: System.currentTimeMillis()
            // An unparsable maximum leaves the picker's own default upper bound in place.
            this@BookShopAddToCartWithDateDialog.getMaxDate()?.let { maxDate = it.time }
            val selectedDate = getSelectedDate()
            // Calendar.MONTH and DatePicker months are both zero-based, so the value passes
            // through unchanged.
            updateDate(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH),
            )
        }

        binding.buttonBookShopAddToCartWithDateAdd.apply {
            setTextColor(colors.primaryColor.value)
            setOnClickListener {
                val calendar = Calendar.getInstance()
                // This zeroes the hour, minute and second, but MILLISECOND keeps its value from
                // getInstance(). The result is midnight plus a few milliseconds in the default
                // time zone.
                calendar.set(
                    binding.datePickerBookShopAddToCartWithDate.year,
                    binding.datePickerBookShopAddToCartWithDate.month,
                    binding.datePickerBookShopAddToCartWithDate.dayOfMonth,
                    0, 0, 0
                )
                val date = calendar.time
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dismiss()
                callbackPositive?.invoke(date)
            }
        }

        binding.buttonBookShopAddToCartWithDateDelete.apply {
            setTextColor(colors.primaryColor.value)
            setOnClickListener {
                dismiss()
                callbackNegative?.invoke()
            }
        }

        binding.viewBookShopAddToCartWithDate.apply {
            // The divider and the delete button only appear when the item already has a quantity,
            // so a new item can only be added.
            if (shopItem.quantity > 0) forceVisible() else forceGone()
        }

        binding.buttonBookShopAddToCartWithDateDelete.apply {
            if (shopItem.quantity > 0) forceVisible() else forceGone()
        }
    }

    private fun getMinDate(): Date? {
        return try {
            SimpleDateFormat(DATE_FORMAT_SIMPLE, Locale.FRANCE)
                .parse(shopItem.earliestValidityStartDate)
        } catch (e: ParseException) {
            // Returning null lets onCreate fall back instead of failing the dialog.
            DebugTracer.debug(e.message ?: "Can't parse min date", e)
            null
        }
    }

    private fun getMaxDate(): Date? {
        return try {
            SimpleDateFormat(DATE_FORMAT_SIMPLE, Locale.FRANCE)
                .parse(shopItem.latestValidityStartDate)
        } catch (e: ParseException) {
            DebugTracer.debug(e.message ?: "Can't parse max date", e)
            null
        }
    }

    private fun getSelectedDate(): Calendar {
        val calendar = GregorianCalendar()
        // Any parse failure falls back to the current moment, so the picker opens on today.
        val gmtDate = try {
            SimpleDateFormat(DATE_FORMAT_FULL, Locale.ENGLISH)
                .parse(shopItem.userChoiceValidityStartDate) ?: Date()
        } catch (e: ParseException) {
            DebugTracer.debug(e.message ?: "Can't parse selected date", e)
            Date()
        }
        // GregorianCalendar uses the default time zone, so the fields read in onCreate give the
        // local calendar day of the parsed instant.
        calendar.time = gmtDate
        return calendar
    }
}
