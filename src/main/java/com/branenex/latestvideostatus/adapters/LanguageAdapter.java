/*
 * Shows HomeCategory entries as single text rows and opens ListingActivity for the row that is
 * tapped. onCreateViewHolder and onBindViewHolder delegate to createItemViewHolder and
 * bindViewHolder, which use one row layout, set the category text and attach a click listener
 * carrying that entry's title and query.
 */
package com.branenex.latestvideostatus.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.ListingActivity;
import com.branenex.latestvideostatus.model.HomeCategory;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The constructor replaces this default with the caller's list, and the adapter reads that
     * list directly, so changes made by the caller only appear after a notify call.
     */
    ArrayList<HomeCategory> languages = new ArrayList<>();

    public LanguageAdapter(Context context, ArrayList<HomeCategory> languages) {
        this.languages = languages;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * The view type argument is ignored; every row uses the same layout.
     */
    public LanguageViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language_recyclerview, viewGroup,false);
        return new LanguageViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns LanguageViewHolder.
        bindViewHolder((LanguageViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        LanguageViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txtSelectLanguage);
        }
    }

    public void bindViewHolder(LanguageViewHolder viewHolder, final int position) {
        // The row shows getCategory, while the click sends getTitle and getQuery.
        viewHolder.titleView.setText(languages.get(position).getCategory());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click reads the list at the position captured when the row was bound.
                    // ListingActivity receives title and QUERY plus the string flags FLAG and
                    // IS_FULL_SCREEN, both "0".
                    context.startActivity(new Intent(context, ListingActivity.class).putExtra("title", languages.get(position).getTitle()).putExtra("QUERY", languages.get(position).getQuery()).putExtra("FLAG", "0").putExtra("IS_FULL_SCREEN","0"));
                } catch (ActivityNotFoundException anfe) {
                    // Reached only when no activity resolves the intent, so a short toast replaces
                    // the crash.
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });




    }
}
