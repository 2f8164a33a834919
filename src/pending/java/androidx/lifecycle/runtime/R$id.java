/*
 * Exposes a single int constant used as a view id resource value.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static final int view_tree_lifecycle_owner = 2131364060;

}
