package unnamed;

/**
 * The player under its other name; PlayerHelper holds it.
 */
public class AudioController {
    /**
     * Returns the same single PlayerHelper as PlayerHelper.getInstance().
     */
    public static PlayerHelper getInstance() {
        return PlayerHelper.getInstance();
    }
}
