/*
 * Holds the rugby list that Gson reads from the JSON "data" array into a list of DataRugby
 * entries.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RugbyDetails {

	   @SerializedName("data")
	    @Expose
	    private List<DataRugby> data = null;


	public List<DataRugby> getData() {
		return data;
	}

	public void setData(List<DataRugby> data) {
		this.data = data;
	}
}
