package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.Context;

/**
 * One trip search option holding a value and whether it came from the default or was set manually.
 */
public abstract class BaseTripParameterOption<T> {

    protected T value;

    boolean fixedOnDefaultValue;

    public T getValue() {
        return value;
    }

    public abstract T getDefaultValue(Context context);

    /**
     * @return true if the value has been set manually.
     * false indicates that the default value has been used.
     */
    public boolean isNotFixedOnDefaultValue() {
        // Set by setToDefaultValue and cleared by setManualValue.
        return !fixedOnDefaultValue;
    }

    public void setManualValue(T value){
        this.value = value;
        fixedOnDefaultValue = false;
    }

    public void setToDefaultValue(Context context){
        value = getDefaultValue(context);
        fixedOnDefaultValue = true;
    }

}
