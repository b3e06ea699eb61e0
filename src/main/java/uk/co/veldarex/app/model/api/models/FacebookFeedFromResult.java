/*
 * Gson model of a post author with value equality over id and name, so two authors holding the
 * same values compare and hash alike.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * The "from" (author) object of a Facebook post.
 */
public class FacebookFeedFromResult {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used instead of instanceof, so an instance of a subclass never equals one of
        // this class, and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FacebookFeedFromResult model = (FacebookFeedFromResult) o;
        // Objects.equals treats two nulls as equal, so two authors missing both fields match.
        return Objects.equals(this.id, model.id)
                && Objects.equals(this.name, model.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal authors always get equal hash
        // codes.
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump, passing each value through StringUtils.toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    name: ").append(StringUtils.toIndentedString(name)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
