/*
 * Shows search suggestion strings as rows. On a tap, it starts SearchVideoActivity with the chosen
 * text and closes the current screen. Creation and binding delegate to createItemViewHolder and
 * bindViewHolder, which use one row layout and read the suggestions list at the bound position.
 */
package com.branenex.latestvideostatus.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.activities.SearchVideoActivity;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The constructor swaps this default for the caller's list, which is then read directly on
     * every bind and click.
     */
    List<String> suggestions = new ArrayList<>();

    public SuggestionAdapter(Context context, List<String> suggestions) {
        this.suggestions = suggestions;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    public SearchSuggestionViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored; every suggestion uses the same row layout.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_search_suggestion, viewGroup,false);
        return new SearchSuggestionViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemViewHolder only returns SearchSuggestionViewHolder.
        bindViewHolder((SearchSuggestionViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public class SearchSuggestionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView suggestionView;


        SearchSuggestionViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.imgTrendingSuggestion);
            suggestionView = (TextView) itemView.findViewById(R.id.txtSearchSuggestion);
        }
    }

    public void bindViewHolder(SearchSuggestionViewHolder viewHolder, final int position) {
        // Only the text view is filled on bind; the icon keeps whatever the row layout gives it.
        viewHolder.suggestionView.setText(suggestions.get(position));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends isFromSugestion as the int 1 along with the query string, then finishes
                // the host so the search screen takes its place. The context must be an
                // AppCompatActivity, or the cast on the next line throws ClassCastException.
                context.startActivity(new Intent(context, SearchVideoActivity.class).putExtra("isFromSugestion",1).putExtra("query" , suggestions.get(position)));
                ((AppCompatActivity)context).finish();
            }
        });
    }
}
