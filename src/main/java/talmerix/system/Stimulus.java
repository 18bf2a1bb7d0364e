package talmerix.system;

import java.util.ArrayList;
import java.util.List;

/**
 * Per light-type state of one robot: the learned hypothesis, its sources and the vectors and
 * speeds from the last cycle.
 */
public class Stimulus {

    private int hypothese; // hypothese
    private int orientation_need; // besoin d'orientation vers la source
    private double V, W; // vitesse longitudinale de translation et
    // vitesse de rotation donnees au robot par les hypotheses
    private List sources; // liste des sources
    Robot robot;
    private double[] vect_orientation;
    private double[] vect_progression;
    private double[] dist_orientation;
    private double[] dist_progression;

    /**
     *  Construit un objet de type stimulus pour le robot
     * passe aen parametre. Les sources doivent etre ajoutees ensuite
     * car elles sont gerees de maniere globale, par le robot.<br>
     * Les hypotheses sont mises par defaut à HYPOTHESE_DEFAULT
     */
    public Stimulus(Robot robot) {
        this.robot = robot;

        sources = new ArrayList();
        vect_orientation = new double[2];
        vect_progression = new double[2];

        // Sized from the robot's current sensors; the robot must have its sensors before any
        // Stimulus is built.
        dist_orientation = new double[robot.getSenseurs().length];
        dist_progression = new double[robot.getSenseurs().length];

        hypothese = Constantes.HYPOTHESE_DEFAULT;
        orientation_need = Constantes.ORIENTATION_NEED_DEFAULT;
        W = 0;
        V = 0;
    }

    /**
     *  Adjonction d'une source
     */
    public void addSource(simObject obj) {
        sources.add(obj);
    }

    /**
     *  Retourne la distribution de stimulus pour le vecteur d'orientation
     */
    public double[] getDist_orientation() {
        return dist_orientation;
    }

    /**
     *  Retourne la distribution de stimulus pour le vecteur de progression
     */
    public double[] getDist_progression() {
        return dist_progression;
    }

    /**
     *  retourne l'hypothese du stimulus
     */
    public int getHypothese() {
        return hypothese;
    }

    /**
     *  Retourne le besoin d'orientation vers la source du stimulus
     */
    public int getOrientation_need() {
        return orientation_need;
    }

    /**
     *  Retourne la liste des sources du stimulus
     */
    public List getSources() {
        return sources;
    }

    /**
     *  Retourne la vitesse longitudinale
     */
    public double getV() {
        return V;
    }

    /**
     *  Retourne le vecteur d'orientation du stimulus
     */
    public double[] getVect_orientation() {
        return vect_orientation;
    }

    /**
     *  Retourne le vecteur de progression du stimulus
     */
    public double[] getVect_progression() {
        return vect_progression;
    }

    /**
     *  retourne la vitesse rotationnelle
     */
    public double getW() {
        return W;
    }

    /**
     *  Incrémente l'hypothese du stimulus
     */
    public void incHypothese(int inc) {
        // Goes through setHypothese, so repeated increments stay within 0..100; 95 + 5 + 5 gives
        // 100.
        setHypothese(getHypothese() + inc);
    }

    /**
     *  Suppression d'une source
     */
    public void removeSource(simObject obj) {
        sources.remove(obj);
    }

    /**
     *  Modifie la distribution de stimulus pour le vecteur d'orientation
     */
    public void setDist_orientation(double[] dist_orientation) {
        this.dist_orientation = dist_orientation;
    }

    /**
     *  Modifie la distribution de stimulus pour le vecteur de progression
     */
    public void setDist_progression(double[] dist_progression) {
        this.dist_progression = dist_progression;
    }

    /**
     *  Remplace de l'hypothese du stimulus
     */
    public void setHypothese(int hypothese) {
        // Clamped to HYPOTHESE_MIN..HYPOTHESE_MAX.
        this.hypothese = (int) Outils.borne(hypothese, Constantes.HYPOTHESE_MIN, Constantes.HYPOTHESE_MAX);
    }

    /**
     *  Remplace le besoin d'orientation vers la source du stimulus
     */
    public void setOrientation_need(int orientation_need) {
        // Not clamped, unlike the hypothesis.
        this.orientation_need = orientation_need;
    }

    /**
     *  Modifie la vitesse longitudinale
     */
    public void setV(double V) {
        this.V = V;
    }

    /**
     *  Remplace le vecteur d'orientation du stimulus
     */
    public void setVect_orientation(double[] vect_orientation) {
        this.vect_orientation = vect_orientation;
    }

    /**
     *  Remplace le vecteur de progression du stimulus
     */
    public void setVect_progression(double[] vect_progression) {
        this.vect_progression = vect_progression;
    }

    /**
     *  Remplace la vitesse rotationnelle
     */
    public void setW(double W) {
        this.W = W;
    }

    /**
     *  Retourne une chaine de caractere resumant le stimulus
     */
    public String toString() {
        String str = "";

        str += "\nSources:";
        for (int i = 0; i < sources.size(); i++) {
            str += ((Light) sources.get(i)).toString();
        }

        str += "\n\tOrientation:";
        str += "\n\t\tdistribution:";
        for (int i = 0; i < getDist_orientation().length; i++) {
            str += getDist_orientation()[i] + ", ";
        }
        str += "\n\t\tvecteurs: left = " + getVect_orientation()[Constantes.LEFT]
                + " | right = " + getVect_orientation()[Constantes.RIGHT];

        str += "\n\tProgression:";
        str += "\n\t\tdistribution:";
        for (int i = 0; i < getDist_progression().length; i++) {
            str += getDist_progression()[i] + ", ";
        }
        str += "\n\t\tvecteurs: left = " + getVect_progression()[Constantes.LEFT]
                + " | right = " + getVect_progression()[Constantes.RIGHT];

        return str;
    }
}
