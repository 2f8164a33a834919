package com.melrodex.nfclib

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import com.melrodex.nfcagent.Apdu
import com.melrodex.nfcagent.Eligibility
import com.melrodex.nfcagent.FormEntity
import com.melrodex.nfcagent.INFCAgentCallback
import com.melrodex.nfcagent.IdentityCard
import com.melrodex.nfcagent.INFCAgentInterface
import com.melrodex.nfcagent.SendApduResponse
import com.melrodex.nfclib.receiver.CardletOperation
import com.melrodex.nfclib.receiver.CardletOperationReceiver
import com.melrodex.nfclib.response.EligibilityCode
import com.melrodex.nfclib.response.ServiceNfcInstanceStatus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A Calypso card image in the phone's secure element: SELECT by AID answers the image's FCI, READ
 * RECORD (94 B2 record sfi<<3|4) answers the record, anything else 6D00, a missing record 6A83.
 */
class CardImage(private val aid: String, private val fci: String, private val records: Map<Pair<Int, Int>, String>) {

    val exchanges = mutableListOf<String>()

    fun answer(apdu: ByteArray): ByteArray {
        val hex = apdu.toHex()
        exchanges.add(hex)
        return when {
            hex.startsWith("00A40400") -> if (hex.substring(10).startsWith(aid)) (fci + "9000").fromHex() else "6A82".fromHex()
            apdu.size >= 4 && apdu[1] == 0xB2.toByte() -> {
                val record = records[(apdu[3].toInt() and 0xFF shr 3) to (apdu[2].toInt() and 0xFF)]
                (record?.plus("9000") ?: "6A83").fromHex()
            }
            else -> "6D00".fromHex()
        }
    }

    /** The select the agent does before the commands, from the AID it is given. */
    fun select(aidBytes: ByteArray): ByteArray =
        answer(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, aidBytes.size.toByte()) + aidBytes)
}

/**
 * The NFC agent as this device's stand-in: one SIM holding the card image, no eligibility check
 * needed; it finds the device eligible and shows itself with the given package signature.
 */
class TestNfcAgent(private val card: CardImage, private val signature: String = "") : INFCAgentInterface.Default() {

    override fun checkEligibility(callback: INFCAgentCallback, requestId: Long, slotId: Int, aid: String?) =
        callback.onEligibility(requestId, Eligibility(EligibilityCode.ELIGIBLE.code, ServiceNfcInstanceStatus.ACTIVE.code))

    /** The install command the library passed on, and the status the agent then broadcasts. */
    var installed: ByteArray? = null

    override fun requestInstall(slotId: Int, aid: String?, preCommand: Apdu, form: FormEntity) {
        installed = preCommand.byteArray
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(CardletOperationReceiver.ACTION_OPERATION_PROGRESS)
            .putExtra(CardletOperationReceiver.EXTRA_SERVICE_NFC_ID, slotId)
            .putExtra(CardletOperationReceiver.EXTRA_CARDLET_OPERATION, CardletOperation.INSTALL.name)
            .putExtra(CardletOperationReceiver.EXTRA_SERVICE_NFC_INSTANCE_STATUS, ServiceNfcInstanceStatus.INSTALLED.code))
    }

    override fun getIdentityCard(callback: INFCAgentCallback, requestId: Long) =
        callback.onCardIdentity(requestId, IdentityCard(signature))

    override fun hasIccCard() = 2

    override fun shouldCheckEligibility(slotId: Int) = 1

    override fun isAuthenticated(slotId: Int) = true

    override fun sendApdu(slotId: Int, aid: String?, preCommand: Apdu?, commands: List<Apdu>, closeChannelAfterUse: Boolean): SendApduResponse {
        val answers = mutableListOf(Apdu(card.select(preCommand!!.byteArray)))
        commands.forEach { answers.add(Apdu(card.answer(it.byteArray))) }
        return SendApduResponse(answers)
    }

    /** Installs the agent's package and serves this agent to whoever binds it. */
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        val packageManager = shadowOf(app.packageManager)
        packageManager.setSystemFeature(PackageManager.FEATURE_NFC, true)
        packageManager.installPackage(PackageInfo().apply {
            packageName = "com.melrodex.nfcagent"
            applicationInfo = ApplicationInfo().apply { packageName = "com.melrodex.nfcagent" }
        })
        val binder: IBinder = Binder().apply { attachInterface(this@TestNfcAgent, "com.melrodex.nfcagent.INFCAgentInterface") }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.melrodex.nfcagent.INFCAgentInterface").setPackage("com.melrodex.nfcagent"),
            ComponentName("com.melrodex.nfcagent", "com.melrodex.nfcagent.AgentService"),
            binder,
        )
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
    }
}

fun ByteArray.toHex() = joinToString("") { "%02X".format(it) }

fun String.fromHex() = ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }
