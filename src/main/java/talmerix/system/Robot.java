package talmerix.system;

import java.awt.Dimension;
import java.util.List;

/**
 * A robot with a fan of sensors and one stimulus per light type; each move() updates hypotheses,
 * then vectors, then speeds.
 */
public class Robot extends simObject {

    private double orientation;
    private Senseur[] senseurs;
    private double last_orientation;
    private Point2D last_position;

    Stimulus[] stimuli;

    // constructeurs

    public Robot() {
        super();

        // Must run before the stimuli are created, because Stimulus sizes its arrays from
        // getSenseurs().length.
        setNumberSensor(9); // valeur par défaut du nombre de capteurs

        // One slot per light type, indexed by LIGHT_RED and LIGHT_GREEN.
        stimuli = new Stimulus[2]; // nombre de types de sources
        stimuli[Light.LIGHT_GREEN] = new Stimulus(this);
        stimuli[Light.LIGHT_RED] = new Stimulus(this);
    }

    // methodes

    /**
     *  Ajoute une source de type light pour le robot
     */
    public void addStimulusSource(Light light) {
        stimuli[light.getType()].addSource(light);
    }

    /**
     * decide de la direction que le robot va prendre apres interpretation
     *  des stimuli ainsi que sa vitesse
     */
    public void calculOrientationVect() {
        // Sensors with x exactly 0 (the centre one of an odd count) count on neither side.
        for (int type = 0; type < stimuli.length; type++) {
            Stimulus stimulus = stimuli[type];

            double[] o_dist = new double[senseurs.length];
            double[] o_vect = new double[2];

            for (int i = 0; i < senseurs.length; i++) {
                o_dist[i] = stimulus.getOrientation_need() * senseurs[i].getValue(stimulus);

                // construction du vecteur gauche

                if (senseurs[i].getRelativePosition().getX() < 0) {
                    o_vect[Constantes.LEFT] += o_dist[i];
                }

                // construction du vecteur droit

                if (senseurs[i].getRelativePosition().getX() > 0) {
                    o_vect[Constantes.RIGHT] += o_dist[i];
                }

                // Stored inside the loop, so the same arrays are re-stored after each sensor; the
                // final state holds all sums.
                stimulus.setDist_orientation(o_dist);
                stimulus.setVect_orientation(o_vect);
            }
        }
    }

    /**
     *  Calcul la distribution des stimulus/reflexes
     * correspondant a la progression du robot
     */
    public void calculProgressionVect() {
        // Same as the orientation pass but weighted by the hypothesis, so an hypothesis of 0
        // removes a light type from progression.
        for (int type = 0; type < stimuli.length; type++) {
            Stimulus stimulus = stimuli[type];

            double[] p_dist = new double[senseurs.length];
            double[] p_vect = new double[2];

            for (int i = 0; i < senseurs.length; i++) {
                p_dist[i] = stimulus.getHypothese() * senseurs[i].getValue(stimulus);

                // construction du vecteur gauche
                if (senseurs[i].getRelativePosition().getX() < 0) {
                    p_vect[Constantes.LEFT] += p_dist[i];
                }

                // construction du vecteur droit

                if (senseurs[i].getRelativePosition().getX() > 0) {
                    p_vect[Constantes.RIGHT] += p_dist[i];
                }
            }

            stimulus.setDist_progression(p_dist);
            stimulus.setVect_progression(p_vect);
        }
    } // calculProgressionVect

    /**
     *  Calcul les positions relative ainsi que
     *  l'orientation (relatives ainsi qu'absolues) de chacun des senseurs en fonction
     *  de l'orientation du robot.
     */
    private void calculSensorParameters() {
        double ang;
        // Spreads sensors evenly over a half-turn; with 9 sensors the step is 1/8, giving angles
        // -90, -67.5, ... , +90 degrees. One sensor gives division by zero.
        double theta = 1 / ((double) (senseurs.length - 1));
        double H;
        double rayon = dimension.getWidth() / 2.0;
        double x, y;

        for (int i = 0; i < senseurs.length; i++) {
            ang = Math.PI * i * theta - Math.PI / 2;

            // Offsets the arc forward so it sits on the front of the robot; with the default 20x35
            // size H is 7.5 and the radius 10.
            H = (getDimension().getHeight() - getDimension().getWidth()) / 2.0;

            y = H + rayon * Math.cos(ang);
            x = rayon * Math.sin(ang);

            senseurs[i].setRelativePosition(x, y);
            senseurs[i].setRelativeOrientation(ang);
        }
    } // calculSensorParameters

    /**
     *  Calcule les vitesses angulaires et de progression envoyees aux moteurs
     *  par le robot
     */
    private void calculVitesses() {
        for (int type = 0; type < stimuli.length; type++) {
            Stimulus stimulus = stimuli[type];

            // Turning speed grows with left minus right, so a stronger left signal turns one way
            // and a stronger right the other.
            stimulus.setW(Constantes.W_ORIENTATION_COEFF * (stimulus.getVect_orientation()[Constantes.LEFT]
                    - stimulus.getVect_orientation()[Constantes.RIGHT])
                    + Constantes.W_PROGRESSION_COEFF * (stimulus.getVect_progression()[Constantes.LEFT]
                    - stimulus.getVect_progression()[Constantes.RIGHT]));

            // Forward speed is the mean of both sides scaled by the coefficient.
            stimulus.setV(Constantes.V_PROGRESSION_COEFF * (stimulus.getVect_progression()[Constantes.LEFT]
                    + stimulus.getVect_progression()[Constantes.RIGHT]) / 2);
        }
    } // calculVitesses

    /**
     *  Supprime les valeurs contenues dans les stimulis du robot.
     * Si le parametre vaut true, les hypotheses sont conservee, sinon
     * elles sont remises a leur valeur par defaut.
     */
    public void clearValues(boolean keep_hypotheses) {
        // Creates fresh Stimulus objects, so sources must be re-added afterwards, which happens
        // when lights are added to the environment.
        for (int i = 0; i < stimuli.length; i++) {
            Stimulus stiold = stimuli[i];

            stimuli[i] = new Stimulus(this);

            if (keep_hypotheses) {
                stimuli[i].setHypothese(stiold.getHypothese());
            }
        }
    } // clear

    /**
     *  Retourne l'orientation du robot
     */
    public double getOrientation() {
        return orientation;
    }

    /**
     *  Retourne tous les senseurs
     */
    public Senseur[] getSenseurs() {
        return senseurs;
    }

    /**
     *  Retourne les stimuli du robot, indexes par type de source
     */
    public Stimulus[] getStimuli() {
        return stimuli;
    }

    /**
     *  Indique si le robot est en train de se deplacer
     */
    public boolean isMoving() {
        // last_position is only set by move(); before the first move the robot is not moving.
        if (last_position != null && (!last_position.equals(getPosition()) || last_orientation != getOrientation())) {
            return true;
        }
        return false;
    }

    /**
     *  Applique les vitesses (W et V) sur l'orientation et la position du
     * robot
     */
    public void move() {
        double delta_orientation;
        double W = 0, V = 0;

        updateHypothesis();

        calculOrientationVect();
        calculProgressionVect();
        calculVitesses();

        for (int i = 0; i < stimuli.length; i++) {
            W += stimuli[i].getW();
            V += stimuli[i].getV();
        }

        // The summed turn rate is treated as degrees per cycle and converted to radians.
        delta_orientation = W * Constantes.DEG_RAD;

        last_orientation = getOrientation();
        setOrientation(getOrientation() + delta_orientation);

        // Heading 0 moves along +y; positive angles turn toward -x.
        double x = -V * Math.sin(getOrientation());
        double y = V * Math.cos(getOrientation());

        // Saved before moving so isMoving can compare; a position rejected by setPosition leaves
        // the robot still.
        last_position = (Point2D) getPosition().clone();

        setPosition(getPosition().getX() + x, getPosition().getY() + y);
    }

    /**
     *  Supprime une source light du robot
     */
    public void removeStimulusSource(Light light) {
        stimuli[light.getType()].removeSource(light);
    }

//  Redifinition de la methode setDimension afin de recalculer
// la position des senseurs en fonction des nouvelles dimensions du robot.
    public void setDimension(Dimension d) {
        // Sensor layout depends on the robot's width and height, so it is recomputed after each
        // resize.
        super.setDimension(d);
        calculSensorParameters();
    }

    /**
     *  Modifie le nombre de senseurs du robot
     */
    public void setNumberSensor(int count) {
        senseurs = new Senseur[count];
        for (int i = 0; i < senseurs.length; i++) {
            senseurs[i] = new Senseur(this);
        }
        calculSensorParameters();
    }

    /**
     *  Modifie l'orientation du robot (angle absolu)
     */
    public void setOrientation(double angle) {
        // Sensors keep absolute positions and angles, so they must be recomputed every time the
        // heading changes.
        orientation = Outils.normaliseAngleRad(angle);

        calculSensorParameters();
    }

//  Redefinition de la methode setPosition afin de recalculer la
// position des capteurs en fonction de la position du robot.

    public void setPosition(double x, double y) {
        // Overrides simObject.setPosition, so move() and restore() recompute the sensors too.
        super.setPosition(x, y);

        calculSensorParameters();
    }

    /**
     *  Retourne une chaine de caractères de resume pour le robot
     */
    public String toString() {
        String str = super.toString();

        str += "\nOrientation: " + orientation * Constantes.RAD_DEG;

        for (int i = 0; i < stimuli.length; i++) {
            str += "\nStimulus type = " + i;
            str += stimuli[i].toString();
        }

        return str;
    }

    /**
     * regarde si une source est suffisamment proche pour etre mangee par
     * le robot. Dans l'affirmative, supprime la source de l'environement
     * et met a jour les hypotheses du robot correspondantes
     */
    private void updateHypothesis() {
        List lights = getEnv().getLights(); // Trouve les objets proches

        for (int i = lights.size() - 1; i >= 0; i--) {
            Light light = (Light) lights.get(i);

            // Edge-to-edge gap estimated from centre distance minus half-heights of both objects.
            double distanceOb = getPosition().distance(light.getPosition())
                    - getDimension().getHeight() / 2
                    - light.getDimension().getHeight() / 2;

            if (distanceOb < Constantes.VISIBLE_DISTANCE) {
                if (light.getType() == Light.LIGHT_GREEN) {
                    stimuli[light.getType()].incHypothese(+Constantes.HYPOTHESE_INC);
                }

                if (light.getType() == Light.LIGHT_RED) {
                    stimuli[light.getType()].incHypothese(-Constantes.HYPOTHESE_INC);
                }

                getEnv().removeObject(light);
            }
        }
    } // updateHypothesis
}
