/*
 * Binds a list of AppItem to grid cells that show the app's name and icon and open its link on
 * tap. The icon starts as a placeholder, and a background download may replace it later. The
 * adapter keeps a reference to the list it was given and reads it on every call. So if that list
 * changes without notifying the adapter, the grid falls out of step with it.
 */
package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlabex.transparantscreen.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import model.AppItem;

import utils.AppUtils;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {
    public Context context;
    public ArrayList<AppItem> apps;

    public AppListAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivAppIcon);
            name = view.findViewById(R.id.tvAppName);
        }
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final AppHolder holder, int position) {
        final AppItem app = apps.get(position);
        holder.name.setText(app.name);
        // Reset the icon before anything else, because a recycled holder would otherwise show the
        // previous app's bitmap until the new download ends.
        holder.icon.setImageResource(R.drawable.icon_placeholder);
        holder.icon.setTag(app.icon);
        holder.itemView.setOnClickListener(view -> AppUtils.openLink(context, app.link));
        // HashSet.add returns true only the first time a position is seen. The set is static in
        // AppUtils, so every adapter shares it: once position 2 has faded in, position 2 of any
        // later list does not.
        if (AppUtils.shownApps.add(position)) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_anim));
        }
        // A new thread starts for each bind, and the bitmap is posted back because views may be
        // touched only on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // A missing app_icon comes from AppItem as "". That makes new URL throw
            // MalformedURLException, which is an IOException and so is caught below.
            try (InputStream in = new URL(app.icon).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                // Shown only while the holder still shows this app.
                handler.post(() -> {
                    if (bitmap != null && app.icon.equals(holder.icon.getTag())) {
                        holder.icon.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                // The placeholder stays.
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
