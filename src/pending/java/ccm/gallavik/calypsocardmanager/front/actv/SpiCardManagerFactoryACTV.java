/*
 * Factory that ignores its params and returns a new SpiCardManagerACTV from each create call.
 */
package ccm.gallavik.calypsocardmanager.front.actv;

import ccm.gallavik.calypsocardmanager.front.SpiCardManager;
import ccm.gallavik.calypsocardmanager.front.SpiCardManagerFactory;

public class SpiCardManagerFactoryACTV extends SpiCardManagerFactory
{
    @Override
    public SpiCardManager create(Object... params)
    {
        SpiCardManagerACTV spi = new SpiCardManagerACTV();
        return spi;
    }
}
