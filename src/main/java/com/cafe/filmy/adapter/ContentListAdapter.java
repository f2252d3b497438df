/*
 * Shows content items in item_category cells through the shared holder. Each bind loads the item's
 * image and name. A tap puts a FragmentFullVideo for the item's link on MainActivity's back stack
 * in R.id.flayout, so Back returns to the grid.
 */
package com.cafe.filmy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cafe.filmy.MainActivity;
import com.cafe.filmy.R;
import com.cafe.filmy.Utility;
import com.cafe.filmy.fragments.FragmentFullVideo;
import com.cafe.filmy.models.Content;

import java.util.List;

/**
 * Grid of playable items; a tap plays the item's link in FragmentFullVideo, on the back stack.
 */
public class ContentListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> {
    List<Content> list;
    MainActivity mainActivity;

    public ContentListAdapter(Context mContex, List<Content> list) {
        this.list = list;
        // The context is cast to MainActivity for loadFragmentBackStack; any other context throws
        // ClassCastException here.
        mainActivity = (MainActivity) mContex;
    }

    @Override
    public CategoryListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new CategoryListAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryListAdapter.MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture this position's item.
        final Content item = list.get(position);
        Utility.loadImage(item.getContentImage(), holder.img_category);
        holder.tv_title.setText(item.getContentName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only contentLink is played; contentLink1 is not read here.
                mainActivity.loadFragmentBackStack(FragmentFullVideo.getInstance(item.getContentLink()), R.id.flayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
