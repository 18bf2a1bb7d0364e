package talmerix.system;

/**
 * Callback fired once after each simulation cycle.
 */
public interface Observer {

    /**
     * Mise a jour
     */
    void update();
}
