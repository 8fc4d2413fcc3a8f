package plans

class RegisterDeviceTask(
    private val owner: FetchCurrentPlansUseCase,
    private val caseIndex: Int,
) : yu.a_2 {

    override fun run() {
        val onError = av.c_2.d
        // Both indexes make the same call with a null argument, so either branch registers the
        // device identically.
        when (caseIndex) {
            0 -> owner.registerDeviceUseCase.registerDevice(null).c(cv.c_2(onError))
            else -> owner.registerDeviceUseCase.registerDevice(null).c(cv.c_2(onError))
        }
    }
}
