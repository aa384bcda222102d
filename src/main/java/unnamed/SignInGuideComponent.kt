package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class SignInGuideComponent : Component {

    /**
     * Inflated with a null parent, so layout params on the XML root are not applied.
     */
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_sign_in, null)
    }

    override fun ɔ(): Int {
        return 48
    }

    override fun ʞ(): Int {
        return 4
    }

    override fun በ(): Int {
        return -30
    }

    override fun ᙳ(): Int {
        return -15
    }
}
