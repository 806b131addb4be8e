/*
 * Child injection scope whose single entry point fills dependencies into a UserSession instance.
 */
package com.solbenor.gcm.di.component;

import com.solbenor.gcm.session.UserSession;

public interface FFManagerSubcomponent {
    void inject(UserSession ffManager);
}
