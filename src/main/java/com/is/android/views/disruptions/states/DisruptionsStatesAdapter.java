package com.is.android.views.disruptions.states;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;

import java.util.List;

/**
 * The disruptions board list; each row type is drawn by the delegate registered for it.
 */
public class DisruptionsStatesAdapter extends ListDelegationAdapter<List<DisruptionsStatesAdapterInterface>> {

    public DisruptionsStatesAdapter(AdapterDelegatesManager<List<DisruptionsStatesAdapterInterface>> delegatesManager, List<DisruptionsStatesAdapterInterface> items) {
        super(delegatesManager);
        setItems(items);
    }
}
