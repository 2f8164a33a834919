package com.is.android.views.disruptions.monitoring;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calberio.sdk.data.commons.Resource;

/** Shared observer of a Resource that hands each value to a target chosen by the action type. */
public final class ResourceObserver implements Observer<Resource> {
    /** 1: the target is a MediatorLiveData that takes each value as its own. */
    public final int actionType;
    public final Object target;

    public ResourceObserver(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Resource resource) {
        switch (this.actionType) {
            case 1:
                ((MediatorLiveData<Resource>) this.target).setValue(resource);
                return;
            default:
                throw new IllegalStateException("Unknown action type " + this.actionType);
        }
    }
}
