package app.coroutine3;

public final class SuspendContinuation extends yv.c_2 {
    public int label;
    public Object result;
    public final DataStateUpdateUseCase owner;

    public SuspendContinuation(DataStateUpdateUseCase dataStateUpdateUseCase, wv.a_2 continuation) {
        super(continuation);
        this.owner = dataStateUpdateUseCase;
    }

    @Override // yv.c_2
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering updateDataState with this continuation, which carries label
        // and result.
        this.result = obj;
        // Sets the sign bit to mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateDataState(null, this);
    }
}
