/*
 * Looks up the splash layout's info, policy, terms and allow views once, at inflation, so the
 * screen uses fields instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.stream.hot96kenya.R;

public class SplashBinding extends BaseBinding {
    public final TextView tvInfo;
    public final TextView tvPolicy;
    public final TextView tvTos;
    public final Button btnAllow;

    private SplashBinding(View root) {
        super(root);
        tvInfo = root.findViewById(R.id.tv_info);
        tvPolicy = root.findViewById(R.id.tv_policy);
        tvTos = root.findViewById(R.id.tv_tos);
        btnAllow = root.findViewById(R.id.btn_allow);
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout parameters from the XML are
        // not applied until the view is attached.
        return new SplashBinding(inflater.inflate(R.layout.activity_splash, null));
    }
}
