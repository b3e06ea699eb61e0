/*
 * Describes the user attached to an Instagram post: id, full name, username and profile picture,
 * all strings that Gson sets and getters read. equals, hashCode and toString cover all four
 * fields, so a user who changes only the picture between two fetches compares unequal.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class InstagramFeedItemUserResult {
    @SerializedName("id")
    private String id;

    /**
     * The key full_name reaches fullName through this annotation alone.
     */
    @SerializedName("full_name")
    private String fullName;

    @SerializedName("username")
    private String username;

    /**
     * The JSON key is profile_picture while the field is imageUrl; the annotation value, not the
     * field name, decides which key is read.
     */
    @SerializedName("profile_picture")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUsername() {
        return username;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstagramFeedItemUserResult model = (InstagramFeedItemUserResult) o;
        return Objects.equals(this.id, model.id) && Objects.equals(this.fullName, model.fullName) && Objects.equals(this.username, model.username) && Objects.equals(this.imageUrl, model.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, fullName, username, imageUrl);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(id) + "\n" +
                "    fullName: " + StringUtils.toIndentedString(fullName) + "\n" +
                "    username: " + StringUtils.toIndentedString(username) + "\n" +
                "    imageUrl: " + StringUtils.toIndentedString(imageUrl) + "\n" +
                "}";
    }
}
