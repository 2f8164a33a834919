/*
 * A Comparator that wraps a two-argument Kotlin function and, for each comparison, passes that
 * function and both elements to a static helper chosen by type. Type 0 uses the board-line start
 * sort helper, 1 uses the board-line end sort helper, and any other value uses the favorite-line
 * disruptions helper.
 */
package comparators;

import com.calberio.feature.schedules.disruptions.board.data.BoardLineKt;
import com.is.android.views.disruptions.states.adapterdelegates.DisruptionsStatesFavLineDisruptionsAdapterDelegate;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class DispatchComparator implements Comparator {
    public final Function2 function2;
    // Selects which comparison callback this comparator forwards to.
    public final int type;

    public DispatchComparator(Function2 function2, int type) {
        this.type = type;
        this.function2 = function2;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Function2 function2 = this.function2;
        // The helper's result is returned unchanged, so its sign and the resulting order come
        // entirely from the chosen helper.
        switch (this.type) {
            case 0:
                return BoardLineKt.sortedStarts$lambda$7(function2, first, second);
            case 1:
                return BoardLineKt.sortedEnds$lambda$8(function2, first, second);
            default:
                return DisruptionsStatesFavLineDisruptionsAdapterDelegate.DisruptionsStatesFavLineDisruptionsHolder.bindTo$lambda$1(function2, first, second);
        }
    }
}
