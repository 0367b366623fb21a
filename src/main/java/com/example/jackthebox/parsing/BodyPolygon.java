/*
 * Holds one polygon's vertex list, the level below a fixture's polygon list in parsed body data.
 */
package com.example.jackthebox.parsing;

import java.util.ArrayList;

public class BodyPolygon {
	private ArrayList<BodyVertex> vertexList;

	public ArrayList<BodyVertex> getVertexList() {
		return vertexList;
	}

	public void setVertexList(ArrayList<BodyVertex> vertexList) {
		this.vertexList = vertexList;
	}
	
	
}
