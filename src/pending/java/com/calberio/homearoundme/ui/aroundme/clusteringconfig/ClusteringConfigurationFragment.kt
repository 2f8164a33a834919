package com.calberio.homearoundme.ui.aroundme.clusteringconfig

import android.content.Context
import android.widget.Toast
import androidx.annotation.Keep
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.getResultFromFragment
import com.calberio.core.utilities.result.Result
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.homearoundme.data.model.clustering.ClusteringGroupItem
import com.calberio.homearoundme.ui.aroundme.clusteringconfig.components.ClusterActions
import com.calberio.homearoundme.ui.aroundme.clusteringconfig.components.ClusterGroupCard
import com.calberio.homearoundme.ui.aroundme.clusteringconfig.components.RangeEditDialog
import com.calberio.homearoundme.ui.aroundme.clusteringconfig.components.RangeEditValue
import com.`is`.android.sharedextensions.copyToClipboard
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.system.exitProcess

@Keep
class ClusteringConfigurationFragment : ComposeFragment() {

	private val viewModel: ClusteringConfigurationViewModel by viewModel()

	private fun showAddFragment(count: Int) {
		lifecycleScope.launch {
			// The result is null when the modal closes without a "groupCreated" result, and then
			// no group is added; a missing "groupModes" array becomes an empty list.
			getResultFromFragment(
				fragment = ClusteringConfigurationAddFragment.newInstance(count),
				requestKey = "groupCreated",
				presentInBottomSheet = true,
				bundleUnmapper = {
					it.getString("groupType") to (it.getStringArray("groupModes") ?: arrayOf()).toList()
				}
			)?.let { (type, modes) -> viewModel.addGroup(type, modes) }
		}
	}

	fun Context.showToast(message: String) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show()
	}

	@Composable
	override fun SetContent() {
		val context = LocalContext.current
		val config by viewModel.config.collectAsState()
		val density = LocalDensity.current
		var actionsHeight by remember { mutableStateOf(0.dp) }
		var deleteGroupDialog by remember { mutableStateOf<ClusteringGroupItem?>(null) }
		var restartGroupDialog by remember { mutableStateOf(false) }
		val focusedItem by viewModel.focusedItem.collectAsState()
		val listState = rememberLazyListState()

		var rangeEditMode: Pair<RangeEditValue, ClusteringGroupItem>? by remember { mutableStateOf(null) }

		LaunchedEffect(focusedItem) {
			focusedItem?.let {
				// indexOf returns -1 when the focused item is no longer in config, so the scroll
				// target depends on the item still being present in the current list.
				listState.scrollToItem(config.indexOf(it))
			}
		}

		Box(modifier = Modifier
			.fillMaxSize()
			.background(MaterialTheme.colors.surface)) {
			// A non-null group means the delete confirmation is showing; the group is cleared on
			// confirm or dismiss.
			if (deleteGroupDialog != null) {
				AlertDialog(onDismissRequest = { deleteGroupDialog = null }, confirmButton = {
					Button(onClick = {
						deleteGroupDialog?.run {
							viewModel.deleteGroup(this)
						}
						deleteGroupDialog = null
					}) {
					}
				}, title = {
				}, text = {
				})
			}
			// Confirming ends the activity and then the whole process with exitProcess(0), so the
			// saved configuration only takes effect on the next launch.
			if (restartGroupDialog) {
				AlertDialog(onDismissRequest = { restartGroupDialog = false }, confirmButton = {
					Button(onClick = {
						requireActivity().finish()
						restartGroupDialog = false
						exitProcess(0)
					}) {
					}
				}, dismissButton = {
					TextButton(onClick = { restartGroupDialog = false }) {
					}
				}, title = {
				}, text = {
				})
			}


			// Passing nulls while no range is being edited lets the dialog stay hidden; its
			// dismiss callback resets the edit mode.
			RangeEditDialog(
				rangeEditMode?.first,
				rangeEditMode?.second,
				onEdit = {
					viewModel.editGroup(it)
				}) { rangeEditMode = null }
			LazyColumn(
				modifier = Modifier.imePadding(),
				state = listState,
				contentPadding = PaddingValues(bottom = actionsHeight),
			) {
				// Keys are the group ids, so a card keeps its remembered state when groups are
				// added or deleted above it, and ids must be unique within config.
				itemsIndexed(config, key = { _, it -> it.id.toString() }) { index, item ->
					ClusterGroupCard(
						index + 1,
						item,
						focused =  item.id == focusedItem?.id,
						onGroupDelete = { deleteGroupDialog = it }
					) {
						// Pairs the value being edited with the card's group, so the dialog knows
						// which group to update.
						rangeEditMode = it to item
					}
				}
			}

			ClusterActions(
				modifier = Modifier
					.fillMaxWidth()
					.align(Alignment.BottomCenter)
					.onSizeChanged { actionsHeight = with(density) { it.height.toDp() } },
				{
					context.copyToClipboard(viewModel.getPlainConfig())
					context.showToast("Configuration copiée avec succès !")
				},
				{ showAddFragment(config.size + 1) },
				{ viewModel.validateConfig().also { result -> if (result is Result.Success) restartGroupDialog = true else context.showToast("Impossible de mettre à jour la configuration...") } },
				{ viewModel.resetConfig().also { restartGroupDialog = true } }
			)
		}
	}

}
