/*
 * Lists Language items as large tiles showing a name and an image, with no selection state.
 * Tapping a tile's image reports that item's language name and id through the same callback
 * interface that LanguageAdapter uses. The list is kept by reference, not copied.
 */
package com.cafe.filmy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.R;
import com.cafe.filmy.Utility;
import com.cafe.filmy.models.Language;

import java.util.List;

public class LanguageHindiAdapter extends RecyclerView.Adapter<LanguageHindiAdapter.MyViewHolder> {
    Context mContex;
    List<Language> list;
    LanguageAdapter.OnLanguageSelected onLanguageSelected;

    public LanguageHindiAdapter(Context mContex, List<Language> list, LanguageAdapter.OnLanguageSelected onLanguageSelected) {
        this.mContex = mContex;
        this.list = list;
        this.onLanguageSelected = onLanguageSelected;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_large_language, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // index is a final copy of position for the anonymous listener. The listener looks the
        // item up again at click time, so it reports whatever sits at that index in the list at
        // that moment.
        final int index = position;
        Language item = list.get(position);
        holder.name.setText(item.getLanguage());
        Utility.loadImage(item.getLanuageImage(), holder.img_language);
        // Only the image takes taps, not the whole tile, and a null listener makes the tap do
        // nothing.
        holder.img_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLanguageSelected != null) {
                    onLanguageSelected.onLanguageSelected(list.get(index).getLanguage(), list.get(index).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_language)
        AppCompatImageView img_language;
        @BindView(R.id.tv_langauge_name)
        AppCompatTextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
