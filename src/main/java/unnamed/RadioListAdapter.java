/*
 * Binds each RadioModel to an item_radio row: the name, an image loaded by Glide over a default
 * placeholder, and a favorite checkbox. Taps on the row and changes to the checkbox go to the
 * listeners set on the base adapter, and each carries that row's item.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalriza.hot96.model.RadioModel;
import com.stream.hot96kenya.R;

import java.util.ArrayList;

public class RadioListAdapter extends BaseListAdapter<RadioModel> {
    public RadioListAdapter(Context context, ArrayList<RadioModel> data, String baseUrl, int adapterOption, int uiType) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the row's views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_radio, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioModel radio = data.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_name)).setText(radio.getName());
        // An empty image string is passed as null, so Glide treats it as no image and a default
        // drawable is shown instead of a failed load of an empty path.
        Glide.with(context).load(TextUtils.isEmpty(radio.getImage()) ? null : radio.getImage()).placeholder(R.drawable.ic_radio_default)
                .into((ImageView) view.findViewById(R.id.img_radio));
        CheckBox favorite = view.findViewById(R.id.cb_favorite);
        // The old listener is cleared before setChecked, because a recycled row still holds the
        // previous item's listener. Otherwise that listener would fire with the old item and the
        // new state.
        favorite.setOnCheckedChangeListener(null);
        favorite.setChecked(radio.isFavorite());
        favorite.setOnCheckedChangeListener((button, isChecked) -> {
            if (onItemCheckedListener != null) {
                onItemCheckedListener.onItemChecked(radio, isChecked);
            }
        });
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(radio);
            }
        });
    }
}
