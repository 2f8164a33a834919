/*
 * Shows a list in a RecyclerView. replace installs a new list directly when either the old or the
 * new list is null; otherwise it diffs them with DiffUtil on an AsyncTask and dispatches the
 * changes. onBindViewHolder passes each item to the subclass's bind with a flag that marks the
 * first item of its section. That flag is read from the map that computeSections rebuilds from
 * getSection.
 */
package com.calberio.android.eticketing.ui.common;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A generic RecyclerView adapter that uses Data Binding & DiffUtil.
 *
 * @param <T> Type of the items in the list
 * @param <V> The type of the ViewDataBinding
 */
public abstract class DataBoundListAdapter<T, V extends ViewDataBinding>
		extends RecyclerView.Adapter<DataBoundViewHolder<V>> {

	@Nullable
	protected List<T> items;
	private AsyncTask<Void, Void, DiffUtil.DiffResult> updateTask;
	private int dataVersion = 0;
	private LinkedHashMap<String, Integer> sectionMapIndex;

	/**
	 * Maps each non-null section to the index of its first item, so sections [A, A, B] give {A=0,
	 * B=2}. Later duplicates are skipped once the key exists.
	 */
	private void computeSections() {
		sectionMapIndex = new LinkedHashMap<>();
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				String section = getSection(items.get(i));
				if (section != null && !sectionMapIndex.containsKey(section)) {
					sectionMapIndex.put(section, i);
				}
			}
		}
	}

	/**
	 * The default returns null, which stores no sections, so isFirst is false for every item.
	 */
	public String getSection(T item) {
		return null;
	}

	@Override
	public final DataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
		final V binding = createBinding(parent, viewType);
		return new DataBoundViewHolder<V>(binding);
	}

	@Override
	public final void onBindViewHolder(DataBoundViewHolder<V> holder, int position) {
		// A position past the end is clamped to the last item: with 3 items, position 5 reads
		// index 2.
		final T item = items.get(Math.min(position, items.size() - 1));
		String section = getSection(item);
		int sectionStartPosition = sectionMapIndex != null && sectionMapIndex.get(section) != null ? sectionMapIndex.get(section) : -1;
		bind(holder.binding, item, sectionStartPosition == position);
		holder.binding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@SuppressLint("StaticFieldLeak")
	public void replace(List<T> update) {
		// Incremented on every call, including the direct paths. A diff started earlier that
		// finishes later then fails the version check, even if it was never cancelled.
		final int startVersion = ++dataVersion;
		final List<T> oldItems = items;
		if (oldItems == null) {
			if (update == null) return;
			items = update;
			computeSections();
			// no existing items, push updates directly
			notifyDataSetChanged();
		} else if (update == null){
			int size = oldItems.size();
			items = null;
			notifyItemRangeRemoved(0, size);
		} else {
			if (updateTask != null) updateTask.cancel(true);
			// The old map is captured so the diff checks the sections of the list being replaced,
			// even after computeSections rebuilds the field.
			final LinkedHashMap<String, Integer> oldSectionMap = sectionMapIndex;
			updateTask = new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
				@Override
				public DiffUtil.DiffResult doInBackground(Void... voids) {
					return DiffUtil.calculateDiff(new DiffUtil.Callback() {
						@Override
						public int getOldListSize() {
							return oldItems.size();
						}

						@Override
						public int getNewListSize() {
							return update.size();
						}

						@Override
						public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
							T oldItem = oldItems.get(oldItemPosition);
							T newItem = update.get(newItemPosition);
							return DataBoundListAdapter.this.areItemsTheSame(oldItem, newItem);
						}

						@Override
						public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
							T oldItem = oldItems.get(oldItemPosition);
							T newItem = update.get(newItemPosition);

							// an item that starts a section is never reported as unchanged
							String sectionOld = getSection(oldItem);
							String sectionNew = getSection(newItem);
							boolean isSectionStart = false;
							// Two items in the same section, compared case-insensitively, are
							// reported as changed when the old item began that section. This
							// rebinds the row and refreshes its isFirst flag. For old [A, A, B],
							// position 0 always counts as changed, while position 1 falls through
							// to areContentsTheSame.
							if (sectionOld != null && sectionNew != null && sectionOld.equalsIgnoreCase(sectionNew)) {
								isSectionStart = oldSectionMap.get(sectionOld) == oldItemPosition;
							}

							return !isSectionStart && DataBoundListAdapter.this.areContentsTheSame(oldItem, newItem);
						}
					});
				}

				@Override
				public void onPostExecute(DiffUtil.DiffResult diffResult) {
					// if there is another update scheduled, skip this
					if (startVersion != dataVersion) {
						return;
					}
					// items and sections are updated just before dispatching, so the bind calls
					// the dispatch triggers see the new list and its section map.
					items = update;
					computeSections();
					diffResult.dispatchUpdatesTo(DataBoundListAdapter.this);
				}
			};
			updateTask.execute();
		}
	}

	public abstract V createBinding(ViewGroup parent, int viewType);

	public abstract void bind(V binding, T item, boolean isFirst);

	public abstract boolean areItemsTheSame(T oldItem, T newItem);

	public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
