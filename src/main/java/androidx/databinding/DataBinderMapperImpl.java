package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up (the data-binding build step writes this class in an Android
 * build): the app's layouts, through com.daltetia.android.DataBinderMapperImpl, which is found by
 * name the first time a layout is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper("com.daltetia.android");
    }
}
