/*
 * A click listener that binds an Action to the around-me detail bottom sheet fragment and, on
 * click, hands both with the clicked view to one of two static setup handlers of that fragment.
 * Type 0 picks the first handler and every other value picks the second.
 */
package aroundme;

import android.view.View;

import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetFragment;
import com.calberio.model.core.data.action.Action;

public final class AroundMeActionClickListener implements View.OnClickListener {
    public final Action action;
    public final AroundMeDetailBottomSheetFragment aroundMeDetailBottomSheetFragment;
    // Selects which click callback this listener forwards to.
    public final int type;

    public AroundMeActionClickListener(Action action, AroundMeDetailBottomSheetFragment aroundMeDetailBottomSheetFragment, int type) {
        this.type = type;
        this.action = action;
        this.aroundMeDetailBottomSheetFragment = aroundMeDetailBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AroundMeDetailBottomSheetFragment aroundMeDetailBottomSheetFragment = this.aroundMeDetailBottomSheetFragment;
        Action action = this.action;
        // The action is passed first and the fragment second, which is the argument order both
        // handlers take; swapping them would not match either signature.
        switch (this.type) {
            case 0:
                AroundMeDetailBottomSheetFragment.setUpViews$lambda$8$lambda$6$lambda$5(action, aroundMeDetailBottomSheetFragment, view);
                return;
            default:
                AroundMeDetailBottomSheetFragment.setUpViews$lambda$8$lambda$6$lambda$4(action, aroundMeDetailBottomSheetFragment, view);
                return;
        }
    }
}
