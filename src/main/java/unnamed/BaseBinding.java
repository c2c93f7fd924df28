package unnamed;

import android.view.View;

/**
 * A screen's or list's inflated layout.
 */
public class BaseBinding {
    private final View root;

    public BaseBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
