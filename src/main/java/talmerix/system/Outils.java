package talmerix.system;

/**
 * Static numeric helpers.
 */
public class Outils {
	/**
	 * Ramene un nombre a l'interieur de deux valeurs bornees 
	 */
	public static double borne(double nombre, double min, double max) {
		// If min is greater than max the result is max.
		nombre = (nombre < min) ? min: nombre;
        nombre = (nombre > max) ? max: nombre;
        
        return nombre;
    }

    // Conversion non implementee : retourne toujours 0
    public static double convertPiTo180(double val) {

        return 0.0;
    }

    /**
     *  Normalise un angle de maniere a ce que celui-ci soit compris
     * dans l'intervalle -180 +180.<br>
     * L'angle d'entree et de sortie sont donnes en degrees
     */
    public static double normaliseAngleDeg(double angle) {
        // Loops step by one turn, so a huge angle takes many iterations; both ends of the range
        // are kept as they are.
        while (angle < -180) {
            angle += 360;
        }
        while (angle > 180) {
            angle -= 360;
        }
        return angle;
    }

    /**
     *  Normalise un angle de maniere a ce que celui-ci soit compris
     * dans l'intervalle -PI +Pi.<br>
     * L'angle d'entree et de sortie sont donnes en radians
     */
    public static double normaliseAngleRad(double angle) {
        while (angle < -Math.PI) {
            angle += 2 * Math.PI;
        }
        while (angle > Math.PI) {
            angle -= 2 * Math.PI;
        }
        return angle;
    }
}
