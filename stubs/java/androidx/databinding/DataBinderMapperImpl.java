// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates in the app.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.jalrevio.wuyoda.DataBinderMapperImpl());
    }
}
