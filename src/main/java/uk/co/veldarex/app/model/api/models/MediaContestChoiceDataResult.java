/*
 * Wraps one media contest entry read from the JSON key "data"; the item is null when that key is
 * absent.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * MediaContestChoiceDataResult
 */

public class MediaContestChoiceDataResult {
  @SerializedName("data")
  private MediaContestChoiceItemResult item;

  public MediaContestChoiceItemResult getItem() {
    return item;
  }
}
