/*
 * Package fragment for builtins that hands all its construction data to PackageFragment and adds a
 * readable description.
 */
package app.fragments;

import builtins.DeepLinkType;

import declarations.PackageFragmentDescriptor;

import descriptors.PackageFragment;

import locks.ToggleAction;

import modules.ModuleDescriptor;

import names.FqName;

import protos.ProtoSource;

public final class BuiltinsFragment extends PackageFragment implements DeepLinkType {

    @Override
    public final String toString() {
        // Joins the fragment's fqName with the text that naming.DeepLinkType.describe returns for
        // this fragment.
        return "builtins package fragment for " + this.fqName + " from " + naming.DeepLinkType.describe(this);
    }

    public BuiltinsFragment(FqName fqName, ToggleAction toggleAction, PackageFragmentDescriptor descriptor, ModuleDescriptor module, ProtoSource protoSource) {
        // Passes the five arguments up unchanged and in the same order.
        super(fqName, toggleAction, descriptor, module, protoSource);
    }
}
