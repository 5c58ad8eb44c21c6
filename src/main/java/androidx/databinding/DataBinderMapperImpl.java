package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil asks: the mappers of the app's modules merged.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.basic.library.DataBinderMapperImpl());
    }
}
