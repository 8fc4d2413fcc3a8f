package uc

import com.facebook.internal.CallbackManagerImpl.RequestCodeOffset

/** The Facebook SDK's request codes (`CallbackManagerImpl.RequestCodeOffset`) under their obfuscated names. */
enum class i_2(private val offset: RequestCodeOffset) {
    Login(RequestCodeOffset.Login);

    /** The request code the SDK starts this activity with. */
    fun a(): Int = offset.toRequestCode()
}
