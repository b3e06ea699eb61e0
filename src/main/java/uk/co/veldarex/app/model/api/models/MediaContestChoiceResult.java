/*
 * Holds one page of media contest entries from "data" together with the "meta" block, with value
 * equality and a readable dump.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * MediaContestChoiceResult
 */

public class MediaContestChoiceResult {
  @SerializedName("data")
  private List<MediaContestChoiceItemResult> items;

  /**
   * meta is a MetaResult, which in turn holds the "pagination" object.
   */
  @SerializedName("meta")
  private MetaResult meta;

  public List<MediaContestChoiceItemResult> getItems() {
    return items;
  }

  public void setItems(List<MediaContestChoiceItemResult> items) {
    this.items = items;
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
    MediaContestChoiceResult model = (MediaContestChoiceResult) o;
    // List equality compares elements with their own equals, which MediaContestChoiceItemResult
    // does not override. So non-empty lists match only when they hold the same item instances in
    // the same order.
    return Objects.equals(this.items, model.items)
        && Objects.equals(this.meta, model.meta);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, which keeps the two consistent.
    return Objects.hash(items, meta);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class " + getClass().getSimpleName() + " {\n");
    sb.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
    sb.append("    meta: ").append(StringUtils.toIndentedString(meta)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
