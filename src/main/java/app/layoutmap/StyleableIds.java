/*
 * Exposes one public static array of twelve attribute resource ids in ascending order.
 */
package app.layoutmap;

public abstract class StyleableIds {
   // Attribute resource ids.
   public static final int[] attributeIds = new int[]{2130968692, 2130968699, 2130968811, 2130968812, 2130968813, 2130968814, 2130968976, 2130969118, 2130969462, 2130969476, 2130969555, 2130969788};
}
