package talmerix.system;

/**
 * A light source whose type indexes the robot's stimulus array, so type must be LIGHT_RED or
 * LIGHT_GREEN.
 */
public class Light extends simObject {

    private double intensity; // intensité de la source
    private int type;

    /**
     *  Création d'une lumière avec une intensité donnée
     * et un type défini par les constantes LIGHT_XXX
     */
    public Light(int type, double intensity) {
        this.type = type;
        setIntensity(intensity);

        // Size is fixed at 20x20; only height is used in distance calculations.
        getDimension().setSize(20, 20);
    }

    /**
     * Création d'une lumière avec l'intensité par défaut
     *  et un type défini par les constantes LIGHT_XXX
     */
    public Light(int type) {
        this(type, Constantes.SOURCE_INTENSITY_DEFAULT);
    }

    /**
     *  Retourne l'intensité de la lumière
     */
    public double getIntensity() {
        return intensity;
    }

    /**
     *  Retourne le type de la lumière (LIGHT_XXX)
     */
    public int getType() {
        return type;
    }

    /**
     *  Modifie l'intensité de la lumière
     */
    public void setIntensity(double intensity) {
        this.intensity = intensity;
    }

    /**
     *  Retourne une chaine de caractères identifiant la source.
     */
    public String toString() {
        String str = super.toString();

        str += "\nType: " + getType();

        return str;
    }

    /**
     * Used as array indices into Robot.stimuli, so values must stay 0 and 1.
     */
    public static final int LIGHT_RED = 0;
    public static final int LIGHT_GREEN = 1;
}
