/*
 * Drives HomeMePresenter in a bare Robolectric activity. setUp gives the stub user 1234 gold and
 * 5.6 money, creates the presenter and sets its view as the content, so tests read the card at row
 * 0 of its RecyclerView. The first test checks the card's texts, a logged show event and the
 * card's two links. The second checks that fetchData("step") pays gold through the GoldListener
 * only while a user ID is stored. tearDown destroys the presenter before stopping the server.
 */
package com.garrilix.walk.home.presenter

import com.garrilix.common.network.stopAndCancelCalls
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.ProfitListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.GoldListener

/** C12: the "mine" page that the presenter builds shows the server's user card; its links and gold. */
@RunWith(RobolectricTestRunner::class)
class HomeMePresenterTest {
    private val server = StubServer()
    private lateinit var user: StubServer.User
    private lateinit var activity: Activity
    /**
     * Counts calls of the settings callback given to the presenter, so a test can check that the
     * card's settings icon invoked it exactly once.
     */
    private var settingsOpened = 0
    /**
     * Holds the last bean passed to onGoldResult; the second test resets it to null so a later
     * payout would show.
     */
    private var gold: GoldBean? = null
    private lateinit var presenter: HomeMePresenter

    @Before
    fun signIn() {
        user = server.user(server.startWithUser())
        user.gold = 1234
        user.money = 5.6
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        presenter = HomeMePresenter(activity, { settingsOpened++ }, object : GoldListener {
            override fun onGoldResult(bean: GoldBean?, did: String?) {
                gold = bean
            }

            override fun onError(msg: String?) {
            }
        })
        // onCreate runs before presenter.view is read, because that view is set as the activity's
        // content on the next line.
        presenter.onCreate(null)
        activity.setContentView(presenter.view)
    }

    @After
    fun tearDown() {
        presenter.onDestroy()
        server.stopAndCancelCalls()
    }

    /**
     * Waits for the adapter's first holder to be laid out and returns its item view, the user
     * card.
     */
    private fun card() = waitFor { (presenter.view as RecyclerView).findViewHolderForAdapterPosition(0) }.itemView

    @Test
    fun thePageShowsTheUsersCardAndItsLinksOpenTheirScreens() {
        presenter.onResume()
        val card = card()
        assertEquals("小明", card.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("1234", card.findViewById<TextView>(R.id.my_coin).text.toString())
        // The money 5.6 is shown with two decimals, as "5.60".
        assertEquals("5.60", card.findViewById<TextView>(R.id.money_rmb).text.toString())
        assertEquals("0元", card.findViewById<TextView>(R.id.total_withdrawal).text.toString())
        assertEquals("账户ID：${user.id}", card.findViewById<TextView>(R.id.city).text.toString())
        // Idling the main looper lets posted work run before the log is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The show event is matched by name prefix among the logs under the EventTracker tag.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").any { it.msg.startsWith("personalpg_moneybutton_show/") })
        card.findViewById<TextView>(R.id.check_coin).performClick()
        assertEquals(ProfitListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        card.findViewById<android.view.View>(R.id.homeMeSetIv).performClick()
        assertEquals(1, settingsOpened)
    }

    @Test
    fun aFinishedTaskGivesGoldOnlyToASignedInUser() {
        presenter.fetchData("step")
        // The user's new gold must equal 1234 plus the gold reported in the bean.
        assertEquals(1234 + waitFor { gold }.gold, user.gold)
        gold = null
        // With the stored user ID emptied, the same request must not reach onGoldResult.
        unnamed.KvStore.putString("USER_ID", "")
        presenter.fetchData("step")
        // With no callback to wait for, the test sleeps and then drains the main looper before
        // checking that gold is still null.
        Thread.sleep(300)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(null, gold)
    }
}
