/*
 * Package point type: an AWT double-precision point built from x and y.
 */
package talmerix.system;

public class Point2D extends java.awt.geom.Point2D.Double {

    public Point2D(double x, double y) {
        super(x, y);
    }
}
