/*
 * Shows subcategories in the same item_category cells and holder as the category grid. Each bind
 * loads the subcategory's image and name. It also sets a tap that puts a FragmentContent for that
 * subcategory's id on MainActivity's back stack in R.id.flayout.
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
import com.cafe.filmy.fragments.FragmentContent;
import com.cafe.filmy.models.SubCategory;

import java.util.List;

/**
 * Grid of subcategories; a tap opens their content, as NewsListAdapter does for its cards.
 */
public class CategorySubListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> {
    List<SubCategory> list;
    MainActivity mainActivity;

    public CategorySubListAdapter(Context mContex, List<SubCategory> list) {
        this.list = list;
        // Only the MainActivity is kept; the constructor throws ClassCastException for any other
        // context.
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
        final SubCategory item = list.get(position);
        Utility.loadImage(item.getSubCategoryImage(), holder.img_category);
        holder.tv_title.setText(item.getSubCategoryName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set at each bind, so a recycled holder opens the subcategory it
                // now shows; Back returns to this grid.
                mainActivity.loadFragmentBackStack(FragmentContent.getInstance(item.getId(), 0), R.id.flayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here when the RecyclerView asks for the count.
        return list.size();
    }
}
