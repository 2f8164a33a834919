/*
 * Click listener bound to an AddIdentityProofFragment that routes each click, with the clicked
 * view, to one of three static handlers on that fragment class. Kinds 0 and 1 pick the first two
 * handlers and every other kind falls to the third.
 */
package calberio.identity.ui;

import android.view.View;

import com.calberio.authentication.ui.profile.documents.AddIdentityProofFragment;

public final class IdentityProofClickListener implements View.OnClickListener {
  /**
   * Held as a strong reference, so the fragment stays reachable for as long as a view keeps this
   * listener.
   */
  public final AddIdentityProofFragment fragment;
  public final int kind;

  public IdentityProofClickListener(final AddIdentityProofFragment fragment, final int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    int kind = this.kind;
    AddIdentityProofFragment fragment = this.fragment;
    switch(kind) {
      case 0: {
        AddIdentityProofFragment.onFirstViewClicked(fragment, view);
        break;
      }
      case 1: {
        AddIdentityProofFragment.onSecondViewClicked(fragment, view);
        break;
      }
      default: {
        AddIdentityProofFragment.onThirdViewClicked(fragment, view);
        break;
      }
    }
  }
}
