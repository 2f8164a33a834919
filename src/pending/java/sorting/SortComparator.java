/*
 * A Comparator with no wrapped state, whose type alone picks one of eight static comparison
 * methods. Each branch casts both elements to the parameter type of its method and returns that
 * method's result: LayoutNode for type 0, Pair for 1, File for 2, 5 and 6, Map.Entry for 3, and
 * IFavoritePlace for the default branch.
 */
package sorting;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsicsKt;

import com.batch.android.f.b0;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationListFragment;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    // Selects which comparison this comparator forwards to.
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // An element whose class differs from the one the chosen branch casts to throws
        // ClassCastException on its first comparison, so anything sorted with one instance must
        // hold a single element type.
        switch (this.type) {
            case 0:
                return LayoutNode.a((LayoutNode) first, (LayoutNode) second);
            case 1:
                return LayoutIntrinsicsKt.a((Pair) first, (Pair) second);
            case 2:
                return b0.b((File) first, (File) second);
            case 3:
                return com.batch.android.n.a.b((Map.Entry) first, (Map.Entry) second);
            case 4:
                return com.batch.android.s.a.c((com.batch.android.t.a) first, (com.batch.android.t.a) second);
            case 5:
                return CrashlyticsReportPersistence.c((File) first, (File) second);
            case 6:
                return CrashlyticsReportPersistence.a((File) first, (File) second);
            default:
                return FavoriteDestinationListFragment.compareFavoritesByOrder$lambda$3((IFavoritePlace) first, (IFavoritePlace) second);
        }
    }
}
