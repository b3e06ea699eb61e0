/*
 * Declares getter and setter pairs for one Instagram post: its kind, short code, creation time,
 * counts, link, three image sizes and the author's name and profile link. Every pair uses one Java
 * type on both sides.
 */
package io.realm;

import java.util.Date;

/**
 * id is a String primary key. likes and comments are boxed Long and may be null.
 */
public interface InstagramFeedItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    /**
     * created is a Date rather than a number or String, and as an object type it can be null like
     * the counts below.
     */
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public Long realmGet$likes();
    public void realmSet$likes(Long value);
    public Long realmGet$comments();
    public void realmSet$comments(Long value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    /**
     * Thumbnail, low and standard resolution are three separate URL fields.
     */
    public String realmGet$lowResolutionUrl();
    public void realmSet$lowResolutionUrl(String value);
    public String realmGet$standardResolutionUrl();
    public void realmSet$standardResolutionUrl(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$profileUrl();
    public void realmSet$profileUrl(String value);
}
