/*
 * Wraps one news article read from the JSON key "data", with value equality and a readable dump.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * NewsItemDataResult
 */

public class NewsItemDataResult {
  @SerializedName("data")
  private NewsItemResult data;

  public NewsItemResult getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewsItemDataResult model = (NewsItemDataResult) o;
    // NewsItemResult compares all ten of its fields. So two separately parsed wrappers are equal
    // when every article field matches, or when both data values are null.
    return Objects.equals(this.data, model.data);
  }

  @Override
  public int hashCode() {
    return Objects.hash(data);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class " + getClass().getSimpleName() + " {\n");
    sb.append("    data: ").append(StringUtils.toIndentedString(data)).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
