/*
 * Shows a category's subcategories in a RecyclerView, as a two-column grid or a single-column list
 * depending on the type passed to getInstance. getInstance stores the type and category id in the
 * arguments Bundle. onCreateView calls initViews, which binds the view, reads those arguments,
 * picks the layout manager and sends the request. The reply arrives in success(), which picks the
 * adapter from the same managerTYPE, so a grid gets CategorySubListAdapter and a list gets
 * NewsListAdapter.
 */
package com.cafe.filmy.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.R;
import com.cafe.filmy.abstractactivity.MyAbstractFragment;
import com.cafe.filmy.adapter.CategorySubListAdapter;
import com.cafe.filmy.adapter.NewsListAdapter;
import com.cafe.filmy.models.SubCategory;
import com.cafe.filmy.models.SubCategoryModel;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.servers.ServerCode;
import com.cafe.filmy.servers.ServerResponse;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;

import java.util.List;

public class SubcategoryFragment extends MyAbstractFragment implements ServerResponse {


    public static final String KEY_CATEGORY = "category";
    public static final String CATEGORYID="id";
    public static final int DEFUALT = 1;
    public static final int NEWS = 2;
    /**
     * Read from the arguments in initViews. It is 0 when no type was stored, and any value other
     * than 1 or 2 leaves the list with no layout manager and no adapter.
     */
    private int managerTYPE;
    private String categoryID;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * @param type layout type: DEFUALT = 1 (grid)
     *             NEWS = 2 (list)
     * @param id   category id
     *
     * @return An Fragment instance
     */



    public static Fragment getInstance(int type,String id) {
        // The values go in the arguments rather than constructor fields, so they are still there
        // when the system re-creates the fragment from its arguments.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CATEGORY, type);
        bundle.putString(CATEGORYID,id);
        Fragment fragment = new SubcategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.recyclerview_common, container, false);
        initViews(layout);
        initlistners();
        return layout;
    }

    @Override
    public void initViews(View mView) {
        ButterKnife.bind(this, mView);
        // Defaults to 0, which the managerTYPE > 0 check below passes over.
        managerTYPE = getArguments().getInt(KEY_CATEGORY, 0);
        categoryID = getArguments().getString(CATEGORYID);
        if (managerTYPE > 0) {
            if (managerTYPE == DEFUALT) {
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(layoutManager);
            } else if (managerTYPE == NEWS) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
        }
        // The request goes out after the layout manager is set. The adapter is attached later, in
        // success().
        loadSubCategory(categoryID);
    }

    @Override
    public void initlistners() {

    }

    @Override
    public void success(Object commingFrom, int requestCode) {
        // Only replies tagged with REQUESTCODE, the code loadSubCategory registers, are handled.
        // Any other code is ignored.
        if (requestCode == ServerCode.REQUESTCODE) {
            // The cast relies on loadSubCategory having asked for SubCategoryModel. A null model
            // or a null list leaves the RecyclerView empty.
            SubCategoryModel model = (SubCategoryModel) commingFrom;
            if (model != null) {
                List<SubCategory> categoryDetails = model.getCategoryDetails();
                if (categoryDetails != null) {
                    if (managerTYPE == DEFUALT) {
                        recyclerView.setAdapter(new CategorySubListAdapter(getActivity(),categoryDetails));
                    } else if (managerTYPE == NEWS) {
                        recyclerView.setAdapter(new NewsListAdapter(getActivity(), categoryDetails));
                    }
                }
            }
        }
    }

    @Override
    public void error(Object commingFrom, int requestCode) {

    }

    private void loadSubCategory(String id) {
        // Registers this fragment as the ServerResponse listener together with REQUESTCODE, the
        // code success() checks for.
        Requestor requestor = new Requestor(ServerCode.REQUESTCODE, this);
        requestor.setClassOf(SubCategoryModel.class);
        // Sends the category id along with the user id stored in preferences under
        // PrefKeys.USERID.
        requestor.requestSendToServer(Requestor.apis.getSubCategory(
                id,
                PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID)

        ));
    }


}
