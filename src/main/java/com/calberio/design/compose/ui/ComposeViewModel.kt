/*
 * Keeps the Compose theme. It builds a default from color resources and shape styles, persists
 * themes as JSON in SharedPreferences, and exposes the current theme as a value, a Flow and a
 * StateFlow. getTheme loads the cached or stored theme, merges it with a freshly built default and
 * pushes the result into a shared MutableStateFlow. saveTheme writes the preferences and updates
 * the same cache and flow. A factory function builds the view model from the context's default
 * preferences.
 */
package com.calberio.design.compose.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.appcompat.widget.TintTypedArray
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.calberio.design.R
import com.calberio.design.compose.model.LightDarkColors
import com.calberio.design.compose.model.Theme
import com.calberio.design.compose.model.ThemeFontFamily
import com.calberio.design.compose.model.ThemeShapeCornerFamily
import com.`is`.android.sharedextensions.merge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * ComposeViewModel handles theme data for all [ComposeView]'s and Compose UI.
 * It takes in a [prefs] object so those values are persistent over time.
 *
 * Developers can both save and get themes, or even flows of themes to control themes in a reactive way.
 */

public class ComposeViewModel(private val prefs: SharedPreferences, private val gson: Gson = Gson()) : ViewModel() {
    /*builds a theme with the provided params. reads the network colors and the background through getColor, the rest are fixed values.*/
    fun generateTheme(
        takeInAttrs: Boolean = false,
        smallCornerSize: Int,
        mediumCornerSize: Int,
        largeCornerSize: Int,
        getColor: (Int) -> Int
    ): Theme = Theme(
        primaryColor = Color(
            getColor(
                if (takeInAttrs) R.attr.networkPrimaryColor else R.color.networkPrimaryColor
            )
        ).let {
            // With takeInAttrs true these ids are theme attributes, so getColor must resolve
            // attributes. The default false passes color resource ids, as getDefaultTheme does.
            // Network and toolbar colors use one value for light and dark.
            LightDarkColors(
                light = it,
                dark = it
            )
        },
        onPrimaryColor = Color(
            getColor(
                if (takeInAttrs) com.google.android.material.R.attr.colorOnPrimary else R.color.networkOnPrimaryColor
            )
        ).let {
            LightDarkColors(
                light = it, dark = it
            )
        },
        secondaryColor = Color(
            getColor(
                if (takeInAttrs) R.attr.networkSecondaryColor else R.color.networkSecondaryColor
            )
        ).let {
            LightDarkColors(
                light = it, dark = it
            )
        },

        toolbarColor = Color(
            getColor(
                if (takeInAttrs) R.attr.toolbarBackgroundColor else R.color.toolbarBackgroundColor
            )
        ).let {
            LightDarkColors(
                light = it, dark = it
            )
        },

        successColor = Color(0xFF138931).let {
            LightDarkColors(
                light = it, dark = it
            )
        },

        surfaceColor = LightDarkColors(
            light = Color.White, dark = Color(0xFF121212)
        ),
        greySurfaceColor = Color(getColor(R.color.light_background)).let {
            // Grey surface reads color resources even when takeInAttrs is true. It is the only
            // color whose dark variant also comes from getColor.
            LightDarkColors(
                light = it, dark = Color(getColor(R.color.black_light))
            )
        },
        lightGreySurfaceColor = Color(0xFFFBFCFD).let {
            LightDarkColors(
                light = it, dark = Color(0xFF040302)
            )
        },
        backgroundColor = Color(0xFFF5F5F5).let {
            LightDarkColors(
                light = it, dark = Color(0xFF1F1F1F)
            )
        },

        fontFamily = ThemeFontFamily.Default,

        shapeCornerFamily = ThemeShapeCornerFamily.Rounded,

        smallShapeCornerSize = smallCornerSize,
        mediumShapeCornerSize = mediumCornerSize,
        largeShapeCornerSize = largeCornerSize
    )


    /**
     * The lint suppression covers TintTypedArray, an AppCompat class restricted to library use.
     */
    @SuppressLint("RestrictedApi")
    fun getDefaultTheme(context: Context): Theme {
        /*get our default sizes*/
        val smallAttr = TintTypedArray.obtainStyledAttributes(
            context,
            R.style.ShapeAppearance_App_SmallComponent,
            intArrayOf(
                com.google.android.material.R.attr.cornerSize
            )
        )

        val mediumAttr = TintTypedArray.obtainStyledAttributes(
            context,
            R.style.ShapeAppearance_App_MediumComponent,
            intArrayOf(
                com.google.android.material.R.attr.cornerSize
            )
        )
        val largeAttr = TintTypedArray.obtainStyledAttributes(
            context,
            R.style.ShapeAppearance_App_LargeComponent,
            intArrayOf(
                com.google.android.material.R.attr.cornerSize
            )
        )

        // Reads cornerSize from each shape style, falling back to 4, 4 and 0. toInt truncates the
        // pixel value, so 4.5 becomes 4. These values are copied out before the arrays are
        // recycled below.
        val defaultSmallCornerSize = smallAttr.getDimension(0, 4f).toInt()
        val defaultMediumCornerSize = mediumAttr.getDimension(0, 4f).toInt()
        val defaultLargeCornerSize = largeAttr.getDimension(0, 0f).toInt()

        val defaultTheme = generateTheme(
            smallCornerSize = defaultSmallCornerSize,
            mediumCornerSize = defaultMediumCornerSize,
            largeCornerSize = defaultLargeCornerSize,
            getColor = context::getColor,
        )

        /*clean up*/
        smallAttr.recycle()
        mediumAttr.recycle()
        largeAttr.recycle()

        return defaultTheme
    }

    /*saves a theme object.*/
    public fun saveTheme(theme: Theme) {
        // apply writes the JSON asynchronously. The cache and flow update at once, so getTheme and
        // collectors see the new theme before the write lands. The theme is stored as given,
        // without the merge that getTheme does.
        prefs.edit().putString("InstantAndroidComposeThemePref2", gson.toJson(theme)).apply()
        this._theme = theme
        _themeFlow.value = theme
    }

    /**
     * Once set, the cache takes priority over preferences in getTheme. The flow starts null until
     * getTheme or saveTheme runs, which is why the flow getters filter nulls.
     */
    private var _theme: Theme? = null
    private val _themeFlow: MutableStateFlow<Theme?> = MutableStateFlow(null)

    /*generates the default theme then takes the cached or saved theme, falling back to the default. the stored state is that theme merged over the default. */
    public fun getTheme(context: Context): Theme = getDefaultTheme(context).let { defaultTheme ->
        (_theme ?: prefs.getString("InstantAndroidComposeThemePref2", null)?.let { themeJson ->
            try {
                // A parse failure yields the default theme. Each call rebuilds the default from
                // styled attributes, even when a cached theme exists.
                gson.fromJson(themeJson, Theme::class.java)
            } catch (e: Exception) {
                defaultTheme
            }
        }.let { savedTheme ->
            savedTheme ?: defaultTheme
        }).also { theme ->
            _theme = defaultTheme.merge(theme)
            // Every call rewrites the cache and flow. A StateFlow ignores a value equal to its
            // current one, so collectors see only changed themes.
            _themeFlow.value = _theme
        }
    }

    /**
     * getTheme runs only to fill the flow. Its return value is discarded, and the flow emits the
     * current theme and then later saves.
     */
    public fun getThemeFlow(context: Context): Flow<Theme> = getTheme(context).let {
        _themeFlow.filterNotNull()
    }

    /**
     * Seeds the state with the current flow value and calls getTheme only when nothing is cached.
     * Each call creates a new StateFlow in viewModelScope that keeps the upstream active for 5
     * seconds after its last collector leaves.
     */
    public fun getThemeStateFlow(context: Context): StateFlow<Theme> = (_themeFlow.value ?: getTheme(context)).let { theme ->
        _themeFlow
            .filterNotNull()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), theme)
    }

}

/**
 * The returned factory ignores modelClass and builds a ComposeViewModel from the default
 * preferences of the captured context each time create runs.
 */
fun composeViewModelFactory(context: Context): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)

            return ComposeViewModel(prefs) as T
        }
    }
}
