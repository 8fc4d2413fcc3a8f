/*
 * Enum with two constants, DECLARED and INHERITED, and no state.
 */
package app.reflect;

public enum MemberKind {
  DECLARED,
  INHERITED;

  MemberKind() {}
}
