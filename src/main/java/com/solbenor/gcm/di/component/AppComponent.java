/*
 * Declares the app-level injection entry points: creating the session child component from its
 * module, and injecting the App object.
 */
package com.solbenor.gcm.di.component;

import com.solbenor.gcm.App;

public interface AppComponent {
    FFManagerSubcomponent newFFManagerComponent(FFManagerSubcomponentModule module);

    void inject(App app);
}
