/*
 * Polls the PAX terminal's internal contactless reader from a background thread and reports cards
 * of type 66 or 77 to the listener as targets 0 or 2. startWatcher must run first. It fetches the
 * reader through the Neptune Lite DAL and starts the single static detection thread. That thread
 * skips polling while the current SpiCardManager transaction is busy. A detection goes through a
 * Handler, so the discovery is handled on the handler's looper thread. There it is checked against
 * the configured selected targets before the listener hears of it. cardDetected and
 * lastDetectionTime are shared by the thread and startWatcher and keep a card that stays on the
 * reader from being reported again until a poll finds nothing.
 */
package ccm.gallavik.calypsocardmanager.front.nfcDiscoveryWatchers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Transaction;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.NFCDiscoveryWatcher;
import ccm.gallavik.calypsocardmanager.front.SpiCardManager;
import ccm.gallavik.calypsocardmanager.front.SpiCardManagerCommon;

import com.pax.dal.IDAL;
import com.pax.dal.IPicc;
import com.pax.dal.entity.EDetectMode;
import com.pax.dal.entity.EPiccType;
import com.pax.dal.entity.PiccCardInfo;
import com.pax.neptunelite.api.NeptuneLiteUser;
import com.gallavik.toolbox.spirtechmodule.utils.D;

import org.json.JSONObject;

public class NFCDiscoveryWatcher_PAX implements NFCDiscoveryWatcher
{

    private DiscoveryListener listener;
    private Context appContext;
    /**
     * Set when a card is reported and cleared when a poll finds none, or in startWatcher when the
     * last report is over ten seconds old; while it is set, further detections are not reported.
     */
    private boolean cardDetected = false;
    private long lastDetectionTime = 0;

    /**
     * Static, so one detection thread is shared by every instance; startWatcher creates it only
     * when none exists, and endWatcher clears it.
     */
    private static DetectionThread detectionThread;
    /**
     * Replaced by startWatcher and onTargetSelectionChanged, and set to null when neither target 0
     * nor 2 is selected; while it is null detectCard finds nothing and the handler drops messages.
     */
    private IPicc picc;

    public NFCDiscoveryWatcher_PAX(Context context)
    {
        // Keeps the application context, which outlives the activity passed to startWatcher.
        appContext = context.getApplicationContext();
    }

    @Override
    public NFCDiscoveryWatcher setListener(DiscoveryListener listener)
    {
        this.listener = listener;
        return this;
    }

    @Override
    public JSONObject getAdditionalData()
    {
        return null;
    }

    @Override
    public NFCReadingState getNFCAvailability()
    {
        // Always answers active, without querying the reader.
        return NFCReadingState.kNfcActive;
    }

    @Override
    public void startWatcher(CCMConfigurationObject configurationObject, Activity activity) throws Exception
    {
        if (activity != null)
        {
            // The reader is fetched again on every start without being opened; detectCard opens it
            // on each poll.
            IDAL ddal = NeptuneLiteUser.getInstance().getDal(appContext);
            picc = ddal.getPicc(EPiccType.INTERNAL);

            // Example: a card reported 12000 ms ago gives 12000 > 10000, so the flag is cleared
            // and the same card can be reported again; at 5000 ms the flag stays set.
            if (System.currentTimeMillis() - lastDetectionTime > 10L * 1000L)
            {
                cardDetected = false;
            }

            // A second start while the thread exists only refreshes the reader and the flag.
            if (detectionThread == null)
            {
                detectionThread = new DetectionThread();
                detectionThread.start();
            }
        }
        else
        {
            // Without an activity nothing is fetched or started.
            throw new Exception("activity in foreground null");
        }
    }

    @Override
    public void endWatcher()
    {
        if (detectionThread != null)
        {
            // SystemClock.sleep does not end early on interrupt but keeps the interrupted flag, so
            // the loop stops at its next check after the current poll and sleep.
            detectionThread.interrupt();
            detectionThread = null;
        }

        // Clearing the listener also stops reports for detections already queued on the handler,
        // since onNativeTagDiscovered checks for a null listener.
        listener = null;
    }




    /**
     * Polls until interrupted: every 2 s with no card, every 3 s while a card of type 66 or 77
     * stays present.
     */
    private class DetectionThread extends Thread
    {
        @Override
        public void run()
        {
            super.run();

            while (!Thread.interrupted())
            {
                PiccCardInfo cardInfo = detectCard();

                long sleepTime = 2000;

                // Any other result, including null from a busy transaction or a failed detection,
                // counts as no card and clears cardDetected.
                if (cardInfo != null && (cardInfo.getCardType() == 66 || cardInfo.getCardType() == 77))
                {
                    D.c("detecthread", Log.INFO, "something was detected. contectless? " + cardInfo + "  ");

                    // Only the first poll of a card that stays present is reported.
                    if (!cardDetected)
                    {
                        D.c("detecthread", Log.INFO, "warn client");
                        lastDetectionTime = System.currentTimeMillis();

                        Message message = Message.obtain();
                        // Type 66 becomes target 0 and type 77 becomes target 2; the handler
                        // accepts only these two values.
                        message.what = (cardInfo.getCardType() == 66) ? 0 : 2;
                        message.obj = "";

                        // Posted rather than called directly, so discovery handling runs on the
                        // handler's thread, not on this polling thread.
                        handler.sendMessage(message);

                        cardDetected = true;

                        try
                        {
                            // Detection runs once more in byte mode 0x4D right after reporting;
                            // its result and any exception are discarded.
                            picc.detect((byte) 0x4d);
                        }
                        catch (Exception ignored)
                        {
                        }
                    }

                    sleepTime = 3000;
                }
                else
                {
                    if (cardDetected)
                    {
                        D.c("detecthread", Log.INFO, "card lost");
                    }

                    cardDetected = false;
                }

                SystemClock.sleep(sleepTime);
            }
        }
    }



    /**
     * Returns null when a transaction is busy, when there is no reader, when neither detection
     * mode finds a card, or when the reader throws; exceptions are logged, not passed on.
     */
    private PiccCardInfo detectCard()
    {
        PiccCardInfo piccCardInfo = null;

        Transaction transaction = ((SpiCardManagerCommon) SpiCardManager.getInstance()).getCurrentTransaction();
        if (transaction != null && transaction.isBusy())
        {
            D.c("DETECTING", Log.INFO, "manager is busy, let's not bother it with our detection");
            return null;
        }

        try
        {
            if (picc != null) 
            {
                D.c("DETECTING", Log.INFO, "detecting in contactless slot...");
                // The reader is opened on every poll, before each detection.
                picc.open();

                piccCardInfo = picc.detect(EDetectMode.ISO14443_AB);

                if (piccCardInfo == null)
                {
                    // Falls back to byte mode 0x4D only when EDetectMode.ISO14443_AB returned
                    // null.
                    piccCardInfo = picc.detect((byte) 0x4D);
                }
                D.c("DETECT", Log.INFO, (piccCardInfo != null)
                        ? "detecting attempt " + (int) piccCardInfo.getCardType() + " "
                        : "detection null");
            }
        }
        catch (Exception e)
        {
            D.x("detect", getClass(), e);
        }

        return piccCardInfo;
    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that constructs the watcher, and messages from the detection thread are handled there.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(final Message msg)
        {
            switch (msg.what)
            {
                case 0:
                case 2:
                    // A message queued before onTargetSelectionChanged cleared the reader is
                    // dropped here.
                    if(picc != null)
                    {
                        onNativeTagDiscovered(picc, msg.what);
                    }

                    break;
                default:

                    break;
            }
        }

    };

    /**
     * Reports the reader as a discovery of idByteTarget only when a listener is set, the id is not
     * -1 and the id is among the configured selected targets. Example: with selected targets {0,
     * 1}, a type 77 card arrives as 2 and is dropped, while type 66 arrives as 0 and is reported.
     */
    protected void onNativeTagDiscovered(Object nativeObject, int idByteTarget) {

        D.c("ONTAG", Log.INFO, "a Native Tag is discovered. "+nativeObject+" We will deduce which tech (target) is used and then warn client SpiCardManager");

        CCMConfigurationObject m_currentConfiguration = CCMConfigurationObject.getInstance(appContext);
        int[] selectedTargets = m_currentConfiguration.getSelectedTargets();

        //the id of the discovered object
        int[] targetsByModifiedBDK = selectedTargets;
        int currentTarget = idByteTarget;


        //check compatibility of tag with selectable targets
        if (listener != null  && currentTarget != -1) {
            if(isAmong(currentTarget, targetsByModifiedBDK)) {
                D.c("ONTAG", Log.INFO, "listener is available, we will use it to inform SpiCardManager of the discovery");

                final int targetType = currentTarget;
                final Object discoveredNativeObject = nativeObject;

                listener.onDiscovery(new NFCDiscoveryWatcher.DiscoveredObject() {
                    @Override
                    public int getTargetType() {
                        return targetType;
                    }

                    @Override
                    public Object getDiscoveredNativeObject() {
                        return discoveredNativeObject;
                    }
                }, null);

            }
        }

    }
    /**
     * Linear search where duplicates make no difference; an exception during the loop is logged
     * and the result so far is returned.
     */
    private boolean isAmong(int currentTarget, int[] targets) {
        boolean amongThem = false;


        try {
            for(int target:targets) {
                if(currentTarget == target)
                    amongThem = true;
            }
        }
        catch(Exception e) {
            D.x("isAmong", getClass(), e);
        }

        return amongThem;
    }

    /**
     * Opens a fresh reader when target 0 or 2 is selected; otherwise it closes the current one and
     * clears it so polling stops finding cards. Errors from the DAL or reader are logged, leaving
     * picc as it was at the failing step.
     */
    @Override
    public void onTargetSelectionChanged()
    {

        CCMConfigurationObject m_currentConfiguration = CCMConfigurationObject.getInstance(appContext);
        int[] selectedTargets = m_currentConfiguration.getSelectedTargets();


        IDAL dal = null;

        try {
            dal = NeptuneLiteUser.getInstance().getDal(appContext);

            if(isAmong(2, selectedTargets) || isAmong(0, selectedTargets) )
            {
                picc = dal.getPicc(EPiccType.INTERNAL);
                picc.open();
            }
            else
            {
                D.c("TAG", Log.INFO, "closing");
                picc.close();
                picc = null;
            }

        }
        catch(Exception e)
        {
            D.x("onTargetSelectionChanged", getClass(), e);
        }

    }
}
