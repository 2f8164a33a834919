package ccm.gallavik.calypsocardmanager.front.keolis;

import android.content.Context;

import com.gallavik.surpass.api.HCEManager;

public class SpiCardManagerKEOLISWithSurpass extends SpiCardManagerKEOLIS
{
    @Override
    public void initialize(Context applicationContextOfCurrentClientInFront)
    {

        // The parent is always given the application context, not the context that was passed in.
        super.initialize (applicationContextOfCurrentClientInFront.getApplicationContext());

        // The HCE manager is set up after the parent, using the same application context and the
        // caller's package name.
        HCEManager.getInstance().initialize (
            applicationContextOfCurrentClientInFront.getApplicationContext(),
            applicationContextOfCurrentClientInFront.getPackageName(),
            972001
        );
    }

    @Override
    public void targetSelect (int... targets)
        throws Exception
    {
        boolean hasSIM = false;
        boolean hasSurpass = false;

        // Only targets 1 (SIM) and 3 (emulated Surpass) are flagged; other values pass to the
        // parent unchecked.
        for (int target : targets)
        {
            hasSIM = hasSIM ||  (target == 1);
            hasSurpass = hasSurpass || (target == 3);
        }

        // For example, (1, 3) throws before the parent is reached, while (1, 2) or (3) are passed
        // on.
        if (hasSIM && hasSurpass)
            throw new Exception (
                "Do not try to have SIM and emulated Surpass as target at the same time, "+
                "for your own good. "+
                "Indeed, if both are detected, you will have 2 immediate CARD_DETECTED messages. "+
                "And as the calls (like contentRead, productLoad etc) use the last detected target,"+
                "you will have a hard time choosing which target you want the call to be about."
            );

        super.targetSelect (targets);
    }
}
