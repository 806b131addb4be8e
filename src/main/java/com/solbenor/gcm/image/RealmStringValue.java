/*
 * Wraps one String as a RealmObject, reading and writing it only through realmGet$mValue and
 * realmSet$mValue.
 */
package com.solbenor.gcm.image;

import io.realm.RealmObject;
import io.realm.aq;
import io.realm.internal.RealmObjectProxy;

public class RealmStringValue extends RealmObject implements aq
{

    private String mValue;

    public String getValue() {
        return realmGet$mValue();
    }

    public void setValue(String value) {
        realmSet$mValue(value);
    }

    /**
     * The proxy check lets a Realm proxy subclass set up its object context before the value is
     * written. A plain instance starts with "" rather than null.
     */
    public RealmStringValue() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mValue("");
    }

    public RealmStringValue(String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mValue(value);
    }

    /**
     * Returns the stored value itself, so printing the object prints the string.
     */
    @Override public String toString() {
        return realmGet$mValue();
    }


    @Override
    public String realmGet$mValue() {
        return mValue;
    }


    @Override
    public void realmSet$mValue(String mValue) {
        this.mValue = mValue;
    }
}
