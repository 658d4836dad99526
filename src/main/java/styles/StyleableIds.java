/*
 * Holds attribute id arrays that styled-attribute lookups pass to obtainStyledAttributes, one
 * array per set of attributes. A TypedArray built from one of them is read by position, as
 * AlertDialogParams does with actionBarAttrs under the alert dialog style. The class keeps no
 * instance state and has no methods, so callers use the arrays only through these static fields.
 */
package styles;

/**
 * Abstract and holding only static fields, so the arrays are reached through the class name and no
 * instance is needed.
 */
public abstract class StyleableIds {
    /**
     * Index i of a TypedArray obtained with this array answers the id at position i. Inserting,
     * removing or reordering values here therefore shifts every index a reader passes to
     * getResourceId or similar calls. Ids 2130968669 through 2130968674 also appear in
     * searchViewAttrs; the overlap is fine because each lookup is read against its own array.
     */
    public static final int[] viewAttrs = {2130968627, 2130968628, 2130968629, 2130968669, 2130968670, 2130968671, 2130968672,
            2130968673, 2130968674, 2130968676, 2130968681, 2130968682, 2130968701, 2130968724, 2130968725, 2130968726,
            2130968727, 2130968728, 2130968733, 2130968736, 2130968757, 2130968765, 2130968777, 2130968780, 2130968781,
            2130968813, 2130968816, 2130968844, 2130968853};
    /**
     * With one entry, index 0 is the only position a reader may use. checkboxAttrs and
     * dividerAttrs are likewise single-entry.
     */
    public static final int[] imageAttrs = {16842931};
    public static final int[] checkboxAttrs = {16843071};
    /**
     * Shares ids with viewAttrs, but at different positions: 2130968724 is index 3 here and index
     * 13 in viewAttrs. An index worked out for one array can't be reused for the other.
     */
    public static final int[] buttonAttrs = {2130968627, 2130968628, 2130968653, 2130968724, 2130968816, 2130968853};
    /**
     * AlertDialogParams reads every index from 0 to 7 of these eight entries. It takes layout ids
     * from indices 0, 3, 4 and 7 and a flag from index 6, so changing the length or order here
     * changes what it gets.
     */
    public static final int[] actionBarAttrs = {16842994, 2130968641, 2130968642, 2130968746, 2130968747, 2130968762, 2130968801,
            2130968802};
    public static final int[] checkedTextAttrs = {16843033, 2130968808, 2130968842, 2130968843};
    public static final int[] compoundButtonAttrs = {16843074, 2130968839, 2130968840, 2130968841};
    public static final int[] linearLayoutAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] textAppearanceAttrs = {16842804, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968686,
            2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130968702, 2130968709,
            2130968711, 2130968720, 2130968738, 2130968741, 2130968822, 2130968833};
    /**
     * The longest array here. An index into it counts entries across all its rows, not from the
     * start of one row.
     */
    public static final int[] themeAttrs = {16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968621, 2130968633, 2130968634, 2130968635,
            2130968636, 2130968637, 2130968638, 2130968643, 2130968644, 2130968650, 2130968651, 2130968657, 2130968658,
            2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968675,
            2130968678, 2130968679, 2130968680, 2130968683, 2130968685, 2130968696, 2130968697, 2130968698, 2130968699,
            2130968700, 2130968726, 2130968732, 2130968742, 2130968743, 2130968744, 2130968745, 2130968748, 2130968749,
            2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968773, 2130968774,
            2130968775, 2130968776, 2130968778, 2130968785, 2130968786, 2130968787, 2130968788, 2130968793, 2130968794,
            2130968795, 2130968796, 2130968805, 2130968806, 2130968820, 2130968823, 2130968824, 2130968825, 2130968826,
            2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968854, 2130968855, 2130968856,
            2130968857, 2130968863, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871,
            2130968872, 2130968873, 2130968874};
    public static final int[] dividerAttrs = {2130968616};
    public static final int[] spinnerAttrs = {16843016, 2130968647, 2130968648, 2130968649};
    public static final int[] switchAttrs = {16843015, 2130968639, 2130968645, 2130968646};
    public static final int[] listViewAttrs = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968682, 2130968684, 2130968760,
            2130968799};
    /**
     * Two entries, so readers may use only indices 0 and 1.
     */
    public static final int[] rangeAttrs = {16843436, 16843437};
    public static final int[] viewStubAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Several ids repeat from viewStubAttrs at other positions: 16842766 is index 0 there and
     * index 1 here. Each array needs its own index constants.
     */
    public static final int[] toolbarAttrs = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968610, 2130968618,
            2130968668, 2130968729, 2130968730, 2130968767, 2130968798, 2130968858};
    public static final int[] alertDialogAttrs = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968779,
            2130968811};
    public static final int[] listMenuAttrs = {16843126, 16843465, 2130968768};
    public static final int[] menuViewAttrs = {2130968769, 2130968772};
    public static final int[] popupAttrs = {16842970, 16843039, 16843296, 16843364, 2130968652, 2130968667, 2130968677,
            2130968723, 2130968731, 2130968739, 2130968782, 2130968783, 2130968791, 2130968792, 2130968812, 2130968817,
            2130968864};
    public static final int[] scrollViewAttrs = {16842930, 16843126, 16843131, 16843362, 2130968777};
    public static final int[] tabLayoutAttrs = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130968711, 2130968720, 2130968822, 2130968833};
    public static final int[] searchViewAttrs = {16842927, 16843072, 2130968640, 2130968654, 2130968655, 2130968669, 2130968670,
            2130968671, 2130968672, 2130968673, 2130968674, 2130968757, 2130968758, 2130968759, 2130968761, 2130968763,
            2130968764, 2130968777, 2130968813, 2130968814, 2130968815, 2130968844, 2130968845, 2130968846, 2130968847,
            2130968848, 2130968849, 2130968850, 2130968851, 2130968852};
    public static final int[] sliderAttrs = {16842752, 16842970, 2130968770, 2130968771, 2130968834};
    public static final int[] pagerAttrs = {16842964, 2130968630, 2130968631};
    public static final int[] gridAttrs = {16842960, 16842994, 16842995};
}
