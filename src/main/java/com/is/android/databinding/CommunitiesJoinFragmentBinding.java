/*
 * Collects the four required child views of the communities_join_fragment layout under its
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up
 * communities_recycler, multi_states_container, title and titleContainer in that order and throws
 * on the first one not found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.kennyc.view.MultiStateView;

/**
 * A viewbinding-generated utility class to access layout views in
 * {@code communities_join_fragment.xml}.
 *
 * @see CommunitiesJoinFragmentBinding#bind(View)
 * @see CommunitiesJoinFragmentBinding#inflate(LayoutInflater)
 * @see CommunitiesJoinFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class CommunitiesJoinFragmentBinding implements ViewBinding {
  /**
   * This is the RelativeLayout that bind received as the root, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with the specified id: {@code communities_recycler}
   *
   * @see CommunitiesJoinFragmentBinding#bind(View)
   */
  @NonNull
  public final RecyclerView communitiesRecycler;

  /**
   * The view with the specified id: {@code multi_states_container}
   *
   * @see CommunitiesJoinFragmentBinding#bind(View)
   */
  @NonNull
  public final MultiStateView multiStatesContainer;

  /**
   * The view with the specified id: {@code title}
   *
   * @see CommunitiesJoinFragmentBinding#bind(View)
   */
  @NonNull
  public final TextView title;

  /**
   * The view with the specified id: {@code titleContainer}
   *
   * @see CommunitiesJoinFragmentBinding#bind(View)
   */
  @NonNull
  public final RelativeLayout titleContainer;

  private CommunitiesJoinFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView communitiesRecycler, @NonNull MultiStateView multiStatesContainer,
      @NonNull TextView title, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.communitiesRecycler = communitiesRecycler;
    this.multiStatesContainer = multiStatesContainer;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static CommunitiesJoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so inflate returns the layout's own root and not
    // the parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.communities_join_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesJoinFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error after the block reports exactly the
    // view that was missing.
    int id;
    // The end of this labeled block is reached only through a break, since its last statement
    // returns the binding.
    missingId: {
      id = R.id.communities_recycler;
      RecyclerView communitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (communitiesRecycler == null) {
        break missingId;
      }

      id = R.id.multi_states_container;
      MultiStateView multiStatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStatesContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout.
      return new CommunitiesJoinFragmentBinding((RelativeLayout) rootView, communitiesRecycler,
          multiStatesContainer, title, titleContainer);
    }
    // Turns the numeric id into its resource name for a readable message. A missing view always
    // raises an exception; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
