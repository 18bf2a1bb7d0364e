// Stands in for the JBuilder layout library (com.borland.jbcl.layout), which no registry serves:
// only what this project calls.
package com.borland.jbcl.layout;

/**
 * Where XYLayout puts one component; a width or height of -1 means the component's preferred one.
 */
public class XYConstraints {
	int x;
	int y;
	int width;
	int height;

	public XYConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
