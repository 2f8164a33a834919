/*
 * Abstract factory for Instantiator objects. Its static getFactory ignores the context and always
 * returns a new InstantiatorFactoryImpl, so it never returns null.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.factories;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Instantiator;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.instantiators.InstantiatorFactoryImpl;

public abstract class InstantiatorFactory {
    public final static int V = 4;

    /**
     * SynchronousTransactionProcessorFactory passes the application context as the single
     * argument.
     */
    public abstract Instantiator createInstanciator(Object... contructorArgs) throws Exception;

    public static InstantiatorFactory getFactory(Context context) {
        InstantiatorFactory transceiverFactory = null;
        transceiverFactory = new InstantiatorFactoryImpl();
        return transceiverFactory;
    }
}
