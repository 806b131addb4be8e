package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (the data-binding compiler writes it per app): it hands each
 * layout to the app's own mapper, com.solbenor.gcm.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper is the only one merged, so only its layouts resolve.
        addMapper(new com.solbenor.gcm.DataBinderMapperImpl());
    }
}
