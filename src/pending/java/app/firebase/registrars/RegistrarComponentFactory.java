/*
 * ComponentFactory that holds no target, only a kind. On create it hands the container to one
 * fixed static method per kind from 0 to 8. These cover the ABT, transport, dynamic links,
 * heartbeat, installations, messaging, performance, user agent and remote config classes. One
 * class thus serves nine factories, each instance bound to its registrar by the kind given at
 * construction.
 */
package app.firebase.registrars;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    public final int kind;

    public RegistrarComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Each case returns directly, so exactly one registrar method runs per create call.
        switch (kind) {
            case 0:
                return AbtRegistrar.a((ComponentContainer) container);
            case 1:
                return TransportRegistrar.a((ComponentContainer) container);
            case 2:
                return FirebaseDynamicLinkRegistrar.a((ComponentContainer) container);
            case 3:
                return DefaultHeartBeatController.b((ComponentContainer) container);
            case 4:
                return FirebaseInstallationsRegistrar.a((ComponentContainer) container);
            case 5:
                return FirebaseMessagingRegistrar.a((ComponentContainer) container);
            case 6:
                return FirebasePerfRegistrar.a((ComponentContainer) container);
            case 7:
                return DefaultUserAgentPublisher.a((ComponentContainer) container);
            // Kind 8 and any value outside 0 to 7, negatives included, reach
            // RemoteConfigRegistrar, so a wrong kind yields a component of the wrong type instead
            // of an error.
            default:
                return RemoteConfigRegistrar.a((ComponentContainer) container);
        }
    }
}
