/*
 * Wraps one media contest from "data" along with its "meta" block, with value equality over both
 * and a readable dump.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * MediaContestResult
 */

public class MediaContestResult {
  @SerializedName("data")
  private MediaContestItemResult item;

  @SerializedName("meta")
  private MetaResult meta;

  public MediaContestItemResult getItem() {
    return item;
  }

  public void setItem(MediaContestItemResult item) {
    this.item = item;
  }

  public MetaResult getMeta() {
    return meta;
  }

  public void setMeta(MetaResult meta) {
    this.meta = meta;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaContestResult model = (MediaContestResult) o;
    // MediaContestItemResult does not override equals, so item matches only for the same instance
    // or when both are null. meta defers to MetaResult.equals.
    return Objects.equals(this.item, model.item)
        && Objects.equals(this.meta, model.meta);
  }

  @Override
  public int hashCode() {
    return Objects.hash(item, meta);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Produces "class MediaContestResult {", then one indented line per field, then "}". How each
    // value is rendered is up to StringUtils.toIndentedString.
    sb.append("class " + getClass().getSimpleName() + " {\n");
    sb.append("    item: ").append(StringUtils.toIndentedString(item)).append("\n");
    sb.append("    meta: ").append(StringUtils.toIndentedString(meta)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
