/*
 * Names a Metered type, adding nothing beyond getCount and getLimit.
 */
package app.contract;

public interface Gauge extends Metered {
}
