/*
 * Looks up the seven required child views of the communities_fragment layout and holds them with
 * its RelativeLayout root. The inflate methods create the view tree and hand it to bind. bind
 * finds each id in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. The title_layout child is wrapped in its own TitleRegistrationStepsBinding rather
 * than stored as a plain view. Instances are built only through bind, since the constructor is
 * private.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;
import com.kennyc.view.MultiStateView;

/**
 * A viewbinding-generated utility class to access layout views in
 * {@code communities_fragment.xml}.
 *
 * @see CommunitiesFragmentBinding#bind(View)
 * @see CommunitiesFragmentBinding#inflate(LayoutInflater)
 * @see CommunitiesFragmentBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
@SuppressWarnings("ConstantConditions")
public final class CommunitiesFragmentBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. bind casts the given root to
   * RelativeLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with the specified id: {@code alreadyMember}
   *
   * @see CommunitiesFragmentBinding#bind(View)
   */
  @NonNull
  public final Button alreadyMember;

  /**
   * The view with the specified id: {@code alreadyMemberContainer}
   *
   * @see CommunitiesFragmentBinding#bind(View)
   */
  @NonNull
  public final RelativeLayout alreadyMemberContainer;

  /**
   * The view with the specified id: {@code communities_recycler}
   *
   * @see CommunitiesFragmentBinding#bind(View)
   */
  @NonNull
  public final RecyclerView communitiesRecycler;

  /**
   * The view with the specified id: {@code multi_states_container}
   *
   * @see CommunitiesFragmentBinding#bind(View)
   */
  @NonNull
  public final MultiStateView multiStatesContainer;

  /**
   * The view with the specified id: {@code submit_community_button}
   *
   * @see CommunitiesFragmentBinding#bind(View)
   */
  @NonNull
  public final BorderedButtonView submitCommunityButton;

  /**
   * The view with the specified id: {@code submit_container}
   *
   * @see CommunitiesFragmentBinding#bind(View)
   */
  @NonNull
  public final RelativeLayout submitContainer;

  /**
   * The view with the specified id: {@code title_layout}
   *
   * @see CommunitiesFragmentBinding#bind(View)
   */
  @NonNull
  public final TitleRegistrationStepsBinding titleLayout;

  /**
   * This constructor is private, so it is only reached from bind after every view has been found
   * non-null.
   */
  private CommunitiesFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button alreadyMember,
      @NonNull RelativeLayout alreadyMemberContainer, @NonNull RecyclerView communitiesRecycler,
      @NonNull MultiStateView multiStatesContainer, @NonNull BorderedButtonView submitCommunityButton,
      @NonNull RelativeLayout submitContainer,
      @NonNull TitleRegistrationStepsBinding titleLayout) {
    this.rootView = rootView;
    this.alreadyMember = alreadyMember;
    this.alreadyMemberContainer = alreadyMemberContainer;
    this.communitiesRecycler = communitiesRecycler;
    this.multiStatesContainer = multiStatesContainer;
    this.submitCommunityButton = submitCommunityButton;
    this.submitContainer = submitContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's own layout params from the XML, and
   * nothing is attached.
   */
  @NonNull
  public static CommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // returned view is the layout's root rather than the parent. A true attachToParent requires a
    // non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.communities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names the one that
    // was missing.
    int id;
    // Each lookup breaks out of this labeled block on null. The block's last statement returns, so
    // the code after it runs only after a break.
    missingId: {
      id = R.id.alreadyMember;
      Button alreadyMember = ViewBindings.findChildViewById(rootView, id);
      if (alreadyMember == null) {
        break missingId;
      }

      id = R.id.alreadyMemberContainer;
      RelativeLayout alreadyMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (alreadyMemberContainer == null) {
        break missingId;
      }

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

      id = R.id.submit_community_button;
      BorderedButtonView submitCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (submitCommunityButton == null) {
        break missingId;
      }

      id = R.id.submit_container;
      RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // This view is found as a plain View and then handed to TitleRegistrationStepsBinding.bind,
      // so the field exposes that nested binding instead of the raw view.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleRegistrationStepsBinding binding_titleLayout = TitleRegistrationStepsBinding.bind(titleLayout);

      return new CommunitiesFragmentBinding((RelativeLayout) rootView, alreadyMember,
          alreadyMemberContainer, communitiesRecycler, multiStatesContainer,
          submitCommunityButton, submitContainer, binding_titleLayout);
    }
    // Example: if communities_recycler is absent, id still holds R.id.communities_recycler, and
    // getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
