package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up (the data-binding build step writes this class in an Android
 * build): the app's layouts, through com.daltetia.android.DataBinderMapperImpl, added as the
 * generated class adds it (its dependencies, the base adapters' mapper, come with it).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.daltetia.android.DataBinderMapperImpl());
    }
}
