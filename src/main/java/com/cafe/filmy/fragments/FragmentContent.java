/*
 * Shows a two-column grid of content items for one category. getInstance stores the category id
 * and a type in the arguments. initViews reads them back and sends one request whose endpoint
 * depends on the type, and success puts the returned list into a ContentListAdapter. When the
 * first item's second link is a YouTube URL, a copy carrying that link is appended so it shows as
 * its own tile.
 */
package com.cafe.filmy.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cafe.filmy.R;
import com.cafe.filmy.abstractactivity.MyAbstractFragment;
import com.cafe.filmy.adapter.ContentListAdapter;
import com.cafe.filmy.models.Content;
import com.cafe.filmy.models.ContentModel;
import com.cafe.filmy.servers.Requestor;
import com.cafe.filmy.servers.ServerCode;
import com.cafe.filmy.servers.ServerResponse;
import com.cafe.filmy.sharedpref.PrefKeys;
import com.cafe.filmy.sharedpref.PreferenceManger;

import java.util.List;

public class FragmentContent extends MyAbstractFragment implements ServerResponse {
    /**
     * Argument keys shared by getInstance and initViews; changing one side alone loses the value.
     */
    public static final String CATEGORYID = "id";
    public static final String TYPE = "type";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    String categoryid;
    int type;

    /**
     * Values go into the arguments Bundle, which the framework keeps when it re-creates the
     * fragment. type later picks the endpoint in loadSubCategory.
     */
    public static Fragment getInstance(String id, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORYID, id);
        bundle.putInt(TYPE, type);
        Fragment fragment = new FragmentContent();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_common, container, false);
        initViews(view);
        initlistners();
        return view;
    }


    @Override
    public void initlistners() {

    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this, v);
        categoryid = getArguments().getString(CATEGORYID);
        type = getArguments().getInt(TYPE);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // With no category id nothing is requested and the grid stays empty.
        if (categoryid != null)
            loadSubCategory(categoryid);

    }

    public static final String REGYOUTUTBE = "^(?:https?:\\/\\/)?(?:www\\.)?(?:youtu\\.be\\/|youtube\\.com\\/(?:embed\\/|v\\/|watch\\?v=|watch\\?.+&v=))((\\w|-){11})?$";

    @Override
    public void success(Object response, int request) {
        // REQUESTCODE is the one loadSubCategory uses for both endpoints, so both responses are
        // parsed as ContentModel.
        if (request == ServerCode.REQUESTCODE) {
            ContentModel contentModel = (ContentModel) response;
            if (contentModel != null) {
                if (contentModel.isStatus()) {
                    List<Content> contents = contentModel.getContentList();
                    // A null or empty list sets no adapter, so the grid shows nothing.
                    if (contents != null && contents.size() > 0) {
                        // Only the first item's second link is examined; second links on later
                        // items never become tiles.
                        Content content = contents.get(0);
                        if (content.getContentLink1() != null && content.getContentLink1().length() > 0) {
                            // A YouTube second link is shown as an extra entry
                            if (content.getContentLink1().matches(REGYOUTUTBE)) {
                                // The copy uses the second link as its main link and shares the
                                // id, category and name, so one item appears as two tiles.
                                Content content1 = new Content();
                                content1.setContentLink(content.getContentLink1());
                                content1.setCategoryId(content.getCategoryId());
                                content1.setId(content.getId());
                                content1.setContentName(content.getContentName());
                                contents.add(content1);
                            }
                            recyclerView.setAdapter(new ContentListAdapter(getActivity(), contents));
                        } else {
                            recyclerView.setAdapter(new ContentListAdapter(getActivity(), contents));
                        }

                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, leaving the grid empty.
     */
    @Override
    public void error(Object response, int request) {

    }

    private void loadSubCategory(String categoryiid) {
        // Type 2 calls getSubCategory and any other value calls contentBysubCategory; both send
        // the stored user id.
        if (type == 2) {
            Requestor requestor = new Requestor(ServerCode.REQUESTCODE, this);
            requestor.setClassOf(ContentModel.class);
            requestor.requestSendToServer(Requestor.apis.getSubCategory(categoryiid
                    , PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID)));
        } else {
            Requestor requestor = new Requestor(ServerCode.REQUESTCODE, this);
            requestor.setClassOf(ContentModel.class);
            requestor.requestSendToServer(Requestor.apis.contentBysubCategory(categoryiid
                    , PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID)));
        }

    }

}
