// Part of the Firebase App Check stand-in (the SDK is not served): registers FirebaseAppCheck as a
// Firebase component. Needs the manifest entry
// <meta-data android:name="com.google.firebase.components:com.google.firebase.appcheck.FirebaseAppCheckRegistrar"
//     android:value="com.google.firebase.components.ComponentRegistrar"/> in ComponentDiscoveryService.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

public class FirebaseAppCheckRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
            Component.builder(FirebaseAppCheck.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(container -> new FirebaseAppCheck(container.get(FirebaseApp.class)))
                .build());
    }
}
