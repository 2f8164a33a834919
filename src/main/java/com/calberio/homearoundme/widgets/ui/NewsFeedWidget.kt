/*
 * Shows the news list as a horizontally swipeable carousel of cards with a page indicator below
 * it. ComposableItem builds a pager and an indicator that share one pager state, so the
 * highlighted dot follows swipes, and both take their page count from news.count(). Each card
 * shows a cropped image, a title, a subtitle and a short description. Tapping a card hands the
 * fragment given to ComposableItem to that item's own callback.
 */
package com.calberio.homearoundme.widgets.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.calberio.design.compose.pagerindicator.HorizontalPagerIndicator
import com.calberio.homearoundme.widgets.R
import com.calberio.model.feature.homearoundme.WidgetItem
import com.ncapdevi.fragnav.NavigationFragment

data class NewsFeedWidget(val news: List<News>) : WidgetItem() {

    /**
     * One carousel page. onNewsClicked receives the NavigationFragment passed into ComposableItem,
     * so each item decides what a tap does.
     */
    data class News(
        val imageUrl: String,
        val title: String,
        val subTitle: String,
        val description: String,
        val onNewsClicked: (NavigationFragment) -> Unit
    )

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    override fun ComposableItem(paddingValues: PaddingValues, fragment: NavigationFragment) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxWidth()) {

            // The page count is read from the news list through a lambda. An empty list gives zero
            // pages, so no card is drawn.
            val pagerState = rememberPagerState { news.count() }
            // The end padding is larger than the start padding, which leaves room for the next
            // card to show at the right edge.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(start = 22.dp, end = 38.dp),
                verticalAlignment = Alignment.Top
            ) { page ->
                val oneNews = news[page]
                // Only pages after the first get a 16dp start padding. This puts a gap between
                // neighbouring cards while the first card lines up with the pager's start padding.
                Card(
                    modifier = Modifier
                        .padding(start = if (page != 0) 16.dp else 0.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    onClick = { oneNews.onNewsClicked(fragment) }
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.padding(bottom = 16.dp)) {

                        val density = LocalDensity.current
                        val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
                        // Subtracting 60dp removes the pager's 22dp start and 38dp end padding. On
                        // a 360dp screen this gives 300dp, so the image is 300dp wide and 300 ×
                        // 9/16 = 168.75dp tall. The conversion to pixels and back to dp leaves the
                        // size unchanged.
                        val spaceWidth = screenWidthDp - 60.dp
                        val spaceWidthPx = with(density) { spaceWidth.toPx() }

                        // 16:9 image spanning the available width
                        AsyncImage(
                            modifier = Modifier.size(
                                with(density) { spaceWidthPx.toDp() }, with(density) {
                                    (spaceWidthPx * 9f / 16f).toDp()
                                }),
                            model = oneNews.imageUrl,
                            contentDescription = stringResource(
                                R.string.news_feed_widget_a11y_image, oneNews.title),
                            contentScale = ContentScale.Crop)

                        // The title is cut to one line with an ellipsis, so a long headline cannot
                        // push the rest of the card down.
                        Text(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            text = oneNews.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.subtitle2)

                        // The subtitle is bold and also limited to one ellipsized line.
                        Text(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            text = oneNews.subTitle,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.caption)

                        // The fixed 48dp height gives one-line and two-line descriptions the same
                        // space, so neighbouring cards keep a consistent height.
                        Text(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                .height(48.dp),
                            text = oneNews.description,
                            color = Color(0xFF666666),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.caption)
                    }
                }
            }

            // The indicator reads the same pagerState as the pager, so the active dot tracks the
            // visible page. Its pageCount must match the pager's count for the dots to line up
            // with the pages.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = news.count(),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp),
                activeColor = MaterialTheme.colors.onPrimary,
                activeIndicatorWidth = 12.dp
            )
        }
    }
}
