/*
 * Shows categories in a grid of item_category cells and routes each tap by the category's type.
 * The list is kept as given and read by position at each bind. Each bind loads the image and name
 * into a reused holder and sets a fresh click listener on its container. A tap either starts
 * ExampleActivity with the link or puts a SubcategoryFragment on MainActivity's back stack in
 * R.id.flayout.
 */
package com.cafe.filmy.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.cafe.filmy.MainActivity;
import com.cafe.filmy.R;
import com.cafe.filmy.Utility;
import com.cafe.filmy.fragments.SubcategoryFragment;
import com.cafe.filmy.models.Category;
import com.cafe.filmy.webutils.ExampleActivity;

import java.util.List;

/**
 * The home screen's category grid; a tap opens the category the way its type asks, as the tabs do.
 */
public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> {
    Context mContex;
    List<Category> list;
    MainActivity mainActivity;

    public CategoryListAdapter(Context mContex, List<Category> list) {
        this.mContex = mContex;
        this.list = list;
        // The context must be a MainActivity, or this cast throws ClassCastException at
        // construction.
        mainActivity = (MainActivity) mContex;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Category item = list.get(position);
        Utility.loadImage(item.getCategoryImage(), holder.img_category);
        holder.tv_title.setText(item.getCategoryName());
        // A recycled holder gets a new listener on each bind, so a tap always acts on the item now
        // shown.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 is a link for the web player; types 1 and 2 list the subcategories, as a
                // grid or as news cards.
                if (item.getType() == 3) {
                    // No "type" extra is set, so ExampleActivity reads 0, not VIDEO, and loads the
                    // link as a page.
                    mContex.startActivity(new Intent(mContex, ExampleActivity.class).putExtra("url", item.getLink()));
                } else {
                    // Type and id are passed on, and because the fragment goes on the back stack,
                    // Back returns to this grid.
                    mainActivity.loadFragmentBackStack(SubcategoryFragment.getInstance(item.getType(), item.getId()), R.id.flayout);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder of the item_category layout, shared by the category, subcategory and content grids.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.img_category)
        AppCompatImageView img_category;

        /**
         * Binding in the constructor fills the three fields once per inflated cell, before any
         * bind.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
