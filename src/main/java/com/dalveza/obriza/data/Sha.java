package com.dalveza.obriza.data;

/**
 * One row of jagran_tbl as the entry screen shows it: its id, title and detail text in one
 * language.
 */
public class Sha {

	private int id;
	private String title;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String gettitle() {
		return title;
	}

	public void settitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
