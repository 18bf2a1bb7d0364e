/*
 * Holds the simulated world: a 220 by 200 field with all its objects, also kept in separate robot
 * and light lists. Adding a light registers it as a stimulus source on every robot already
 * present, and removing it unregisters it, so robots must be added before the lights they should
 * sense. save and restore snapshot the first robot's position and orientation along with the
 * current lights, then rebuild the world around a new robot that keeps the old hypotheses.
 */
package talmerix.system;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class Environnement {

    List simObjects;
    List robots;
    List lights;
    Dimension dimension = new Dimension(220, 200);
    Backup backup = new Backup();

    /**
     * Snapshot written by save and read by restore; its light list is a shallow copy, so the same
     * Light objects are re-added.
     */
    class Backup {

        public List objects;
        public Point2D position;
        public double orientation;
        public int[] hypothesis;

        Backup() {
            objects = new ArrayList();
            position = new Point2D(0, 0);
            hypothesis = new int[2];
        }
    }

    public Environnement() {
        super();
        simObjects = new ArrayList();
        robots = new ArrayList();
        lights = new ArrayList();
    }

    public void addObject(simObject obj) {
        simObjects.add(obj);
        obj.setEnv(this);

        if (obj instanceof Robot) {
            robots.add(obj);
        }
        if (obj instanceof Light) {
            Light l = (Light) obj;

            lights.add(l);

            //  mise a jour de la liste des objets du stimulus de chaque robot
            for (int i = 0; i < robots.size(); i++) {
                ((Robot) robots.get(i)).addStimulusSource(l);
            }
        }
    }

    public Dimension getDimension() {
        return dimension;
    }

    public List getLights() {
        return lights;
    }

    /**
     * Returns the first object, in insertion order, whose box contains the point, or null when
     * none does.
     */
    public simObject getObject(java.awt.geom.Point2D p) {
        simObject current = null;

        for (int i = 0; i < simObjects.size(); i++) {
            current = (simObject) simObjects.get(i);
            if (current.isInside(p.getX(), p.getY())) {
                return current;
            }
        }
        return null;
    }

    public List getRobots() {
        return robots;
    }

    public List getSimObjects() {
        return simObjects;
    }

    /**
     * Accepts only points with x in 0 to width-1 and y in 0 to height-1, for example x up to 219
     * here; anything else is logged and refused.
     */
    public boolean positionAllowed(simObject obj, double x, double y) {
        if ((x < 0) || (y < 0) || (x > dimension.getWidth() - 1) || (y > dimension.getHeight() - 1)) {
            System.out.println(obj.getClass().getName() + "  HORS TERRAIN ");
            return false;
        }
        return true;
    }

    public void removeAll() {
        simObjects.clear();
        robots.clear();
        lights.clear();
    }

    public void removeObject(simObject obj) {
        simObjects.remove(obj);
        if (obj instanceof Light) {
            lights.remove(obj);
            //  mise a jour de la liste des objets du stimulus de chaque robot
            Light l = (Light) obj;

            for (int i = 0; i < robots.size(); i++) {
                ((Robot) robots.get(i)).removeStimulusSource(l);
            }
        }
        if (obj instanceof Robot) {
            robots.remove(obj);
        }
    }

    /**
     * Needs at least one robot, as get(0) on an empty list throws; the new robot is added before
     * its position is set because setPosition consults its environment, and before the lights so
     * that each light reaches its stimuli.
     */
    public void restore() {
        int[] hypo = new int[2];
        Robot r = (Robot) getRobots().get(0);

        hypo[Light.LIGHT_GREEN] = r.getStimuli()[Light.LIGHT_GREEN].getHypothese();
        hypo[Light.LIGHT_RED] = r.getStimuli()[Light.LIGHT_RED].getHypothese();

        removeAll();

        r = new Robot();

        addObject(r);
        r.getStimuli()[Light.LIGHT_RED].setHypothese(hypo[Light.LIGHT_RED]);
        r.getStimuli()[Light.LIGHT_GREEN].setHypothese(hypo[Light.LIGHT_GREEN]);

        r.setPosition(backup.position.getX(), backup.position.getY());
        r.setOrientation(backup.orientation);

        List backuplist = (List) ((ArrayList) (backup.objects)).clone();

        for (int i = 0; i < backuplist.size(); i++) {
            addObject((simObject) backuplist.get(i));
        }
    }

    public void save() {
        backup.objects = (List) ((ArrayList) (lights)).clone();
        Robot r = (Robot) getRobots().get(0);

        backup.position = (Point2D) (r.getPosition()).clone();
        backup.orientation = r.getOrientation();
    }
}
