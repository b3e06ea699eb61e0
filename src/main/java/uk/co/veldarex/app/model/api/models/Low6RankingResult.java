/*
 * Turns a ranking response into a list of rank, score and user rows, accepting "data" either as an
 * array or as a single object. The custom deserializer first lets a plain Gson fill the object,
 * then replaces items with what it parses from "data".
 */
package uk.co.veldarex.app.model.api.models;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Low6RankingResult {

    public static class Low6RankingResultDeserializer implements JsonDeserializer<Low6RankingResult> {
        @Override
        public Low6RankingResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // A fresh Gson without this deserializer is used so that the parses below do not call
            // back into deserialize, as context.deserialize for the same type would.
            Gson gson = new Gson();

            // items has no @SerializedName, so this pass fills it only from a key named "items".
            // The "data" handling below overwrites it when "data" is present and not null.
            Low6RankingResult result = gson.fromJson(json, Low6RankingResult.class);
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("data")) {
                JsonElement jsonElement = jsonObject.get("data");
                if (jsonElement != null && !jsonElement.isJsonNull()) {
                    String valuesString = jsonElement.toString();
                    if (!TextUtils.isEmpty(valuesString)) {
                        List<Low6RankingItemResult> items = new ArrayList<>();
                        try {
                            // An array yields one row per element: [{"rank":1},{"rank":2}] gives
                            // two rows. A single object makes this parse throw, which falls
                            // through to the one-row parse below.
                            final Type type = new TypeToken<ArrayList<Low6RankingItemResult>>() {
                            }.getType();
                            items = gson.fromJson(valuesString, type);
                        } catch (JsonParseException e) {
                            try {
                                items.add(gson.fromJson(valuesString, Low6RankingItemResult.class));
                            } catch (JsonParseException e1) {
                                // If both parses fail, the error is only logged and items stays
                                // the empty list created above, so the result ends with an empty
                                // list rather than null.
                                Log.e(Low6RankingResult.class.getSimpleName(), e1.getLocalizedMessage());
                            }
                        }
                        result.setItems(items);
                    }
                }
            }
            return result;
        }
    }

    public class Low6RankingItemResult {
        @SerializedName("rank")
        private Integer rank;
        @SerializedName("score")
        private Integer score;

        @SerializedName("user")
        private String user;

        public Integer getScore() {
            return score;
        }

        public Integer getRank() {
            return rank;
        }

        public String getUser() {
            return user;
        }
    }

    private List<Low6RankingItemResult> items;

    public List<Low6RankingItemResult> getItems() {
        return items;
    }

    public void setItems(List<Low6RankingItemResult> items) {
        this.items = items;
    }

}
