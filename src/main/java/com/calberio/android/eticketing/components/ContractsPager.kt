package com.calberio.android.eticketing.components

import android.content.res.Resources
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calberio.android.eticketing.data.contract.WalletContractItem

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContractsPager(
    contracts: List<WalletContractItem>,
    loading: Boolean = false,
    resources: Resources,
    onContractClick: (contract: WalletContractItem) -> Unit
) {
    // Current page survives recomposition; when loading ends and the page count changes, the kept
    // index may need to be within the new count.
    // While loading, a single placeholder page is shown
    val pageCount = if (loading) 1 else contracts.size
    val pagerState: PagerState = rememberPagerState(pageCount = { pageCount })

    // With loading true, no contract is looked up, so contract is null and
    // ContractCard gets null, which makes it the placeholder. Each card's click is forwarded
    // unchanged to the caller.
    HorizontalPager(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 64.dp),
        verticalAlignment = Alignment.Top,
        pageContent = { page ->
            val contract = if (loading) null else contracts.getOrNull(index = page)
            ContractCard(
                item = contract,
                resources = resources,
                onClick = { onContractClick(it) }
            )
        }
    )
}
