/*
 * Shows an album's picture paths as thumbnails in a RecyclerView, each loaded centre-cropped by
 * Glide into the row's image. setData replaces the list and redraws every row. A tap reports the
 * row's current adapter position to the listener, if one is set, so the caller can map the
 * position back to the path list it handed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvaro.visualizerlib.R;

import java.util.ArrayList;

/** The pictures of one album as thumbnails; a tap opens the picture. */
public final class ImageShowAdapter extends RecyclerView.Adapter<ImageShowAdapter.Holder> {
    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final Context context;
    /**
     * The list is held by reference, so the caller's list is the one read on each bind and count.
     */
    private ArrayList<String> paths;
    private OnImageClickListener listener;

    public ImageShowAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setData(ArrayList<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_show, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context).load(paths.get(position)).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so a recycled holder reports its current row.
                // It can be -1 (NO_POSITION) while an update is pending.
                listener.onImageClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image_thumb);
        }
    }
}
