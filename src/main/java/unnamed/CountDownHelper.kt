package unnamed

import android.os.CountDownTimer

/** Counts down a number of milliseconds, telling the time left each second and the end with its request type. */
class CountDownHelper<T>(private val onTick: (Long) -> Unit, private val onFinish: (Int) -> Unit) {
    private var timer: CountDownTimer? = null

    fun start(millis: Long, type: Int) {
        timer?.cancel()
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) = this@CountDownHelper.onTick(millisUntilFinished)
            override fun onFinish() = this@CountDownHelper.onFinish(type)
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
