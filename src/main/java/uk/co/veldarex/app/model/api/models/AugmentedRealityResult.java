/*
 * Models an augmented reality response with public fields that Gson fills directly: a data list of
 * Data entries, a meta object holding pagination counts, and a markers string.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AugmentedRealityResult {

	/**
	 * Starts as an empty list, so when the object is built through its no-arg constructor and no
	 * data value replaces it, readers get an empty list rather than null.
	 */
	@SerializedName("data")
	public List<Data> data = new ArrayList<Data>();
	@SerializedName("meta")
	public Meta meta;
	@SerializedName("markers")
	public String markers;
	

	public String getMarkers() {
		return markers;
	}

	public void setMarkers(String markers) {
		this.markers = markers;
	}



public static class Data {
	
	@SerializedName("id")
	public int id;
	@SerializedName("title")
	public String title;
	@SerializedName("thumb")
	public String thumb;
	@SerializedName("image")
	public String image;
	@SerializedName("assets")
	public String assets;
	@SerializedName("url")
	public String url;
}

public static class Links {

	@SerializedName("next")
	public String next;
}

public static class Meta {

	@SerializedName("pagination")
	public Pagination pagination;
}

public static class Pagination {

	@SerializedName("total")
	public int total;
	@SerializedName("count")
	public int count;
	@SerializedName("per_page")
	public int per_page;
	@SerializedName("current_page")
	public int current_page;
	@SerializedName("total_pages")
	public int total_pages;
	/**
	 * Typed as Object, so links is not read into the Links class above; its runtime type depends
	 * on how the parser represents the JSON value.
	 */
	@SerializedName("links")
	public Object links;
}}
