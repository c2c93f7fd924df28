// Stand-in for material-dialogs 0.9 (its support libraries are not served): the builder hands on
// to the framework's AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class MaterialDialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, int which);
    }

    public final AlertDialog dialog;

    MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private int positiveText;
        private SingleButtonCallback positiveCallback;
        private MaterialDialog built;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = textRes;
            return this;
        }

        public Builder negativeText(int textRes) {
            builder.setNegativeButton(textRes, null);
            return this;
        }

        /**
         * This stub ignores wrapInScrollView, unlike material-dialogs, which wraps the view in a
         * scroll view when it is true.
         */
        public Builder customView(View view, boolean wrapInScrollView) {
            builder.setView(view);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            if (positiveText != 0) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (positiveCallback != null) {
                        positiveCallback.onClick(built, which);
                    }
                });
            }
            built = new MaterialDialog(builder.create());
            return built;
        }
    }
}
