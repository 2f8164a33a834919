/*
 * Bundles drawable and string resource ids with a position, and @Parcelize makes it Parcelable.
 */
package com.calberio.onboarding.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Because position is private, code outside the class can reach it only through equals, hashCode,
 * toString, copy and parcelling.
 */
@Parcelize
data class OnBoardingItem(private var position: Int, @DrawableRes val icon: Int, @DrawableRes val imageBottomDecoration: Int?, @StringRes val title: Int, @StringRes val description: Int, ) : Parcelable
