/*
 * Collects the classifiers in a scope that have a supertype matching a given declaration, and
 * optionally searches their inner class scopes as well. Each contributed classifier must be a
 * ClassSymbol; one that needs refinement is swapped for whatever the scope resolves under its
 * name. A class alias is resolved to the class it names. Matches go into the caller's
 * LinkedHashSet, which keeps discovery order and drops repeats.
 */
package app.usecase3

import aliases.AliasSymbol
import checks.DescriptorChecks
import app.ops.TensorOps
import declarations.DeclarationRef
import descriptors.ClassSymbol
import descriptors.Classifier
import locations.LookupSite
import lookups.ScopeLookups
import scopes.DeclarationScope
import scopes.KindFilter

abstract class DescriptorCollector : TensorOps() {
    companion object {
        @JvmStatic
        fun collectMatchingDescriptors(
            descriptor: DeclarationRef,
            result: LinkedHashSet<ClassSymbol>,
            scope: DeclarationScope,
            searchSupertypes: Boolean
        ) {
            ScopeLookups.contributedDescriptors(scope, KindFilter.CLASSIFIERS, 2)
                .forEach similarFunction@{ function ->
                    var current = function as? ClassSymbol ?: return@similarFunction
                    if (current.needsRefinement()) {
                        // Swap the descriptor for the one the scope resolves under the same name
                        var foundCandidate: Classifier? = scope.findClassifier(
                            current.name,
                            LookupSite.WHEN_GET_ALL_DESCRIPTORS
                        )
                        // Anything other than a class or an alias, including null, drops this
                        // entry.
                        current = when (foundCandidate) {
                            is ClassSymbol -> foundCandidate
                            is AliasSymbol -> foundCandidate.aliasedClass()
                            else -> null
                        } ?: return@similarFunction
                    }
                    // Adds the class once if any one of its supertypes matches the descriptor.
                    val hasOverridableParameters = current.typeConstructor().supertypes().any { parameter ->
                        DescriptorChecks.matchesDeclaration(parameter, descriptor)
                    }
                    if (hasOverridableParameters) {
                        result += current
                    }
                    // Recursion covers every kept class, matched or not, so inner classes of a
                    // non-matching class are still searched.
                    if (searchSupertypes) {
                        collectMatchingDescriptors(
                            descriptor,
                            result,
                            current.unsubstitutedInnerClassesScope,
                            searchSupertypes
                        )
                    }
                }
        }
    }
}
