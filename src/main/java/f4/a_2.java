package f4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Maps a layout to its binding class (androidx DataBinderMapper under its short names): a() lists the
 * mappers this one depends on, b and c build the binding for a view or views inflated from a layout,
 * d gives the layout id for a view's "layout/..._0" tag.
 */
public abstract class a_2 extends DataBinderMapper {

    public abstract List a();

    public abstract e_2 b(View view, int layoutId);

    public abstract e_2 c(View[] views, int layoutId);

    public abstract int d(String tag);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return a();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return c(views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return d(tag);
    }

    /** The bindings take no variables, so there are no BR names. */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
