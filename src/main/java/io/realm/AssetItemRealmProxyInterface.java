package io.realm;

/**
 * id is the primary key. The border and icon URLs come in two sets, full media and thumbnails.
 */
public interface AssetItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$iconUrl();
    public void realmSet$iconUrl(String value);
    public String realmGet$borderTopUrl();
    public void realmSet$borderTopUrl(String value);
    public String realmGet$borderBottomUrl();
    public void realmSet$borderBottomUrl(String value);
    public String realmGet$thumbnailIconUrl();
    public void realmSet$thumbnailIconUrl(String value);
    public String realmGet$thumbnailBorderTopUrl();
    public void realmSet$thumbnailBorderTopUrl(String value);
    public String realmGet$thumbnailBorderBottomUrl();
    public void realmSet$thumbnailBorderBottomUrl(String value);
}
