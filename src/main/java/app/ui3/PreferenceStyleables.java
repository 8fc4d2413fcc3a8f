/*
 * Holds fixed arrays of integer attribute identifiers, one array per preference or screen kind, as
 * public static constants with no behaviour. Every array lists its values in ascending order.
 * Several arrays overlap: the list and multi-select list arrays are identical, and both contain
 * every value of preferenceAttrs.
 */
package app.ui3;

/**
 * Declared abstract and given only static fields, so it acts purely as a constant holder and
 * cannot be instantiated directly.
 */
public abstract class PreferenceStyleables {
    public static final int[] preferenceAttrs = new int[]{
            16843247,
            16843248,
            16843249,
            2130969016,
            2130969807,
            2130969808
    };
    public static final int[] preferenceAttrsExtended = new int[]{
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130969009,
            2130969010,
            2130969011,
            2130969015,
            2130969538,
            2130969601
    };
    /**
     * Its single value is also the last entry of checkBoxPreferenceAttrs.
     */
    public static final int[] switchPreferenceAttrs = new int[]{
            2130970007
    };
    public static final int[] checkBoxPreferenceAttrs = new int[]{
            16842930,
            16843256,
            2130969072,
            2130969073,
            2130970007
    };
    /**
     * Equal to checkBoxPreferenceAttrs without that array's last value.
     */
    public static final int[] dialogPreferenceAttrs = new int[]{
            16842930,
            16843256,
            2130969072,
            2130969073
    };
    /**
     * The largest set, 36 values; an insertion must keep the ascending order, and it shifts the
     * position of every later value.
     */
    public static final int[] preferenceFragmentAttrs = new int[]{
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130968629,
            2130968631,
            2130969001,
            2130969005,
            2130969057,
            2130969059,
            2130969169,
            2130969200,
            2130969205,
            2130969238,
            2130969270,
            2130969282,
            2130969553,
            2130969582,
            2130969679,
            2130969717,
            2130969748,
            2130969806,
            2130969947,
            2130970047
    };
    public static final int[] preferenceHeaderAttrs = new int[]{
            16843239,
            2130969228,
            2130969554
    };
    public static final int[] preferenceThemeAttrs = new int[]{
            16843039,
            16843040,
            2130969458,
            2130969464
    };
    public static final int[] seekBarPreferenceAttrs = new int[]{
            16842994,
            16843062,
            2130968624,
            2130969471,
            2130969676,
            2130969726,
            2130970002
    };
    /**
     * Holds all six values of preferenceAttrs plus four more, merged in ascending order.
     */
    public static final int[] listPreferenceAttrs = new int[]{
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969016,
            2130969807,
            2130969808,
            2130969816,
            2130969817
    };
    /**
     * Identical value for value to listPreferenceAttrs; a change to one is not mirrored in the
     * other, so both must be edited together.
     */
    public static final int[] multiSelectListPreferenceAttrs = new int[]{
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969016,
            2130969807,
            2130969808,
            2130969816,
            2130969817
    };
}
