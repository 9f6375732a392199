/*
 * Binds each DataUrl in the given list to a page inflated from pol_item_wallpaper. Each bind sets
 * the title and site text, has Glide load the image URL, and wires the four buttons to the
 * OnItemClickListener callbacks. The adapter keeps no state beyond the list it was given, so item
 * count and order follow that list.
 */
package police.cops.skins.bibblos.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import police.cops.skins.bibblos.GlideApp;
import police.cops.skins.bibblos.R;
import police.cops.skins.bibblos.func.Button;
import police.cops.skins.bibblos.func.CustomTextView;
import police.cops.skins.bibblos.func.DataUrl;

/**
 * One full-screen page per wallpaper; its buttons hand the item to the listener.
 */
public class ImageDetailsAdapter extends RecyclerView.Adapter<ImageDetailsAdapter.ViewHolder> {
    private final Context context;
    private final List<DataUrl> data;
    /**
     * Receives every button tap; the adapter itself performs no download, preview, wallpaper or
     * share action.
     */
    private final OnItemClickListener listener;
    private final Activity activity;

    public ImageDetailsAdapter(Context context, List<DataUrl> data, OnItemClickListener listener, Activity activity) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Each callback gets the bound item or its URL; the download and set-wallpaper callbacks also
     * get the page's root view for feedback.
     */
    public interface OnItemClickListener {
        void downloadWall(DataUrl s, View v, String extt);

        void setPreview(DataUrl s);

        void setWallButton(DataUrl s, View hv);

        void setShareButton(String s);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.pol_item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Listeners are reattached on every bind, so a recycled holder always acts on the item now
        // at this position, not the one it showed before.
        DataUrl s = data.get(position);
        holder.wallstufftitle.setText(s.wallName);
        holder.wallstuffsite.setText(s.wallSite);
        GlideApp.with(activity).load(s.wallURL).into(holder.wallstuffimage);
        // The extension passed on is the text after the last dot, so ".../police_1.png" gives
        // "png". A URL with no dot yields the whole URL, since lastIndexOf returns -1 and
        // substring starts at 0.
        holder.download.setOnClickListener(v -> listener.downloadWall(s, holder.itemView,
                s.wallURL.substring(s.wallURL.lastIndexOf('.') + 1)));
        holder.preview.setOnClickListener(v -> listener.setPreview(s));
        holder.setwallpaper.setOnClickListener(v -> listener.setWallButton(s, holder.itemView));
        holder.wallstuffshare.setOnClickListener(v -> listener.setShareButton(s.wallURL));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the page's views once per inflation, so binding only sets values and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView wallstuffimage;
        CustomTextView wallstufftitle, wallstuffsite;
        Button download, preview, setwallpaper;
        FloatingActionButton wallstuffshare;

        ViewHolder(View v) {
            super(v);
            wallstuffimage = v.findViewById(R.id.wallstuffimage);
            wallstufftitle = v.findViewById(R.id.wallstufftitle);
            wallstuffsite = v.findViewById(R.id.wallstuffsite);
            download = v.findViewById(R.id.download);
            preview = v.findViewById(R.id.preview);
            setwallpaper = v.findViewById(R.id.setwallpaper);
            wallstuffshare = v.findViewById(R.id.wallstuffshare);
        }
    }
}
