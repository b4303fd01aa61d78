/*
 * Static-only holder of constant int arrays named after preference and widget types. It is never
 * instantiated for its values, and each array is shared by every reader.
 */
package app.settings;

public abstract class StyleableAttrs {

    /**
     * Each array here keeps its values in ascending order, so a new value belongs at its sorted
     * position rather than at the end.
     */
    public static final int[] PREFERENCE_ATTRS = new int[]{16843247, 16843248, 16843249, 2130968920, 2130969549, 2130969550};
    public static final int[] CHIP_GROUP_ATTRS = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968913, 2130968914, 2130968915, 2130968919, 2130969363, 2130969416};
    public static final int[] SWITCH_ATTRS = new int[]{2130969741};
    public static final int[] CHECK_BOX_ATTRS = new int[]{16842930, 16843256, 2130968972, 2130968973, 2130969741};
    /**
     * Equals CHECK_BOX_ATTRS without its last value, and that last value alone forms SWITCH_ATTRS.
     */
    public static final int[] SWITCH_COMPAT_ATTRS = new int[]{16842930, 16843256, 2130968972, 2130968973};
    /**
     * The largest table, with 36 values, whose positions shift if any value is inserted or
     * removed.
     */
    public static final int[] VIEW_ATTRS = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968623, 2130968625, 2130968907, 2130968910, 2130968960, 2130968962, 2130969055, 2130969097, 2130969102, 2130969129, 2130969159, 2130969168, 2130969377, 2130969404, 2130969471, 2130969483, 2130969496, 2130969548, 2130969676, 2130969759};
    public static final int[] TEXT_ATTRS = new int[]{16843239, 2130969124, 2130969378};
    public static final int[] SLIDER_ATTRS = new int[]{16843039, 16843040, 2130969306, 2130969310};
    public static final int[] TAB_ATTRS = new int[]{16842994, 16843062, 2130968618, 2130969315, 2130969468, 2130969490, 2130969738};
    /**
     * Contains PREFERENCE_ATTRS plus four more entries.
     */
    public static final int[] BUTTON_ATTRS = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968920, 2130969549, 2130969550, 2130969557, 2130969558};
}
