/*
 * Runs each start request's intent through onHandleIntent one at a time on an IO coroutine, then
 * stops the service for that request's start id. onCreate builds a lazily started actor with an
 * unlimited queue, onStartCommand blocks only to enqueue the intent, and onDestroy cancels the job
 * shared by the scope and the actor.
 */
package com.calberio.core.util.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor

abstract class CoroutineIntentService(private val mName: String) : Service(), CoroutineScope {
    private var coroutineJob: Job = Job()
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + coroutineJob
    private var mRedelivery: Boolean = false
    lateinit var handlerActor: SendChannel<ActorMessage>

    abstract suspend fun onHandleIntent(intent: Intent)


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    @OptIn(ObsoleteCoroutinesApi::class)
    private fun CoroutineScope.handlerActor(
        name: String
    ) = actor<ActorMessage>(context = coroutineJob + CoroutineName(name), capacity = Channel.UNLIMITED, start = CoroutineStart.LAZY) {
        for (msg in channel) {
            onHandleIntent(msg.obj as Intent)
            // stopSelf with the start id ends the service only once no later start has arrived.
            stopSelf(msg.arg1)
        }
    }

    override fun onCreate() {
        super.onCreate()
        handlerActor = handlerActor(mName)
    }

    override fun onDestroy() {
        coroutineJob.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        runBlocking {
            // A null intent returns from runBlocking before sending, so nothing is queued for that
            // start id.
            handlerActor.send(ActorMessage(arg1 = startId, obj = intent ?: return@runBlocking))
        }
        return if (mRedelivery) START_REDELIVER_INTENT else START_NOT_STICKY
    }

    fun setIntentRedelivery(enabled: Boolean) {
        mRedelivery = enabled
    }

}
