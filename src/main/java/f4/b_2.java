package f4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import java.util.List;

/**
 * Inflates a layout into its binding (androidx DataBindingUtil under its short names).
 */
public final class b_2 {

    /** The mapper from layouts to bindings, the one DataBindingUtil uses. */
    public static final a_2 a = new MergedMapper(new DataBinderMapperImpl());

    private b_2() {
    }

    /**
     * Inflates layoutId into parent (attached when attachToParent is true) and returns the binding of
     * the inflated views.
     */
    public static <T extends e_2> T c(ViewGroup parent, LayoutInflater inflater, boolean attachToParent, int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    /** The androidx mapper under the short names. */
    private static final class MergedMapper extends a_2 {
        private final DataBinderMapper mapper;

        MergedMapper(DataBinderMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public List a() {
            return mapper.collectDependencies();
        }

        @Override
        public e_2 b(View view, int layoutId) {
            return (e_2) mapper.getDataBinder(null, view, layoutId);
        }

        @Override
        public e_2 c(View[] views, int layoutId) {
            return (e_2) mapper.getDataBinder(null, views, layoutId);
        }

        @Override
        public int d(String tag) {
            return mapper.getLayoutId(tag);
        }
    }
}
