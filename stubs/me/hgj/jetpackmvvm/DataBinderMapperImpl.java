/* Stand-in for JetpackMvvm's generated mapper (the library is not served): that module binds no layouts, so its mapper knows none. */
package me.hgj.jetpackmvvm;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
