/*
 * Abstract factory for card managers; getFactory ignores its parameters and always returns a new
 * KEOLIS factory.
 */
package ccm.gallavik.calypsocardmanager.front;

import ccm.gallavik.calypsocardmanager.front.keolis.SpiCardManagerFactoryKEOLIS;

public abstract class SpiCardManagerFactory
{
    public static SpiCardManagerFactory getFactory(Object...params)
    {
       return new SpiCardManagerFactoryKEOLIS();
    }

    public abstract SpiCardManager create(Object... options);
}
