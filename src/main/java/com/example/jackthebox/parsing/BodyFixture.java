/*
 * Holds the polygon list of one fixture in the parsed body data; the setter stores the given list
 * itself.
 */
package com.example.jackthebox.parsing;

import java.util.ArrayList;

public class BodyFixture {
	private ArrayList<BodyPolygon> polygonList;

	public ArrayList<BodyPolygon> getPolygonList() {
		return polygonList;
	}

	public void setPolygonList(ArrayList<BodyPolygon> polygonList) {
		this.polygonList = polygonList;
	}
	
	
}
