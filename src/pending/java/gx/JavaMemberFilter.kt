/*
 * Provides name-based lookup of a Java class's methods, fields and nested classes, keeping only
 * members that pass a filter. Methods are filtered through a SwitchingCallback built from this
 * object. Fields and nested classes use memberFilter. The lookup maps are built once at
 * construction.
 */
package gx

import app.provider.SwitchingCallback
import ax.JavaField
import ax.JavaMemberRef
import ax.JavaNestedClass
import jx.JavaClass
import sx.Name

class JavaMemberFilter(private val jClass: JavaClass, private val memberFilter: (JavaElement) -> Boolean) : ForYouCarouselListener {
    /**
     * Declared before methodsByName because that initializer uses it; moved below, it would still
     * be null there.
     */
    private val switchingCallback = SwitchingCallback(this, 23)

    /**
     * Grouped rather than keyed because overloads share a name; unknown names give an empty
     * collection.
     */
    private val methodsByName = jClass.memberRefs().filter(switchingCallback::invoke).groupBy(JavaMemberRef::name)
    private val fieldsByName = jClass.fieldRefs().filter(memberFilter).associateBy(JavaField::name)

    private val classesByName = jClass.nestedClasses().filter(memberFilter).associateBy(JavaNestedClass::name)

    // Names are recomputed from the class on every call
    override fun methodNames(): Set<Name> =
        jClass.memberRefs().asSequence().filter(switchingCallback::invoke).mapTo(LinkedHashSet<Name>(), JavaMemberRef::name)
    override fun getMethods(name: Name): Collection<JavaMemberRef> = methodsByName[name].orEmpty()

    override fun getNestedClass(name: Name): JavaNestedClass? = classesByName[name]
    override fun nestedClassNames(): Set<Name> = classesByName.keys

    override fun getField(name: Name): JavaField? = fieldsByName[name]
    override fun fieldNames(): Set<Name> =
        jClass.fieldRefs().asSequence().filter(memberFilter).mapTo(LinkedHashSet<Name>(), JavaField::name)
}
