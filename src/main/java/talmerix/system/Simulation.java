package talmerix.system;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs cycles on its own thread every intervalTime ms until stop is set; stop and the running
 * thread are volatile, since they are read across threads.
 */
public class Simulation implements Runnable {

    private Environnement env;
    private int intervalTime = 100;
    private volatile Thread run_sim_thread;
    private List observers;
    public volatile boolean stop = true;
    public int age;
    Robot r1, r2;
    Light l1, l2, l3, l4, l5, l6, l7, l8;

    public Simulation() {

        age = 0;
        env = new Environnement();
        r1 = new Robot();
        r2 = new Robot();

        l1 = new Light(Light.LIGHT_GREEN);
        l2 = new Light(Light.LIGHT_GREEN);
        l3 = new Light(Light.LIGHT_GREEN);
        l4 = new Light(Light.LIGHT_GREEN);

        l5 = new Light(Light.LIGHT_RED);
        l6 = new Light(Light.LIGHT_RED);
        l7 = new Light(Light.LIGHT_RED);
        l8 = new Light(Light.LIGHT_RED);

        // Called before observers exists, so reset must not notify observers.
        reset(false);
        observers = new ArrayList();
    }

    /**
     * Ajout d'une nouvelle source lumineuse
     */
    public void addLight(int type, double intensity, java.awt.geom.Point2D position) {
        // The light is added before being positioned because setPosition needs env; an
        // out-of-field position keeps it at the origin.
        Light light = new Light(type, intensity);

        env.addObject(light);

        light.setPosition(position.getX(), position.getY());
    }

    /**
     * Ajout d'un observateur
     */
    public void addObserver(Observer obs) {
        observers.add(obs);
    }

    /**
     * Retourne l'environement de la simulation
     */
    public Environnement getEnv() {
        return env;
    }

    /**
     * <P>
     * Execute un cycle
     * </P>
     */
    public void oneCycle() {
        boolean global_idle = true;

        List robots = env.getRobots();
        List lights = env.getLights();

        for (int i = 0; i < robots.size(); i++) {
            Robot robot = (Robot) robots.get(i);

            robot.move();

            global_idle = global_idle && !robot.isMoving();
        }

        // Stops once no robot moved in this cycle or all lights have been eaten; a cycle run
        // while stopped (Next) leaves the simulation stopped.
        stop = stop || global_idle || lights.isEmpty();

        for (int i = 0; i < observers.size(); i++) {
            ((Observer) observers.get(i)).update();
        }
    }

    /**
     * reset the simulation: clears the robot's values and removes all lights
     * @param keep_hypotheses booleen, if true keeps robot's hypotheses
     */
    public void reset(boolean keep_hypotheses) {
        // Age counts consecutive runs that kept hypotheses and returns to 0 otherwise.
        age = ((keep_hypotheses == true) ? (age + 1) : 0);

        // Only r1 is used; r2 is never added.
        r1.clearValues(keep_hypotheses);

        env.removeAll();

        env.addObject(r1);
        r1.setName("Robot1");
        r1.setPosition(100, 100);
        r1.setOrientation(0);

        // The saved snapshot has no lights yet, since removeAll ran just before.
        env.save();
    }

    /**
     * <P>
     * Reprend la simulation apres une interruption.
     * </P>
     */
    public void resume() {
        if (stop) {
            System.out.println("RESUME ");
            stop = false;
            // A new thread is started each time; a previous one ends when it next sees it is no
            // longer run_sim_thread.
            run_sim_thread = new Thread(this);
            run_sim_thread.start();
        }
    }

    /**
     * <P>
     * Implementation de l'interface <b>Runnable</b> du thread.
     * </P>
     */
    public void run() {
        System.out.println("RUN ");
        while (!stop && run_sim_thread == Thread.currentThread()) {
            oneCycle();

            try {
                Thread.sleep(intervalTime);
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * <P>
     * Démarrage de la simulation. La variable booléenne <b>stop</b> est mise à
     * <b>false</b>, et un thread <b>Thread</b> de simulation est créé.
     * </P>
     */
    public void start() {
        if (stop) {
            System.out.println("START ");
            stop = false;

            // Starting keeps hypotheses but removes all lights, so lights must be added after
            // start.
            reset(true);

            run_sim_thread = new Thread(this);
            run_sim_thread.start();
        }
    }

    /**
     * <P>
     * Provoque l'arret de la simulation.
     * </P>
     */
    public void stop() {
        stop = true;
    }
}
