package talmerix.system;

public class Constantes {

    /**
     * Index constants for two-element left/right vectors; LEFT must stay 0 and RIGHT 1 because
     * arrays are sized 2 and indexed by them.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /**
     * Multiply degrees by DEG_RAD to get radians, and radians by RAD_DEG to get degrees; 180 *
     * DEG_RAD is about 3.1416.
     */
    public static final double DEG_RAD = 0.017453292519943295; // degree vers radian
    public static final double RAD_DEG = 57.29577951308232; // radian vers degree
    public static final int HYPOTHESE_DEFAULT = 50; // incidence de la source sur
    // le comportement du robot (ni
    // attirante, ni repoussante)
    public static final int HYPOTHESE_MIN = 0; // incidence minimum de la source
    // sur le comportement du robot
    // (completement repoussante)
    public static final int HYPOTHESE_MAX = 100; // IDEM (completement
    // attirante)
    public static final int HYPOTHESE_INC = 5; // incrementation de l'hypothese

    /**
     * Orientation need multiplies each sensor value in the orientation vector, the same way the
     * hypothesis multiplies it in the progression vector.
     */
    public static final int ORIENTATION_NEED_DEFAULT = 50; //  valeur par defaut de l'importance de l'orientation par rapport a la progression
    public static final int ORIENTATION_NEED_MIN = 0; // valeur min de l'importance de l'orientation par rapport a la progression
    public static final int ORIENTATION_NEED_MAX = 100; // IDEM (max)
    public static final int ORIENTATION_NEED_INC = 5; // incrementation possible

    /**
     * With the defaults of 50 and a sensor value of 100, one sensor contributes 5000, so a 0.05
     * coefficient turns that into 250 before summing sides.
     */
    public static final double V_PROGRESSION_COEFF = 0.05; // coefficients pour l'envoi des signaux dans les moteurs
    public static final double W_ORIENTATION_COEFF = 0.05; // coefficients pour l'envoi des signaux dans les moteurs
    public static final double W_PROGRESSION_COEFF = 0.05; // coefficients pour l'envoi des signaux dans les moteurs

    /**
     * Compared with the gap between the two edges, not the centres, so contact happens while the
     * shapes are still up to 5 units apart.
     */
    public static final double VISIBLE_DISTANCE = 5.0; // distance a  partir de laquelle un obstacle est
    // visible et dont le contact entre un robot et un
    // obstacle (= une source) entraine la deletion de
    // cette source et sa prise en compte au niveau des
    // hypotheses du robot qui l'a interceptee
    // (attirante = increment, repulssive = decrement)

    public static final int MIN_SENSITIVITY = 0; // valeur minimale de la sensiblité
    // d'un capteur
    public static final int MAX_SENSITIVITY = 100; // valeur maximale de la sensiblité
    // d'un capteur
    public static final double SOURCE_INTENSITY_DEFAULT = 20.0; // valeur par défaut
    // de l'intensité d'une source
    // lumineuse

    public static final int MIN_DISTANCE = 5; // distance minimale séparant deux objets
}
