/*
 * Shows SubCategory items as news cards with an image and a title, and opens a content screen when
 * a card is tapped. Taps are routed through the hosting MainActivity, which receives a
 * FragmentContent built from the tapped item's id and shows it in the flayout container with
 * back-stack support. The adapter only reads the list it is given.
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

import com.cafe.filmy.MainActivity;
import com.cafe.filmy.R;
import com.cafe.filmy.Utility;
import com.cafe.filmy.fragments.FragmentContent;
import com.cafe.filmy.models.SubCategory;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {
    Context mContex;

    List<SubCategory> list;
    MainActivity mainActivity;

    public NewsListAdapter(Context mContex, List<SubCategory> list) {
        this.mContex = mContex;
        this.list = list;
        // The context is cast to MainActivity up front, so constructing the adapter with any other
        // context throws ClassCastException instead of failing later on a tap.
        mainActivity = (MainActivity) mContex;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card_news, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final int index = position;
        SubCategory item = list.get(position);
        Utility.loadImage(item.getSubCategoryImage(),holder.img_category);
        holder.tv_title.setText(item.getSubCategoryName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole card container takes the tap, and the item is looked up again by index
                // when clicked, so the id reflects the list as it is at that moment.
                mainActivity.loadFragmentBackStack(FragmentContent.getInstance(list.get(index).getId(),0), R.id.flayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;
        @BindView(R.id.tv_desc)
        AppCompatTextView tv_desc;
        @BindView(R.id.img_category)
        AppCompatImageView img_category;
        @BindView(R.id.ll_share)
        LinearLayout ll_share;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
