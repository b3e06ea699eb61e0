/*
 * Holds the "pagination" object of a paged response, carried as "meta" by MediaContestChoiceResult
 * and MediaContestResult alongside their "data".
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class MetaResult {
  @SerializedName("pagination")
  private PaginationResult pagination;

  public PaginationResult getPagination() {
    return pagination;
  }

  public void setPagination(PaginationResult pagination) {
    this.pagination = pagination;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MetaResult model = (MetaResult) o;
    // Equality and the hash both rest only on pagination, deferring to PaginationResult's own
    // equals and hashCode.
    return Objects.equals(this.pagination, model.pagination);
  }

  @Override
  public int hashCode() {
    return Objects.hash(pagination);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // getSimpleName gives "MetaResult" here, but a subclass would print its own name.
    sb.append("class " + getClass().getSimpleName() + " {\n");
    sb.append("    pagination: ").append(StringUtils.toIndentedString(pagination)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
