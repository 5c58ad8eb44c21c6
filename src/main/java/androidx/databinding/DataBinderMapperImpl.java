package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil asks: the app's mapper, which brings in those of its modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evmera.industrial.cz.DataBinderMapperImpl());
    }
}
