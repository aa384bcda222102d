/*
 * Renders one guide page, where the type read from the fragment arguments picks one of three
 * drawables and sets the view model's loading flag. A click handler bound into the layout returns
 * to the main screen route and finishes the host activity.
 */
package com.weldeza.home.health.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.weldeza.home.R
import com.weldeza.home.databinding.ToolFragmentGuideBinding
import com.weldeza.home.health.viewmodel.ToolGuideViewModel
import unnamed.GlideImageLoader2
import unnamed.NavigationHelper

class ToolGuideFragment : BaseDbFragment<ToolGuideViewModel, ToolFragmentGuideBinding>() {
    /**
     * Stays 1 when the fragment has no arguments or the "TYPE" key is missing.
     */
    private var guideType = 1
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickHandler(GuideBackHandler())
        arguments?.let {
            guideType = it.getInt("TYPE", 1)
        }
        // True only for the third page; for example, type 2 sets it to false.
        mViewModel.loading.value = guideType == 3
        // Any type other than 1 to 3 loads no image, so the image view keeps whatever the layout
        // gives it.
        when (guideType) {
            1 -> {
                GlideImageLoader2.loadImage(
                    activity,
                    R.drawable.pic_tool_guide_1, mDatabind.imageView
                )
            }

            2 -> {
                GlideImageLoader2.loadImage(
                    activity,
                    R.drawable.pic_tool_guide_2, mDatabind.imageView
                )
            }

            3 -> {
                GlideImageLoader2.loadImage(
                    activity,
                    R.drawable.pic_tool_guide_3, mDatabind.imageView
                )
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_guide
    }

    companion object {
        /**
         * The type travels in the arguments bundle under "TYPE", the same key initView reads.
         * Fragment arguments are restored when the fragment is recreated.
         */
        fun newInstance(type: Int): ToolGuideFragment =
            ToolGuideFragment().apply {
                val bundle = Bundle()
                bundle.putInt("TYPE", type)
                arguments = bundle
            }
    }

    /**
     * Declared inner so its click method can reach the fragment's activity; it is handed to the
     * layout through setClickHandler.
     */
    inner class GuideBackHandler {
        fun onBackClick() {
            // 处理返回逻辑
            NavigationHelper.navigate("/library_mvvm/ToolHuaWeiMainActivity")
            activity?.finish()
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
