/*
 * Registers both app packages' binding mappers with the merged mapper that the data binding
 * runtime asks for a layout's binding.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ua.com.wl.dlp.DataBinderMapperImpl());
    addMapper(new ua.com.wl.DataBinderMapperImpl());
  }
}
