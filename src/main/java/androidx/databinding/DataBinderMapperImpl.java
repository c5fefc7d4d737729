package androidx.databinding;

// The data-binding compiler normally generates this root mapper; DataBindingUtil instantiates it.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talvolix.app.DataBinderMapperImpl());
  }
}
