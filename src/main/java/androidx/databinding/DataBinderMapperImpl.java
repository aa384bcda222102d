package androidx.databinding;

/** The app's mapper: asks each module's generated mapper for its layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldeza.home.DataBinderMapperImpl());
    addMapper(new com.example.library_mvvm.DataBinderMapperImpl());
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
    addMapper(new com.garrilix.answer.DataBinderMapperImpl());
    addMapper(new com.bramelix.xsjb.DataBinderMapperImpl());
    addMapper(new com.garrilix.walk.DataBinderMapperImpl());
  }
}
