/*
 * Declares paired realmGet$ and realmSet$ accessors for six String fields, including logo, tel and
 * restaurantInfo, following the naming pattern of the boolean accessors in dg.
 */
package io.realm;

public interface di {
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$tel();
    public void realmSet$tel(String value);
    public String realmGet$youtubeURL();
    public void realmSet$youtubeURL(String value);
    public String realmGet$naverURL();
    public void realmSet$naverURL(String value);
    public String realmGet$restaurantInfo();
    public void realmSet$restaurantInfo(String value);
    public String realmGet$originalInfo();
    public void realmSet$originalInfo(String value);
}
