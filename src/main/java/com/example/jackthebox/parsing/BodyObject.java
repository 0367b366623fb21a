/*
 * Holds a named body's fixture list in the parsed body data; both fields stay null until their
 * setters are called.
 */
package com.example.jackthebox.parsing;

import java.util.ArrayList;

public class BodyObject {
	private ArrayList<BodyFixture> fixtureList;
	private String name;
	public ArrayList<BodyFixture> getFixtureList() {
		return fixtureList;
	}
	public void setFixtureList(ArrayList<BodyFixture> fixtureList) {
		this.fixtureList = fixtureList;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
}
