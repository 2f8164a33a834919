/*
 * Factory that ignores its params and returns a new SpiCardManagerKEOLIS on each create call.
 */
package ccm.gallavik.calypsocardmanager.front.keolis;

import ccm.gallavik.calypsocardmanager.front.SpiCardManager;
import ccm.gallavik.calypsocardmanager.front.SpiCardManagerFactory;

public class SpiCardManagerFactoryKEOLIS extends SpiCardManagerFactory
{
    @Override
    public SpiCardManager create(Object... params)
    {
        return new SpiCardManagerKEOLIS();
    }
}
