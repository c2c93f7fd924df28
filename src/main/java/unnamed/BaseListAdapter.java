/*
 * Base RecyclerView adapter over a list the caller passes in. The item count is the list's size,
 * and subclasses bind rows and call the optional click and checked listeners set here.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    public interface OnItemCheckedListener<T> {
        void onItemChecked(T item, boolean isChecked);
    }

    protected final Context context;
    protected final ArrayList<T> data;
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemCheckedListener<T> onItemCheckedListener;

    public BaseListAdapter(Context context, ArrayList<T> data) {
        this.context = context;
        // The list is kept by reference, not copied, so changes the caller makes show once the
        // adapter is notified.
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemCheckedListener(OnItemCheckedListener<T> listener) {
        onItemCheckedListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
