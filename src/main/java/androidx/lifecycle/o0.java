package androidx.lifecycle;

/**
 * {@link MutableLiveData} under the short names R8 gave it: {@link #e} is {@code observe},
 * {@link #j} is {@code setValue}, {@link #k} is {@code postValue}, and {@link #c} counts the
 * observers added. The real names lead to the short ones, so a subclass that overrides a short
 * one is reached either way.
 */
public class o0<T> extends MutableLiveData<T> {

    /** Observers added so far. */
    public int c;

    public o0() {
        super();
    }

    public void e(LifecycleOwner owner, p0 observer) {
        c++;
        super.observe(owner, observer);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (observer instanceof p0) {
            e(owner, (p0) observer);
        } else {
            p0<T> wrapped = observer::onChanged;
            e(owner, wrapped);
        }
    }

    @SuppressWarnings("unchecked")
    public void j(Object value) {
        super.setValue((T) value);
    }

    @Override
    public void setValue(T value) {
        j(value);
    }

    @SuppressWarnings("unchecked")
    public void k(Object value) {
        super.postValue((T) value);
    }
}
