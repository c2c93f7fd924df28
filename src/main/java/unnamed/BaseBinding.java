/*
 * Holds the inflated root view that a screen's binding hands out.
 */
package unnamed;

import android.view.View;

public class BaseBinding {
    private final View root;

    public BaseBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
