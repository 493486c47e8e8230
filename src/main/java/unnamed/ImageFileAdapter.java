/*
 * Lists picture albums in a RecyclerView, one row per ImageFolder with its name, its count and its
 * cover, which Glide loads centre-cropped from the cover path. setData swaps the whole list and
 * redraws every row. A tap on a row reports the row's current adapter position to the listener.
 * The click handler reads the listener field on each tap, so the listener can be set or replaced
 * at any time after binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvaro.visualizerlib.R;

import java.util.List;

/** The picker's album rows: cover, name and number of pictures; a tap opens the album. */
public final class ImageFileAdapter extends RecyclerView.Adapter<ImageFileAdapter.Holder> {
    public interface OnBucketClickListener {
        void onBucketClick(int position);
    }

    private final Context context;
    private List<ImageFolder> folders;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnBucketClickListener listener;

    public ImageFileAdapter(Context context, List<ImageFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    public void setData(List<ImageFolder> folders) {
        this.folders = folders;
        // No item-level change is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setOnBucketClickListener(OnBucketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageFolder folder = folders.get(position);
        holder.name.setText(folder.name);
        // String.valueOf is needed because setText with a plain int would be taken as a string
        // resource id.
        holder.count.setText(String.valueOf(folder.count));
        Glide.with(context).load(folder.getCoverPath()).centerCrop().into(holder.cover);
        // getAdapterPosition is read at tap time, so a recycled holder reports its current row
        // rather than the one it was first bound to. It can be -1 (NO_POSITION) while an update is
        // pending.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBucketClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        Holder(View view) {
            super(view);
            // The views are looked up once per holder and reused on every bind.
            cover = view.findViewById(R.id.iv_folder_cover);
            name = view.findViewById(R.id.tv_folder_name);
            count = view.findViewById(R.id.tv_folder_count);
        }
    }
}
