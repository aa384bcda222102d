/*
 * Maps data-binding layout ids to the binding classes for three layouts: the default page, the web
 * activity and the web title bar. getDataBinder turns a layout id into a small internal constant
 * and then builds the binding only when the inflated view's tag equals that layout's
 * "layout/<name>_0" tag. getLayoutId goes the other way, from tag to layout id.
 * convertBrIdToString and the multi-view binder return null for every input.
 */
package com.garrilix.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.ActivityWebBindingImpl;
import com.garrilix.common.databinding.IncludeWebTitleBarBindingImpl;
import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 1;

  private static final int LAYOUT_ACTIVITYWEB = 302;

  private static final int LAYOUT_INCLUDEWEBTITLEBAR = 303;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the internal constants must stay positive
   * for the > 0 test to tell known layouts from unknown ones.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_web_title_bar, LAYOUT_INCLUDEWEBTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id outside the three here gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout needs its root tag; a view inflated without one is an error rather than
      // an unbound view.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTDEFAULTPAGE: {
          // A tag that does not match exactly, for instance one for another configuration, throws
          // instead of silently binding the wrong class.
          if ("layout/layout_default_page_0".equals(tag)) {
            return new LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEWEBTITLEBAR: {
          if ("layout/include_web_title_bar_0".equals(tag)) {
            return new IncludeWebTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_web_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts binds from several root views, so both the empty and non-empty cases
    // return null.
    if (views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag yields 0, the same "no layout" value that the lookup above uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * A nested holder, so the tag map is built only on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/layout_default_page_0", R.layout.layout_default_page);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/include_web_title_bar_0", R.layout.include_web_title_bar);
    }
  }
}
