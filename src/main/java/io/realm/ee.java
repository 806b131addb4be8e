package io.realm;

import java.util.Date;

/**
 * Accessors of SearchHistory that its Realm proxy overrides; the model implements them on its own fields.
 */
public interface ee {
    /**
     * mDate is a java.util.Date, not a String like the date in du.
     */
    Date realmGet$mDate();
    void realmSet$mDate(Date value);
    String realmGet$mQuery();
    void realmSet$mQuery(String value);
}
