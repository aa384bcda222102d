/* Stand-in for the mapper of BaseRecyclerViewAdapterHelper's data-binding module, which its AAR does not ship: that module binds no layouts, so its mapper knows none. */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
