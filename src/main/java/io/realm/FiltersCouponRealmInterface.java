/*
 * Getter and setter contract for the nullable mId and mName strings, through which the proxy's
 * copy routines read and write CouponItem objects.
 */
package io.realm;

public abstract interface FiltersCouponRealmInterface
{
  public abstract String realmGet$mId();
  
  public abstract String realmGet$mName();
  
  public abstract void realmSet$mId(String value);
  
  public abstract void realmSet$mName(String value);
}
