/*
 * Builds an InstantiatorImpl around an Android Context passed as the first of a variable argument
 * list. It throws a plain Exception when there are no arguments or the first one is not a Context,
 * and ignores any further arguments.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.implementation.instantiators;

import android.content.Context;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.Instantiator;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.factories.InstantiatorFactory;

public class InstantiatorFactoryImpl extends InstantiatorFactory {

    @Override
    public Instantiator createInstanciator(Object... args) throws Exception {

        // check args
        if (args.length < 1) throw new Exception("must have at least 1 arg");
        if (!(args[0] instanceof Context)) throw new Exception("1st arg must be context");

        Context context = (Context) args[0];

        return new InstantiatorImpl(context);
    }

}
