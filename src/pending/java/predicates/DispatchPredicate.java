/*
 * A Predicate that wraps a one-argument Kotlin function and, for each tested item, returns the
 * result of a static helper chosen by type; the helper receives the item first and the function
 * second. Type 0 uses the ticket repository module helper, while 1, 2 and any other value use
 * three filter-list helpers of the bottom-sheet settings view model.
 */
package predicates;

import com.calberio.android.eticketing.koin.MticketRepositoryModuleKt;
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsViewModel;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class DispatchPredicate implements Predicate {
    public final Function1 function1;
    // Selects which filter callback this predicate forwards to.
    public final int type;

    public DispatchPredicate(Function1 function1, int type) {
        this.type = type;
        this.function1 = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        Function1 function1 = this.function1;
        switch (this.type) {
            case 0:
                return MticketRepositoryModuleKt.testPredicate$lambda$3$lambda$2(item, function1);
            case 1:
                return BottomSheetSettingsViewModel.getFilterList$lambda$11$lambda$6$lambda$3(item, function1);
            case 2:
                return BottomSheetSettingsViewModel.getFilterList$lambda$11$lambda$7$lambda$4(item, function1);
            default:
                return BottomSheetSettingsViewModel.getFilterList$lambda$11$lambda$13$lambda$10(item, function1);
        }
    }
}
