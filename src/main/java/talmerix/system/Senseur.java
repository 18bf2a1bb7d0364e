package talmerix.system;

import java.util.List;

/**
 * A light sensor fixed on a robot; absolute pose is derived from the robot's pose whenever
 * relative values are set.
 */
public class Senseur {

    double orientation;
    Point2D position;
    double relorientation;
    Point2D relposition;
    Robot robot;

    public Senseur(Robot robot) {
        position = new Point2D(0, 0);
        relposition = new Point2D(0, 0);
        this.robot = robot;
    }

    /**
     *  retourne l'orientation absolue du senseur
     */
    public double getOrientation() {
        return orientation;
    }

    /**
     *  Retourne la position absolue du senseur
     */
    public Point2D getPosition() {
        return position;
    }

    /**
     *  retourne la position relative du senseur
     * par rapport au robot
     */
    public Point2D getRelativePosition() {
        return relposition;
    }

    /**
     *  Retourne l'intensite du stimulus recu
     * par le senseur
     */
    public double getValue(Stimulus stimulus) {
        List sources = stimulus.getSources();
        double intensity;
        double intensityTotal = 0;

        for (int i = 0; i < sources.size(); i++) {
            Light light = (Light) sources.get(i);

            double deltax = light.getPosition().getX() - getPosition().getX();
            double deltay = light.getPosition().getY() - getPosition().getY();

            // The direction uses (-dx, dy), which matches the robot's movement convention where
            // heading 0 faces +y.
            double angle_incident = Math.atan2(-deltax, deltay);
            double angle_relatif = orientation - angle_incident;

            // Subtracts the light's half-height so the distance is measured to its edge; a sensor
            // inside the light gives zero or negative distance.
            double distance = Math.sqrt(Math.pow(deltax, 2) + Math.pow(deltay, 2)) - light.getDimension().getHeight() / 2;

            // Only lights within 90 degrees of the sensor's axis count, weighted by cosine and
            // divided by distance; intensity 5 at 25 straight ahead gives 1.
            if (Math.abs(angle_relatif) < Math.PI / 2) {
                intensity = light.getIntensity() * Math.cos(angle_relatif) * 5
                        / distance;
            } else {
                intensity = 0;
            }

            intensityTotal += intensity;
        }

        // The total over all lights is clamped to 0..100 before the robot uses it.
        return Outils.borne(intensityTotal, Constantes.MIN_SENSITIVITY, Constantes.MAX_SENSITIVITY);
    }

    /**
     *  Modifie l'angle relatif du  senseur
     * par rapport a l'axe du robot. Ceci calcule automatiquement
     * son orientation absolue (par rapport a l'espace) en
     * se servant de l'orientation du robot
     */
    public void setRelativeOrientation(double angle) {
        relorientation = angle;
        // The robot orientation must already be updated, since the absolute angle derives from it
        // at call time.
        orientation = Outils.normaliseAngleRad(robot.getOrientation() - angle);
    }

    /**
     *  Mofifie la position du senseur par rapport
     * a l'axe du robot. Calcule automatiquement la position
     * absolue d'apres la position du robot (<position> par rapport au
     * point de reference, pas a prendre en compte comme une valeur vectorielle
     * ou autre)
     */
    public void setRelativePosition(double x, double y) {
        // Rotates the relative offset by the robot orientation and adds the robot position.
        relposition.setLocation(x, y);

        Point2D robotpos = robot.getPosition();

        position.setLocation(robotpos.getX()
                + relposition.getX()
                * Math.cos(robot.getOrientation())
                - relposition.getY()
                * Math.sin(robot.getOrientation()),
                robotpos.getY()
                + relposition.getX()
                * Math.sin(robot.getOrientation())
                + relposition.getY()
                * Math.cos(robot.getOrientation()));
    }

    public String toString() {
        String str = "";

        str += "\nPosition absolue: " + position.getX() + " " + position.getY();
        str += "\nPosition relative: " + relposition.getX() + " " + relposition.getY();
        str += "\nAngle absolu: " + orientation * Constantes.RAD_DEG;
        str += "\nAngle relatif: " + relorientation * Constantes.RAD_DEG;

        return str;
    }
}
