package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The home side of a rugby fixture.
 */
public class HomeTeam {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
