/*
 * Gson model of paging data: four counts and page numbers as Long plus a nested links object.
 * Every field is boxed, so keys missing from the reply stay null. equals, hashCode and toString
 * all cover the same six fields.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * The "pagination" object of a paged response's "meta" (the same keys as AugmentedRealityResult.Pagination).
 */
public class PaginationResult {

    @SerializedName("total")
    private Long total;

    @SerializedName("count")
    private Long count;

    @SerializedName("per_page")
    private Long perPage;

    /**
     * Null when absent; a caller that compares currentPage with totalPages must check both for
     * null first, because unboxing null throws.
     */
    @SerializedName("current_page")
    private Long currentPage;

    @SerializedName("total_pages")
    private Long totalPages;

    @SerializedName("links")
    private PaginationLinkResult links;

    public Long getTotal() {
        return total;
    }

    public Long getCount() {
        return count;
    }

    public Long getPerPage() {
        return perPage;
    }

    public Long getCurrentPage() {
        return currentPage;
    }

    public Long getTotalPages() {
        return totalPages;
    }

    public PaginationLinkResult getLinks() {
        return links;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaginationResult model = (PaginationResult) o;
        // Every field here is a Long or the links object, so Long.equals compares values only; two
        // nulls match.
        return Objects.equals(this.total, model.total)
                && Objects.equals(this.count, model.count)
                && Objects.equals(this.perPage, model.perPage)
                && Objects.equals(this.currentPage, model.currentPage)
                && Objects.equals(this.totalPages, model.totalPages)
                && Objects.equals(this.links, model.links);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal pages always hash alike.
        return Objects.hash(total, count, perPage, currentPage, totalPages, links);
    }

    @Override
    public String toString() {
        // Prints one line per field, each value passed through StringUtils.toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    total: ").append(StringUtils.toIndentedString(total)).append("\n");
        sb.append("    count: ").append(StringUtils.toIndentedString(count)).append("\n");
        sb.append("    perPage: ").append(StringUtils.toIndentedString(perPage)).append("\n");
        sb.append("    currentPage: ").append(StringUtils.toIndentedString(currentPage)).append("\n");
        sb.append("    totalPages: ").append(StringUtils.toIndentedString(totalPages)).append("\n");
        sb.append("    links: ").append(StringUtils.toIndentedString(links)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
