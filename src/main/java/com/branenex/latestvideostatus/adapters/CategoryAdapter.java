/*
 * Fills a RecyclerView with category tiles. Each tile shows an image loaded through Glide, a
 * title, and a flame badge that appears only for trending entries. onCreateViewHolder inflates
 * item_recyclerview into a CategoryViewHolder, and onBindViewHolder hands that holder to
 * bindCategory, which reads the HomeCategory at that position. Tapping a tile starts
 * ListingActivity with that category's title and query as extras.
 */
package com.branenex.latestvideostatus.adapters;

import com.bumptech.glide.Glide;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.MainActivity;
import com.branenex.latestvideostatus.activities.ListingActivity;
import com.branenex.latestvideostatus.model.HomeCategory;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this with the caller's own list, so later changes to that list show
     * up once the adapter is notified.
     */
    ArrayList<HomeCategory> categories = new ArrayList<>();
    Context context;

    public CategoryAdapter( Context context, ArrayList<HomeCategory> sourceItems) {
        categories = sourceItems;
        this.context = context;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i ) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder
        // instances.
        bindCategory(( CategoryViewHolder ) viewHolder, i);
    }

    @Override
    public int getItemCount( ) {
        return categories.size();
    }

    public CategoryViewHolder createCategoryViewHolder( ViewGroup parent, int viewType ) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return createCategoryViewHolder(parent, viewType);
    }

    public void bindCategory( CategoryViewHolder holder, final int position ) {
        // The same video_loading drawable serves as the placeholder while loading and as the image
        // when the load fails.
        Glide.with(this.context).load(categories.get(position).getImageCategory()).placeholder(R.drawable.video_loading).error(R.drawable.video_loading).fitCenter().into(holder.imageView);
        holder.titleText.setText(categories.get(position).getCategory());
        holder.badgeText.bringToFront();
        holder.badgeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flame, 0, 0, 0);
        Log.e(MainActivity.TAG, "onBindViewHolder: homeCategotyItems.get(position).getIsTrending()" + categories.get(position).getTrending());
        // Any nonzero trending value, such as 1 or -1, shows the badge; zero hides it with GONE,
        // so it takes no space in the tile.
        if(categories.get(position).getTrending() != 0) {
            holder.badgeText.setVisibility(View.VISIBLE);
        } else {
            holder.badgeText.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // the item it showed before; position is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                try {
                    // FLAG and IS_FULL_SCREEN are passed as the string "0", not as numbers, so the
                    // receiving activity has to read them as strings.
                    context.startActivity(new Intent(context, ListingActivity.class).putExtra("title", categories.get(position).getTitle()).putExtra("QUERY", categories.get(position).getQuery()).putExtra("FLAG", "0").putExtra("IS_FULL_SCREEN", "0"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView badgeText;
        private final TextView titleText;
        private final ImageView imageView;

        CategoryViewHolder( View v ) {
            super(v);
            imageView = ( ImageView ) v.findViewById(R.id.imgCategory);
            titleText = ( TextView ) v.findViewById(R.id.txtCategory);
            badgeText = ( TextView ) v.findViewById(R.id.adBadge);
        }
    }
}
