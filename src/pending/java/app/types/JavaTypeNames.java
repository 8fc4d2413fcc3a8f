/*
 * Holds the fully qualified name of java.lang.Class as a shared constant.
 */
package app.types;

import names.FqName;

public abstract class JavaTypeNames {
    public static final FqName javaLangClassName = new FqName("java.lang.Class");
}
