package unnamed;

/**
 * One action run later, for example when an ad closes.
 */
public interface ActionCallback {
    void onAction();
}
