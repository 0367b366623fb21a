/*
 * Mutable holder for one placed item: a type string, x and y, rotation, width, height and a body
 * type string, each filled through its own setter.
 */
package com.example.jackthebox.parsing;

public class Child {
	/**
	 * Free-form kind of the item; nothing here checks its value.
	 */
	private String type;
	private float x;
	private float y;
	private float rotation;
	private float width;
	private float height;
	private String bodyType;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setBodyType(String bodyType) {
		this.bodyType = bodyType;
	}
}
