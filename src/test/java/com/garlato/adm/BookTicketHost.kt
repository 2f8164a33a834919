package com.garlato.adm

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.garlato.navitia.ui.bookticket.bridge.rn.BookTicketSdkModule
import com.garlato.navitia.ui.bookticket.core.ProcessListener

/**
 * The JavaScript host's part of the book-ticket module, which the React Native app plays on its [MainActivity]
 * (neither its runtime nor its JavaScript runs here): an activity that is the React context's current activity and
 * hears the module's process events, with the module's calls made as the JavaScript makes them, each with a promise
 * that prints what it receives. The customer configuration that it ships, `assets/bookticket-example.pconfig`
 * (AES-CBC with the key passed as `mode`), holds
 * `{"customer_token":"ilevia","account":{"env":"preprod","network":"riverside",...client secrets}}`.
 */
class BookTicketHost : AppCompatActivity(), ProcessListener {

    private val react by lazy { ReactApplicationContext(application) }
    val module by lazy { BookTicketSdkModule(react) }
    val container by lazy { FrameLayout(this).apply { id = View.generateViewId() } }
    val events = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
        setContentView(container)
    }

    override fun onResume() {
        super.onResume()
        react.onHostResume(this)
    }

    /** `await NavitiaBookTicketSdk.<method>(...)`: calls [method] with a new promise. */
    fun call(step: String, method: BookTicketSdkModule.(Promise) -> Unit) = JsPromise(step).also { module.method(it) }

    override fun handleTicketsDismiss() = event("handleTicketsDismiss")
    override fun handleTicketsLoading() = event("handleTicketsLoading")
    override fun handleAccountCreate() = event("handleAccountCreate")
    override fun handleAccountLogin() = event("handleAccountLogin")
    override fun handleBookShopOpen() = event("handleBookShopOpen")
    override fun handleBookShopDismiss() = event("handleBookShopDismiss")

    private fun event(name: String) {
        events += name
        println("event: $name")
    }
}

/** What a JavaScript promise receives. */
class JsPromise(private val step: String) : Promise {
    var settled = false
    var resolved: Any? = null
    var code: String? = null
    var message: String? = null

    override fun resolve(value: Any?) {
        resolved = value
        settle("resolved $value")
    }

    override fun reject(code: String?, message: String?) {
        this.code = code
        this.message = message
        settle("rejected $code $message")
    }

    override fun reject(code: String?, throwable: Throwable?) = reject(code, throwable?.toString())
    override fun reject(code: String?, message: String?, throwable: Throwable?) = reject(code, message)
    override fun reject(throwable: Throwable?) = reject(null, throwable)
    override fun reject(throwable: Throwable?, userInfo: WritableMap?) = reject(null, throwable)
    override fun reject(code: String?, userInfo: WritableMap) = reject(code, null as String?)
    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code, throwable)
    override fun reject(code: String?, message: String?, userInfo: WritableMap) = reject(code, "$message $userInfo")
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code, message)
    @Deprecated("") override fun reject(message: String?) = reject(null, message)

    private fun settle(text: String) {
        settled = true
        println("$step: $text")
    }
}
