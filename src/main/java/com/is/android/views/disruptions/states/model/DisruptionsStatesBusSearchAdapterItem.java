/*
 * Carries no data and acts only as a type marker for a list row.
 */
package com.is.android.views.disruptions.states.model;

public class DisruptionsStatesBusSearchAdapterItem implements DisruptionsStatesAdapterInterface {
}
