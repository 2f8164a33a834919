/*
 * Relays installation progress broadcasts from an NFC agent to an InstallListener as text
 * messages. register subscribes this receiver to three actions on the given Context, and onReceive
 * turns progress counts and info strings into messages for the listener. unregister detaches it
 * and should be called on the same Context once updates are no longer needed.
 */
package com.garlato.navitia.sdk.data.partners.business.nfc.source.nfclib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.garlato.navitia.sdk.data.partners.business.nfc.InstallListener
import com.garlato.navitia.sdk.engine.toolbox.DebugTracer

/**
 * Broadcast Information about the cardlet installation
 */
class NfcLibBroadcastReceiver(private val listener: InstallListener) : BroadcastReceiver() {

	/**
	 * Broadcast whose extras carry the current and total APDU counts.
	 */
	private val ACTION_APDU_PROCESSING = "com.melrodex.nfcagent.ACTION_APDU_PROCESSING"
	private val EXTRA_CARDLET_APDU_PROCESSING = "com.melrodex.nfcagent.EXTRA_CARDLET_APDU_PROCESSING"
	private val EXTRA_CARDLET_CURRENT_APDU_PROCESSING = "com.melrodex.nfcagent.EXTRA_CARDLET_CURRENT_APDU_PROCESSING"
	private val EXTRA_CARDLET_TOTAL_APDU_PROCESSING = "com.melrodex.nfcagent.EXTRA_CARDLET_TOTAL_APDU_PROCESSING"

	private val ACTION_OPERATION_BINDING = "com.melrodex.nfcagent.ACTION_OPERATION_BINDING"
	private val EXTRA_OPERATION_BINDING = "com.melrodex.nfcagent.EXTRA_OPERATION_BINDING"

	private val ACTION_OPERATION_INFO = "com.melrodex.nfcagent.ACTION_OPERATION_INFO"
	private val EXTRA_OPERATION_INFO = "com.melrodex.nfcagent.EXTRA_OPERATION_INFO"

	fun register(c: Context) {
		val filter = IntentFilter()
		filter.addAction(ACTION_APDU_PROCESSING)
		filter.addAction(ACTION_OPERATION_BINDING)
		filter.addAction(ACTION_OPERATION_INFO)

		c.registerReceiver(this, filter)
	}

	/**
	 * Android throws IllegalArgumentException if this receiver was never registered, so call
	 * register first.
	 */
	fun unregister(c: Context) {
		c.unregisterReceiver(this)
	}

	override fun onReceive(context: Context, intent: Intent?) {
		// Broadcasts without an action carry nothing to dispatch and are dropped.
		if (intent == null || intent.action == null) return

		val msg: String?

		DebugTracer.debug(intent.action as String)
		when (intent.action) {
			ACTION_APDU_PROCESSING -> {
				// Missing extras default to 0, so current 3 and total 10 gives "APDU: 3/10", while
				// no extras give "APDU: 0/0".
				msg = "APDU: " + intent.getIntExtra(EXTRA_CARDLET_CURRENT_APDU_PROCESSING, 0) + "/" + intent.getIntExtra(EXTRA_CARDLET_TOTAL_APDU_PROCESSING, 0)
				DebugTracer.debug(msg)
				listener.onMessage(msg)
			}
			ACTION_OPERATION_INFO -> {
				// A missing extra yields null, and then the listener receives nothing.
				msg = intent.getStringExtra(EXTRA_OPERATION_INFO)
				msg?.let {
					DebugTracer.error(it)
					listener.onMessage("Info $it")
				}
			}
		}
	}
}
