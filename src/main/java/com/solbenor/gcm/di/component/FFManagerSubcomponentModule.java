/*
 * Module with no bindings, passed to AppComponent when creating the session child component.
 */
package com.solbenor.gcm.di.component;

public final class FFManagerSubcomponentModule {
}
