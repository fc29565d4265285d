/*
 * Its constructor registers one AppDataBinderMapper, the mapper this merged mapper consults for
 * layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it resolves the app's layouts through
 * AppDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.AppDataBinderMapper());
    }
}
