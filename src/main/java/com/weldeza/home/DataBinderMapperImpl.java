/*
 * Maps this module's three binding layouts to their binding classes. getLayoutId turns a root tag
 * such as "layout/tool_fragment_guide_0" into the layout resource. getDataBinder turns that
 * resource back into a new binding, after checking that the root view carries the matching tag.
 * Layouts other than these three give 0 or null.
 */
package com.weldeza.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.databinding.ActivityToolGuideBindingImpl;
import com.weldeza.home.databinding.ActivityToolHwMainBindingImpl;
import com.weldeza.home.databinding.ToolFragmentGuideBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYTOOLGUIDE = 1;

  private static final int LAYOUT_ACTIVITYTOOLHWMAIN = 2;

  private static final int LAYOUT_TOOLFRAGMENTGUIDE = 3;

  /**
   * SparseIntArray.get returns 0 for a key that was never put, and the local ids start at 1, so 0
   * means the layout is not one of these.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_guide, LAYOUT_ACTIVITYTOOLGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_hw_main, LAYOUT_ACTIVITYTOOLHWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_guide, LAYOUT_TOOLFRAGMENTGUIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched and throws. A tag that differs throws
      // IllegalArgumentException in the case below.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYTOOLGUIDE: {
          // Example: layout activity_tool_guide maps to 1, and only the tag
          // "layout/activity_tool_guide_0" yields an ActivityToolGuideBindingImpl.
          if ("layout/activity_tool_guide_0".equals(tag)) {
            return new ActivityToolGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_guide is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYTOOLHWMAIN: {
          if ("layout/activity_tool_hw_main_0".equals(tag)) {
            return new ActivityToolHwMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_hw_main is invalid. Received: " + tag);
        }
        case LAYOUT_TOOLFRAGMENTGUIDE: {
          if ("layout/tool_fragment_guide_0".equals(tag)) {
            return new ToolFragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_guide is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every array, empty or not, gives null.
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
    // This is the reverse lookup in the static map; an unknown tag gives 0, the same as a null
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // There is no id-to-name table, so the result is null for every id.
    return null;
  }

  /**
   * Holder class whose map is filled the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_tool_guide_0", R.layout.activity_tool_guide);
      sKeys.put("layout/activity_tool_hw_main_0", R.layout.activity_tool_hw_main);
      sKeys.put("layout/tool_fragment_guide_0", R.layout.tool_fragment_guide);
    }
  }
}
