/*
 * Shows a list of Language items as selectable rows, highlighting the item whose selected flag is
 * set and reporting taps through OnLanguageSelected. Selection state lives in the Language objects
 * themselves, which are shared with whoever passed in the list. setSelection rewrites those flags
 * and refreshes every row, and onBindViewHolder reads them back to pick the background and text
 * colour. A tap first moves the selection, then calls the listener.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.R;
import com.cafe.filmy.Utility;
import com.cafe.filmy.models.Language;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    Context mContex;
    List<Language> list;
    OnLanguageSelected onLanguageSelected;

    public LanguageAdapter(List<Language> list, Context mContex, OnLanguageSelected onLanguageSelected) {
        this.list = list;
        this.mContex = mContex;
        this.onLanguageSelected = onLanguageSelected;
    }

    @Override
    public LanguageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageAdapter.MyViewHolder holder, int position) {
        Language item = list.get(position);
        // Both branches set background and colour because holders are recycled; styling only
        // selected rows would leave a reused row looking selected.
        if (item.isSelected()) {
            holder.ll_language.setBackgroundDrawable(mContex.getResources().getDrawable(R.drawable.language_bg));
            holder.name.setTextColor(mContex.getResources().getColor(R.color.red));
        } else {
            holder.ll_language.setBackgroundDrawable(mContex.getResources().getDrawable(R.drawable.language_bg_unselect));
            holder.name.setTextColor(mContex.getResources().getColor(R.color.white));
        }
        holder.name.setText(item.getLanguage());
        Utility.loadImage(item.getLanuageImage(), holder.img_language);
        holder.ll_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated before the listener runs, so the callback sees the new
                // flags; the language argument is an empty string here, so only the id identifies
                // the choice.
                setSelection(position);
                if (onLanguageSelected != null) {
                    onLanguageSelected.onLanguageSelected("", list.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears every flag, then sets the one at position, so at most one item is selected; -1 or any
     * negative value clears them all. A position at or beyond the list size throws
     * IndexOutOfBoundsException after the flags are already cleared.
     */
    public void setSelection(int position) {
        for (Language item : list) {
            item.setSelected(false);
        }
        if (position > -1)
            list.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_language)
        AppCompatImageView img_language;
        @BindView(R.id.tv_langauge_name)
        AppCompatTextView name;
        @BindView(R.id.ll_language)
        LinearLayout ll_language;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLanguageSelected {

        public void onLanguageSelected(String language, String id);
    }
}
