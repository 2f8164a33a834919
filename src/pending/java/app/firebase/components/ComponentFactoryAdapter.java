/*
 * Firebase ComponentFactory whose create call is routed by kind. Kinds 0 and 1 pass target and
 * container to two static Component methods. Any other kind treats target as a
 * CrashlyticsRegistrar. The kind and target are paired once at construction.
 */
package app.firebase.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int kind;

    public final Object target;

    public ComponentFactoryAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                return Component.a(target, container);
            case 1:
                return Component.b(target, container);
            default:
                // Every kind other than 0 or 1 lands here, so target must then be a
                // CrashlyticsRegistrar or the cast throws ClassCastException.
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) target, container);
        }
    }
}
