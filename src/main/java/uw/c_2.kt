package uw

/** kotlin-reflect's member kind (CallableMemberDescriptor.Kind: DECLARATION, FAKE_OVERRIDE ...). */
typealias c_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
