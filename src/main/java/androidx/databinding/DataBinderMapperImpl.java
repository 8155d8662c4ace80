package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl by this name; the
 * databinding compiler normally generates it. It registers the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new dk.pelvezo.androidbooking.DataBinderMapperImpl());
    }
}
