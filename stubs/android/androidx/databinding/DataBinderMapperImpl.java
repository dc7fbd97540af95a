/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates in the application module (this build does not run that compiler): it registers the
 * app's own mapper, which brings in its library mappers through collectDependencies().
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cynemex.ai33.DataBinderMapperImpl());
    }
}
