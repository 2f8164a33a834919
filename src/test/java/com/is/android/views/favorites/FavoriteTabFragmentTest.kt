package com.`is`.android.views.favorites

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.`is`.android.R
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The favourites tab, as the menu opens it: its first tab lists the places kept on the phone, in their order. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTabFragmentTest {

    private fun place(json: String) = Gson().fromJson(json, FavoritePlace::class.java)

    @Test
    fun theDestinationsTabListsThePlacesKeptOnThePhoneInTheirOrder() {
        val dao = GlobalContext.get().get<FavoritesDatabase>().favoritePlaceDao()
        // Room refuses queries on the main thread, where Robolectric runs the test.
        Executors.newSingleThreadExecutor().submit {
            dao.insert(place("""{"favoriteId":"f1","id":"ADDRESS|45.76,4.83","order":1,"type":"ADDRESS","picto":"STAR",
                "address":{"name":"Town Hall","city":"Lyon","lat":45.76,"lon":4.83}}"""))
            dao.insert(place("""{"favoriteId":"f2","id":"ADDRESS|45.75,4.84","order":0,"type":"ADDRESS","picto":"WORK",
                "address":{"name":"2 Quay Street","city":"Lyon","lat":45.75,"lon":4.84}}"""))
        }.get()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FavoriteTabFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The pager adds its first page once laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.container_favorite)!!
        // The places come from the database on a background thread, and the list computes its changes on another.
        repeat(100) {
            if (list.adapter!!.itemCount < 2) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_fav).text.toString() }
        assertEquals(listOf(activity.getString(com.calberio.core.R.string.work), "Town Hall"), titles)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.add_favorite_destination).visibility)
    }
}
