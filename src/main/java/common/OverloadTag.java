package common;

/**
 * Empty marker; its overload selects SwitchMembersInjector case 3 (KindedProcessor kind 3, OfflineLibraryFragment) and SelveVexBinding case 3 (InjectorFactory selector 3, SignUpEntryFragment).
 */
public abstract class OverloadTag {
}
