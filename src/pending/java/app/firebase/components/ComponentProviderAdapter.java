/*
 * Firebase Provider that defers one of two lookups until get is called. Kind 0 treats target as a
 * String for ComponentDiscovery. Any other kind treats target as a ComponentRegistrar for
 * ComponentRuntime.Builder. A target of the wrong type fails its cast only at get time.
 */
package app.firebase.components;

import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProviderAdapter implements Provider {
    public final int kind;

    public final Object target;

    public ComponentProviderAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return ComponentDiscovery.a((String) target);
            default:
                return ComponentRuntime.Builder.a((ComponentRegistrar) target);
        }
    }
}
