package d9;

/**
 * The layouts included in a binding's layout (androidx ViewDataBinding.IncludedLayouts): for each
 * binding slot that holds includes, the included layouts' names, the slots their bindings go to and
 * their layout ids. Entries are written in the order the bindings use: index, slots, layout ids,
 * names.
 */
public class u_2 {

    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public u_2(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    public void W(int index, int[] slots, int[] layoutIds, String[] layoutNames) {
        this.layouts[index] = layoutNames;
        this.indexes[index] = slots;
        this.layoutIds[index] = layoutIds;
    }

    public void setIncludes(int index, int[] slots, int[] layoutIds, String[] layoutNames) {
        W(index, slots, layoutIds, layoutNames);
    }
}
