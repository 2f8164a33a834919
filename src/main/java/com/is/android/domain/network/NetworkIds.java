/*
 * Maps the names of transit networks to integer ids, and answers which network the app is
 * configured for. Each predicate reads the current id through Parameters.getNetwork, with the
 * application context from ISApp, on every call, and compares it to one constant. Two lists group
 * networks for feature checks: isRideSharing and isMapApps test membership in them. isStif,
 * isVianavigo and isRemoteStopAreas all come down to the same VIANAVIGO comparison.
 */
package com.is.android.domain.network;

import android.content.Context;

import com.is.android.ISApp;
import com.is.android.Parameters;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public class NetworkIds {


    /**
     * Sentinel compared by isNetworkUndefined.
     */
    public static final int UNDEFINIED = -1;
    public static final int RATP = 2;
    public static final int ONDEA = 7;
    public static final int STIVO = 8;
    public static final int VIANAVIGO = 18;
    public static final int GINKO = 20;
    public static final int VIAMOMELUN = 22;
    public static final int TWOALPES = 21;
    public static final int CANNES = 23;
    public static final int KICEO = 26;
    public static final int YVON = 27;
    public static final int SQY = 28;
    public static final int ENVIBUS = 47;
    public static final int ARVAL = 31;
    public static final int GRASSE = 35;
    public static final int ALTO = 36;
    public static final int CHAMBERY = 3;
    public static final int BREST = 5;
    public static final int LORIENT = 39;
    public static final int ROUEN = 49;
    public static final int ALGER = 48;
    public static final int ALESY = 51;
    public static final int RTM = 41;
    public static final int MODALIS = 42;
    public static final int LANDES = 40;
    public static final int GIRO  = 43;
    public static final int IRIGO = 44;
    public static final int GRANDEST = 45;
    public static final int MOBILISY = 10;
    public static final int VALENCE = 46;
    public static final int CARSPASCAL = 11;
    public static final int SIBRA = 12;
    public static final int TANEO = 15;
    public static final int VALENCIENNES = 14;
    public static final int STIB = 54;
    public static final int JYBUS = 53;
    public static final int ILEVIA = 24;
    public static final int RUBIS = 4;
    public static final int AIX = 1;
    public static final int SETRAM = 25;
    public static final int RENNES = 33;
    public static final int CARLACROIX = 29;
    public static final int DIVIA = 30;
    public static final int DESTINEO = 34;
    public static final int METZ = 55;
    public static final int DAKAR = 56;
    public static final int TARBES = 59;
    public static final int MARSEILLE = 61;

    /**
     * Networks for which isRideSharing returns true. Arrays.asList gives a fixed-size list, so add
     * or remove throws UnsupportedOperationException.
     */
    public static final List<Integer> RIDESHARINGS = Arrays.asList(ONDEA, SETRAM, YVON, RENNES, MOBILISY, DIVIA, ILEVIA, GINKO, ALESY, RUBIS, TARBES);
    /**
     * Networks for which isMapApps returns true. The list is fixed-size like the one above.
     */
    public static final List<Integer> MAPVIEWAPP = Arrays.asList(ALTO,CARSPASCAL,TWOALPES,VIAMOMELUN);

    public static boolean isRatp() {
        // Nothing is cached: each call reads the configured network again, so a change made
        // through Parameters shows up at once.
        return Parameters.getNetwork(ISApp.getAppContext()) == RATP;
    }

    public static boolean isSibra() {
        return Parameters.getNetwork(ISApp.getAppContext()) == SIBRA;
    }


    public static boolean isSQY() {
        return Parameters.getNetwork(ISApp.getAppContext()) == SQY;
    }

    public static boolean isGiro() {
        return Parameters.getNetwork(ISApp.getAppContext()) == GIRO;
    }

    public static boolean isAlesy() {
        return Parameters.getNetwork(ISApp.getAppContext()) == ALESY;
    }

    public static boolean isModalis() {
        return Parameters.getNetwork(ISApp.getAppContext()) == MODALIS;
    }

    public static boolean isStif() {
        return isStif(ISApp.getAppContext());
    }

    /**
     * Takes an explicit context for callers that have one. The no-argument form uses the
     * application context.
     */
    public static boolean isStif(Context context) {
        return Parameters.getNetwork(context) == VIANAVIGO;
    }

    public static boolean isVianavigo() {
        return Parameters.getNetwork(ISApp.getAppContext()) == VIANAVIGO;
    }

    public static boolean isStar() {
        return Parameters.getNetwork(ISApp.getAppContext()) == RENNES;
    }

    public static boolean isDestineo() {
        return Parameters.getNetwork(ISApp.getAppContext()) == NetworkIds.DESTINEO;
    }

    public static boolean isStivo() {
        return Parameters.getNetwork(ISApp.getAppContext()) == STIVO;
    }

    public static boolean isCarLaCroix() {
        return Parameters.getNetwork(ISApp.getAppContext()) == CARLACROIX;
    }


    public static boolean isMapApps() {
        // The int from getNetwork is boxed, and contains compares with equals, so matching works
        // on value.
        return MAPVIEWAPP.contains(Parameters.getNetwork(ISApp.getAppContext()));
    }

    public static boolean isNetworkUndefined() {
        return Parameters.getNetwork(ISApp.getAppContext()) == UNDEFINIED;
    }

    public static boolean isRemoteStopAreas() {
        // True only when the configured network is VIANAVIGO, through isStif.
        return isStif();
    }

    public static boolean isRideSharing() {
        return RIDESHARINGS.contains(Parameters.getNetwork(ISApp.getAppContext()));
    }

    /**
     * Source-only retention means the annotation cannot be read by reflection at run time. It
     * declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {
    }
}
