/*
 * Base object of the simulation: a named rectangle positioned by its centre inside an environment,
 * which must be set before any move because setPosition asks it whether the new place is allowed.
 */
package talmerix.system;

import java.awt.Dimension;

public class simObject {

    private String name;
    private Point2D position;
    protected Dimension dimension;
    protected Environnement env;
    public static final Dimension DEFAULT_DIMENSION = new Dimension(20, 35);

    public simObject() {
        position = new Point2D(0, 0);
        // Copied so that resizing one object, as lights do, leaves the shared default untouched.
        dimension = new Dimension(DEFAULT_DIMENSION);
    }

    public Dimension getDimension() {
        return dimension;
    }

    public Environnement getEnv() {
        return env;
    }

    public String getName() {
        return name;
    }

    public Point2D getPosition() {
        return position;
    }

    /**
     * Half sizes use integer division, so the default 20 by 35 box spans 10 and 17 around the
     * centre.
     */
    public boolean isInside(double x, double y) {
        return (x >= position.getX() - dimension.width / 2)
                && (x <= position.getX() + dimension.width / 2)
                && (y >= position.getY() - dimension.height / 2)
                && (y <= position.getY() + dimension.height / 2);
    }

    public void setDimension(Dimension dimension) {
        this.dimension = dimension;
    }

    public void setEnv(Environnement env) {
        this.env = env;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     *  change la position de l'objet
     */
    public void setPosition(double x, double y) {
        boolean upLeft, upRight, downLeft, downRight;

        // Checks the corners of a square of side height around the centre; with height 35 in a 220
        // wide field, x must lie between 17 and 202, otherwise the position is left unchanged.
        upLeft = env.positionAllowed(this, x - dimension.height / 2, y - dimension.height / 2);
        upRight = env.positionAllowed(this, x + dimension.height / 2, y - dimension.height / 2);
        downLeft = env.positionAllowed(this, x - dimension.height / 2, y + dimension.height / 2);
        downRight = env.positionAllowed(this, x + dimension.height / 2, y + dimension.height / 2);

        if (upLeft && upRight && downRight && downLeft) {
            position.setLocation(x, y);
        }
    }

    public String toString() {
        return getName() + " x " + position.getX() + "y" + position.getY();
    }
}
