/*
 * Mutable holder for an upgrade's name, access category, attribute map, two untyped lists and
 * target upgrade.
 */
package app.model2;

import com.daltetia.android.domain.usecase.common.MCUpgradeTo;

import java.util.List;
import java.util.Map;

public final class UpgradeDetails {

    public Map attributes;

    public AccessState category;

    public List entries;

    public List items;

    public String name;

    public MCUpgradeTo upgrade;
}
