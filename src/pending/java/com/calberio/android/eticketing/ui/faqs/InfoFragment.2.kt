package com.calberio.android.eticketing.ui.faqs

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.calberio.android.mticket.commons.ui.FaqInfoCard
import com.calberio.design.compose.util.primaryAction
import com.calberio.design.compose.util.toAnnotatedString
import com.`is`.android.sharedextensions.getIdentifier

/**
 * One card: optional image, then optional HTML text, then a full-width divider. With neither
 * given, only padding and the divider remain.
 */
@Composable
private fun ImageInfoCard(
    text: String? = null,
    @DrawableRes imageRes: Int? = null,
    warning: Boolean = false
) {
    Column(
        modifier =
            Modifier.padding(horizontal = 10.dp, vertical = 20.dp)
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        imageRes?.let {
            Image(painter = painterResource(id = it), contentDescription = null)
            Spacer(modifier = Modifier.height(16.dp))
        }

        text?.let {
            // The text is parsed as HTML in compact mode, so markup in step strings is rendered
            // rather than shown literally.
            val annotatedString = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toAnnotatedString()
            Text(
                text = annotatedString,
                color = if (warning) Color.Red else Color.Unspecified,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
    Divider(modifier = Modifier.fillMaxWidth())
}

@Composable
internal fun InfoFragmentContent(
    steps: List<String>,
    imageName: String,
    itemsCount: Int?,
    warningItems: List<Int>,
    onBackClicked: () -> Unit,
    isButtonVisible: Boolean = false
) {
    Column(
        modifier = Modifier.scrollable(rememberScrollState(), orientation = Orientation.Vertical),
        verticalArrangement = Arrangement.Top,
    ) {
        // A non-null itemsCount switches to image cards and sets how many are drawn, independent
        // of the steps list size.
        if (itemsCount != null) {
            // Images are looked up as drawables named after imageName followed by the 1-based item number
            repeat(itemsCount) {
                val context = LocalContext.current
                val imageIdentifier = context.getIdentifier("$imageName${it + 1}", "drawable")
                // warningItems holds 1-based item numbers, matching the drawable suffix; for
                // example, 2 marks the second card.
                val warning = warningItems.contains(it + 1)
                ImageInfoCard(
                    steps.getOrNull(it),
                    imageIdentifier,
                    warning
                )
            }
        } else {
            // Without a count, each step becomes a numbered FAQ card starting at 1.
            steps.forEachIndexed { index, step ->
                FaqInfoCard(index + 1, step)
            }
        }
        if (isButtonVisible) {
            // The weighted spacer takes the leftover height so the button sits at the bottom of
            // the column.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = onBackClicked,
                modifier = Modifier
                    .primaryAction()
                    .padding(8.dp)
            ) {

            }
        }
    }
}
