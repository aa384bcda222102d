/*
 * Shows one shared guide-finger animation over a single home task at a time, rotating through
 * three guide kinds. showFingerView starts at stepIndex and tries each kind once, looking for a
 * matching view in the maps the binders publish. On a match, attachFingerView moves the one lazily
 * inflated finger view into that container and starts its Lottie animation. currentTask records
 * the kind on screen, and scheduleShow, only while that kind is current, waits one second and then
 * advances to the next kind.
 */
package com.garrilix.walk.guide

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.HomeTaskItemBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder

@SuppressLint("StaticFieldLeak")
object GuideFingerHelper {
    /**
     * Inflated on first use, then moved between containers rather than re-created.
     */
    private var fingerView: View? = null
    /**
     * Index into stepTypes of the kind on screen or the next to try; it stays on the shown kind
     * after a success.
     */
    private var stepIndex = 0
    private val stepTypes = arrayOf(
        0,
        1,
        2
    ) //0 lmkhb任务 1签到任务 2任务列表中类型为0的任务

    /**
     * Non-null while a finger is attached; only removeFingerView clears it.
     */
    private var currentTask: GuideTask? = null
    /**
     * Blocks showFingerView only while currentTask is also set.
     */
    private var canShowFinger = true
    private val handler = Handler(Looper.getMainLooper())


    private fun createFingerView(root: ViewGroup): View {
        return LayoutInflater.from(root.context).inflate(R.layout.layer_guide_finger, root, false)
    }

    data class GuideTask(
        val type: Int,
        val ext: Any? = null,
    )

    /***
     * 设置是否允许展示手指引导
     */
    fun setCanShowFinger(isCan: Boolean) {
        canShowFinger = isCan
    }

    fun showFingerView(isShowTip: Boolean): Boolean {
        // 已有步骤在展示时不再展示
        if (!canShowFinger) {
            // With nothing shown the call goes ahead even when blocked, so a failed round that
            // left the flag false does not lock out later calls.
            if (currentTask != null) {
                return false
            }
        }
        canShowFinger = false
        fun selectAction(type: Int): Boolean {
            when (type) {
                0 -> {
                    if (showLmkhbTaskFinger(isShowTip)) return true
                }

                1 -> {
                    if (showSignTaskFinger()) return true
                }

                2 -> {
                    if (showFingerAtTask(0)) return true
                }
            }
            return false
        }

        val size = stepTypes.size
        // Each kind is tried once in rotation; with stepIndex 1 the order is 1, 2, 0, and after
        // three failures stepIndex is back at 1.
        for (index in 0 until size) {
            if (selectAction(stepTypes[stepIndex])) {
                return true
            }
            stepIndex = (stepIndex + 1) % stepTypes.size
        }
        // No kind matched, so the finger is detached and currentTask cleared.
        removeFingerView()
        return false
    }


    private fun resetFingerView() {
        fingerView?.x = 0f
        fingerView?.y = 0f
        fingerView?.findViewById<View>(R.id.guideFingerView)?.scaleX = 1f
    }

    fun showFingerAtTask(taskType: Int): Boolean {
        val gTaskBeanMap = HomeTaskItemBinder.guideBtnLays
        var isSuccess = false
        // Every entry with the wanted key is handled, so with several matches the finger ends at
        // the last one visited.
        gTaskBeanMap.forEach { (t, u) ->
            if (t == taskType) {
                if (u.parent != null) {
                    val array = IntArray(2)
                    var targetV: ViewGroup = u
                    var parent: ViewParent? = u.parent
                    //往上查找homeFrameLayout，累加沿途各层的x，y值
                    while (parent != null) {
                        if (parent is View && parent.id == R.id.homeFrameLayout) {
                            break
                        } else {
                            // View x and y include translation, so the sum is the target's offset
                            // inside homeFrameLayout; a button at x 20 in a card at x 10 gives 30.
                            array[0] += targetV.x.toInt()
                            array[1] += targetV.y.toInt()
                        }
                        targetV = parent as ViewGroup
                        parent = targetV.parent
                    }
                    // If no ancestor has that id the walk ends at null and nothing is attached.
                    if (parent is ViewGroup) {
                        attachFingerView(parent, false)
                        fingerView?.x = array[0].toFloat()
                        fingerView?.y = array[1].toFloat()
                        fingerView?.requestLayout()
                        currentTask = GuideTask(
                            type = 2
                        )
                        isSuccess = true
                    }
                }
            }
        }
        return isSuccess
    }

    /***
     * isFirst 为 true 时展示红色提示
     */
    fun showLmkhbTaskFinger(isFirst: Boolean): Boolean {
        val taskBeanMap = NewMainStepItemViewBinder.guideViewMap
        var isSuccess = false
        // Each matching entry re-attaches the same view, so the last match in map order keeps the
        // finger.
        taskBeanMap.forEach { (t, u) ->
            if (t.type == "lmkhb" && t.times <= 0) {
                attachFingerView(u, isFirst)
                if (u.id == R.id.guide_right_top_lay || u.id == R.id.guide_right_bottom_lay) {
                    //翻转箭头
                    fingerView?.findViewById<View>(R.id.guideFingerView)?.scaleX = -1f
                }
                isSuccess = true
                currentTask = GuideTask(0)
            }
        }
        return isSuccess
    }

    fun getCurrentTask(): GuideTask? {
        return currentTask
    }

    fun showSignTaskFinger(): Boolean {
        val taskBeanMap = NewMainStepItemViewBinder.guideViewMap
        var isSuccess = false
        taskBeanMap.forEach { (t, u) ->
            if ((t.type == "signed" || t.type == "choutixian") && t.times <= 0) {
                attachFingerView(u, false)
                currentTask = GuideTask(1)
                isSuccess = true
            }
        }
        return isSuccess
    }


    fun attachFingerView(parent: ViewGroup, isFirst: Boolean): Boolean {
        if (fingerView == null) {
            fingerView = createFingerView(parent)
        }
        if (null == fingerView) {
            return false
        }

        // The red tip is set on every call, even when the view stays in the same container.
        if (isFirst) {
            fingerView?.findViewById<View>(R.id.cashRedTipsTv)?.visibility = View.VISIBLE
        } else {
            fingerView?.findViewById<View>(R.id.cashRedTipsTv)?.visibility = View.GONE
        }

        // A view can have only one parent, so it leaves its old container before being added;
        // position and mirroring are reset only on such a move.
        val m = fingerView?.parent as? ViewGroup
        if (m != null) {
            if (m != parent) {
                resetFingerView()
                m.removeView(fingerView)
                parent.addView(fingerView)
            }
        } else {
            resetFingerView()
            parent.addView(fingerView)
        }
        // Posting defers the animation to the view's message queue, after it has been added.
        fingerView?.post {
            playFingerAnimation()
        }
        return true
    }

    private fun advanceAndShow(currentType: Int, first: Boolean) {
        // Checked again because the shown task may have changed during the delay.
        if (currentTask?.type == currentType) {
            canShowFinger = true
            // Re-enabling the flag lets showFingerView pass its guard, and stepping first makes
            // the round start at the next kind.
            stepIndex = (stepIndex + 1) % stepTypes.size
            showFingerView(first)
        }
    }

    fun scheduleShow(type: Int, isFirst: Boolean) {
        // A second call within the second restarts the wait, since pending callbacks are dropped
        // first.
        if (currentTask?.type == type) { // 类型校验
            // 取消所有未执行的延迟任务
            handler.removeCallbacksAndMessages(null)
            // 1秒后执行，且携带 type 参数
            handler.postDelayed({
                advanceAndShow(type, isFirst)
            }, 1000)
        }
    }

    private fun playFingerAnimation() {
        fingerView?.findViewById<LottieAnimationView>(R.id.guideFingerView)?.playAnimation()

    }

    private fun removeFingerView() {
        // The view instance is kept so the next attach can reuse it.
        currentTask = null
        val parent = fingerView?.parent
        if (parent is ViewGroup) {
            parent.removeView(fingerView)
        }
    }
}
