/*
 * Shows text quotes as rows that can be favourited, copied, shared as text, or sent to WhatsApp as
 * an image of the row. Each bind reads the favourite state from FavoriteDatabase and gives the row
 * the next colour from a cycle kept in a static index. It also resets the quote to dark text on
 * the ic_quote background. Tapping a row switches it to the next background image with white text.
 * The like button adds or removes the quote in FavoriteDatabase and updates its heart icon. Both
 * cycle indices are static, so every row and every QuoteAdapter instance advance the same
 * counters.
 */
package com.branenex.latestvideostatus.adapters;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.kissvideostatus.R;
import com.branenex.latestvideostatus.model.Item;
import com.branenex.latestvideostatus.utils.FavoriteDatabase;
import com.branenex.latestvideostatus.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuoteAdapter extends RecyclerView.Adapter {
    /**
     * Shared by all rows, so a tap on one row continues the background cycle from where the last
     * tapped row left it.
     */
    static int bgIndex = 0;
    /**
     * Starts at 0 and moves once per bind, so colours follow bind order, not position. The first
     * bind ever uses colors[1], and the bind after colors[6] wraps to colors[0]. Scrolling back to
     * a row can therefore give it a different colour.
     */
    static int colorIndex;
    ArrayList<Item> quotes = new ArrayList<>();
    int[] colors = new int[]{ Color.parseColor("#e91e63"), Color.parseColor("#2196f3"), Color.parseColor("#00bcd4"), Color.parseColor("#4caf50"), Color.parseColor("#ffc107"), Color.parseColor("#ff9800"), Color.parseColor("#ff5722") };
    /**
     * Row backgrounds a tap cycles through: since bgIndex starts at 0, the first tap shows
     * quote_bg_2, and the tap after quote_bg_4 wraps to quote_bg_1.
     */
    int[] backgrounds = new int[]{ R.drawable.quote_bg_1, R.drawable.quote_bg_2, R.drawable.quote_bg_3, R.drawable.quote_bg_4 };
    Context context;
    MyApplication app;
    String category;

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i ) {
        bindQuote(( QuoteViewHolder ) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public QuoteAdapter( Context context, List<Item> sourceItems, String category, MyApplication app) {
        // The cast requires the given List to be an ArrayList; any other List type throws
        // ClassCastException here. The list itself is kept, not copied.
        quotes = ( ArrayList<Item> ) sourceItems;
        this.context = context;
        this.category = category;
        this.app = app;
    }

    public QuoteViewHolder createQuoteViewHolder( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return createQuoteViewHolder(parent, viewType);
    }

    public void bindQuote( final QuoteViewHolder holder, final int position ) {
        // A count of one or more shows the filled red heart; zero shows the outline.
        if(new FavoriteDatabase(context).getFavoriteCount(String.valueOf(quotes.get(position).getId())) >= 1) {
            holder.likeImage.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.likeImage.setImageResource(R.drawable.ic_favorite_border);
        }
        if (colorIndex==colors.length - 1) {
            colorIndex = 0;
            holder.quotesParent.setBackgroundColor(colors[colorIndex]);
        } else {
            colorIndex++;
            holder.quotesParent.setBackgroundColor(colors[colorIndex]);
        }
        // Together with the colour set above, these lines undo the white-text style a tap may have
        // left on a recycled row.
        holder.quoteText.setBackgroundResource(R.drawable.ic_quote);
        holder.quoteText.setTextColor(Color.BLACK);
        holder.saveText.setText("As Image");
        final String share1 = (("\n\n" + context.getString(R.string.save_image_created) + " \n") + context.getResources().getString(R.string.app_name)) + " App\n\n" + "Download app now to make awesome image !\n\n" + " https://play.google.com/store/apps/details?id=" + context.getPackageName().toLowerCase(Locale.ENGLISH);
        // Created once per bind and shared by this row's share and WhatsApp listeners, which each
        // set their own type and extras on it before starting it.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The typeface is loaded from the hindi.ttf asset on every bind.
        holder.quoteText.setTypeface(Typeface.createFromAsset(context.getAssets(), "hindi.ttf"));
        holder.quoteText.setText(quotes.get(position).getText());

        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v ) {
                if (bgIndex==backgrounds.length - 1) {
                    bgIndex = 0;
                    holder.quotesParent.setBackgroundResource(backgrounds[ bgIndex ]);
                } else {
                    bgIndex++;
                    holder.quotesParent.setBackgroundResource(backgrounds[ bgIndex ]);
                }
                // Applied after the new background is set, because getBackground returns the
                // drawable just assigned; MULTIPLY with #424242 darkens the image under the white
                // text.
                holder.quotesParent.getBackground().setColorFilter(Color.parseColor("#424242"), PorterDuff.Mode.MULTIPLY);
                holder.quoteText.setBackgroundResource(R.drawable.white_quote);
                holder.quoteText.setTextColor(Color.WHITE);
            }
        });
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v ) {
                // This ClipboardManager and ClipData need API 11 (HONEYCOMB); on older versions
                // the copy button does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager clipboard = ( android.content.ClipboardManager ) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", quotes.get(position).getText());
                    if (clip.toString() != "") {
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, "Text Copied in clipboard", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v ) {
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, quotes.get(position).getText());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // Wrapped in a chooser so the user picks the app; if nothing can handle the
                    // intent, a toast is shown instead.
                    context.startActivity(Intent.createChooser(intent, "Share Love DP"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Something wrong happended !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v ) {
                intent.setType("image/*");
                intent.setPackage("com.whatsapp");
                // The row's quotesParent view is saved through app.saveViewAsImage, and the
                // returned string is parsed as the stream Uri. WhatsApp therefore receives the row
                // as rendered, with the quote text attached as well.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(app.saveViewAsImage(holder.quotesParent)));
                intent.putExtra(Intent.EXTRA_TEXT, quotes.get(position).getText());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(intent);
                    // The interstitial is shown only when WhatsApp was actually started; if
                    // WhatsApp is missing, the flow ends in the toast instead.
                    app.showInterstitialAd();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v ) {
                FavoriteDatabase favoriteDatabase = new FavoriteDatabase(context);
                int numberRows = favoriteDatabase.getFavoriteCount(String.valueOf(quotes.get(position).getId()));
                // Only a count of exactly one removes the quote; any other count, 0 or more than
                // one, takes the add branch. The icon and toast change only when the database call
                // reports success.
                if(numberRows == 1) {
                    if(favoriteDatabase.removeFavorite(String.valueOf(quotes.get(position).getId()))) {
                        holder.likeImage.setImageResource(R.drawable.ic_favorite_border);
                        Toast.makeText(context, "Removed from favourite", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if(favoriteDatabase.addFavorite(quotes.get(position).getText(), "1", String.valueOf(quotes.get(position).getId()))) {
                        holder.likeImage.setImageResource(R.drawable.ic_favorite_red);
                        Toast.makeText(context, "Added to favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public class QuoteViewHolder  extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView likeImage;
        LinearLayout likeButton;
        LinearLayout whatsappButton;
        LinearLayout copyButton;
        LinearLayout shareButton;
        TextView quoteText;
        RelativeLayout quotesParent;
        TextView saveText;

        public QuoteViewHolder( View v ) {
            super(v);
            quotesParent = ( RelativeLayout ) v.findViewById(R.id.quotes_parent_view);
            container = ( RelativeLayout ) v.findViewById(R.id.container);
            likeImage = ( ImageView ) v.findViewById(R.id.list_item_quote_like_imageview);
            likeButton = ( LinearLayout ) v.findViewById(R.id.list_item_quote_like);
            whatsappButton = ( LinearLayout ) v.findViewById(R.id.list_item_quote_whatsapp);
            copyButton = ( LinearLayout ) v.findViewById(R.id.list_item_quote_copy);
            shareButton = ( LinearLayout ) v.findViewById(R.id.list_item_quote_share);
            quoteText = ( TextView ) v.findViewById(R.id.textView);
            saveText = ( TextView ) v.findViewById(R.id.list_item_quote_save_text);
        }
    }
}
