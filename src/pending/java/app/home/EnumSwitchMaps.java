/*
 * Builds static lookup tables that turn enum ordinals into case numbers starting at 1, leaving 0
 * for any ordinal not listed. Each table is an int array sized to its enum's constant count. Each
 * entry is written inside its own try, so a NoSuchFieldError skips only that entry. Three of the
 * tables are published through the public static fields.
 */
package app.home;

import app.deeplink.LinkDestination;
import app.deeplink.LinkType;

import com.daltetia.android.domain.usecase.common.MCPlanRenewal;

import companions.LinkTypeCompanion;
import companions.SectionTypeCompanion;

import sections.SectionType;

import tabs.HomeTabCompanion;

public abstract class EnumSwitchMaps
{
	public EnumSwitchMaps()
	{
		super();
	}

	/**
	 * Maps SectionType ordinals 0 to 6 to case numbers 1 to 7 in order; for example, ordinal 3
	 * gives 4.
	 */
	public static final int[] $SwitchMap$sections$SectionType;
	/**
	 * Maps LinkDestination.LOGIN to 1; every other destination reads 0.
	 */
	public static final int[] $SwitchMap$app$deeplink$LinkDestination;
	/**
	 * Maps HomeTab ordinals to case numbers with ordinals 3 and 4 swapped: ordinal 4 gives 4 and
	 * ordinal 3 gives 5.
	 */
	public static final int[] $SwitchMap$app$home$HomeTab;

    static {
        // New int arrays are zero-filled, so an ordinal with no assignment maps to 0. Literal
        // indexes such as 6 need the enum to have at least seven constants, because only
        // NoSuchFieldError is caught and an out-of-range index would fail class initialization.
        int[] sectionMap = new int[SectionType.values().length];
        try {
            sectionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // The companion is read inside each try, so a missing companion field skips only this
            // entry.
            SectionTypeCompanion companion = SectionType.Companion;
            sectionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SectionTypeCompanion companion = SectionType.Companion;
            sectionMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        // The screen table uses literal ordinals out of order: 33 gets 1, 1 gets 2, 2 gets 3, 0
        // gets 4, 34 gets 5 and 35 gets 6. NavigationScreen therefore needs at least 36 constants.
        int[] screenMap = new int[NavigationScreen.values().length];
        try {
            screenMap[33] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationScreen screen = NavigationScreen.FOR_YOU;
            screenMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationScreen screen = NavigationScreen.FOR_YOU;
            screenMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationScreen screen = NavigationScreen.FOR_YOU;
            screenMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationScreen screen = NavigationScreen.FOR_YOU;
            screenMap[34] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationScreen screen = NavigationScreen.FOR_YOU;
            screenMap[35] = 6;
        } catch (NoSuchFieldError e) {}
        // The section-type table field is given the section table.
        $SwitchMap$sections$SectionType = sectionMap;
        int[] destinationMap = new int[LinkDestination.values().length];
        try {
            // Uses ordinal() at run time rather than a literal index, so the entry follows LOGIN
            // wherever it sits in the enum.
            destinationMap[LinkDestination.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$deeplink$LinkDestination = destinationMap;
        int[] tabMap = new int[HomeTab.values().length];
        try {
            tabMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HomeTabCompanion companion = HomeTab.Companion;
            tabMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HomeTabCompanion companion = HomeTab.Companion;
            tabMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HomeTabCompanion companion = HomeTab.Companion;
            tabMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            HomeTabCompanion companion = HomeTab.Companion;
            tabMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            HomeTabCompanion companion = HomeTab.Companion;
            tabMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            HomeTabCompanion companion = HomeTab.Companion;
            tabMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] linkTypeMap = new int[LinkType.values().length];
        try {
            linkTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LinkTypeCompanion companion = LinkType.Companion;
            linkTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // MONTH, YEAR and NEVER map to 1, 2 and 3 by their runtime ordinals.
        int[] renewalMap = new int[MCPlanRenewal.values().length];
        try {
            renewalMap[MCPlanRenewal.MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            renewalMap[MCPlanRenewal.YEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            renewalMap[MCPlanRenewal.NEVER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The home-tab table field is given the tab table.
        $SwitchMap$app$home$HomeTab = tabMap;
    }
}
