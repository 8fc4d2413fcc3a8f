/*
 * Continuation for SetThemeUseCase.applyTheme. On resume it keeps the incoming result and calls
 * applyTheme again with itself, so that method can pick up where it suspended.
 */
package app.coroutine;

public final class MCoroutine extends yv.c_2
{
	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// Marks the continuation as resumed.
		this.label |= Integer.MIN_VALUE;
		return this.owner.applyTheme(null, this);
	}

	public MCoroutine(SetThemeUseCase owner, wv.a_2 completion)
	{
		super(completion);
		this.owner = owner;
	}
	
	public Object result;
	public int label;
	public final SetThemeUseCase owner;
}
