/*
 * Groups attribute resource ids into int arrays named after styleable sets, so that styled
 * attributes can be read by position, plus one index constant into one of those arrays.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
    public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130968626, 2130969241 };
    public static final int[] FontFamily = { 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134 };
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969126, 2130969135, 2130969136, 2130969137, 2130969925 };
    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] GradientColorItem = { 16843173, 16844052 };
    public static final int[] SwipeRefreshLayout = { 2130969752 };
    /**
     * Index into the one-element SwipeRefreshLayout array, so 0 selects its only attribute id; the
     * array and this index must change together.
     */
    public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
}
